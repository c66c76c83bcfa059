/*
 * Serves as the launch screen and as the target that opens when a push notification is tapped.
 * onCreate sets up a transparent status bar, saves the WebView user agent and checks camera,
 * storage and microphone permissions. Once every permission is granted, init loads config and ads,
 * then either sends the user to GuideActivity or calls countDown. countDown shows a random cached
 * ad, and timeWork ticks a skip label before calling onClick(closeV). onClick goes to
 * IndexTabActivity, or shows a wait dialog when the index_fragment config is empty; the
 * "index_fragment" bus event then replays the last click. onMessage puts a push link into the
 * intent so onClick follows it.
 */
package net.duohuo.magappx.main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.entity.UMessage;
import com.umeng.message.tag.TagManager;

import java.util.List;
import java.util.Random;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.thread.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.MyPushIntentService;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.chat.bean.PushRecordBean;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.chat.util.TimeStampUtil;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.PicAd;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.net.RequestInterceptor;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.json.JSONObject;

public class ChannelPushActivity extends UmengNotifyClickActivity {

	UserPreference preference;

	@Inject
	ConfigService configService;
	@BindView(R.id.bg)
	@Nullable
	FrescoImageView imageBgV;
	@Inject
	AppPreference appPreference;

	/**
	 * Ad chosen by countDown, whose link a tap on the background opens; while null, a background
	 * tap does nothing.
	 */
	PicAd peacock;
	@BindView(R.id.close)
	@ClickAlpha
	TextView closeV;

	/**
	 * Links the requestPermissions call in getPermission to the check in
	 * onRequestPermissionsResult.
	 */
	private static final int PERMISSION_REQUEST_CODE = 0;

	/**
	 * Last view passed to onClick, saved even when config was missing, so the "index_fragment"
	 * listener can replay that click once config arrives.
	 */
	View preCloseV;

	@BindView(com.umeng.R.id.webView)
	WebView webView;

	/**
	 * Calls init at once when judgePermissions reports nothing lacking; otherwise init waits for
	 * onRequestPermissionsResult, so init only runs after permissions are settled.
	 */
	private void getPermission(){
		PermissionsChecker mPermissionsChecker  = new PermissionsChecker(this); // 权限检测器
		boolean lacksPermission = mPermissionsChecker.judgePermissions(PERMISSIONS);
		if (lacksPermission) {
			ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST_CODE);
		}else{
			init();
		}
	}

	static final String[] PERMISSIONS = new String[]{
			Manifest.permission.CAMERA,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.RECORD_AUDIO
	};
	/**
	 * Matched by index to PERMISSIONS, because the denial dialog reads it with the grantResults
	 * index; the two arrays must stay in the same order.
	 */
	static final String[] PERMISSIONS_MSG = new String[]{
			"照相",
			"数据存储",
			"麦克风"
	};

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// An empty grantResults array counts as all granted here, because hasAllPermissionsGranted
		// finds no denial in it.
		if (requestCode == PERMISSION_REQUEST_CODE && hasAllPermissionsGranted(grantResults)) {
			init();
		} else {
			// Only the first denied permission gets a dialog, because of the break; for results
			// {GRANTED, DENIED, DENIED} the dialog names the label at index 1.
			for (int i=0;i<grantResults.length;i++){
				int grantResult = grantResults[i];
				if (grantResult == PackageManager.PERMISSION_DENIED){
					IDialog dialog = Ioc.get(IDialog.class);
					String appName = Ioc.getApplicationContext().getString(com.umeng.R.string.app_name);
					String content = "在设置-应用-"+appName+"-权限中开启获取"+PERMISSIONS_MSG[i]+"的权限,以正常使用"+appName;
					dialog.showDialog(this, "权限申请", content, new DialogCallBack() {
						@Override
						public void onClick(int what) {
							// -1 is DialogInterface.BUTTON_POSITIVE; only that button opens the
							// app settings list, but every button finishes this activity.
							if (what==-1 ){
								//允许
								Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
								startActivity(intent);
							}
							finish();//关闭app
						}
					});
					break;
				}
			}

		}
	}

	/**
	 * Returns false on the first denial; an empty array returns true.
	 */
	private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
		for (int grantResult : grantResults) {
			if (grantResult == PackageManager.PERMISSION_DENIED) {
				return false;
			}
		}
		return true;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome_activity);
		ButterKnife.bind(this);
		IUtil.init(this);
		// With a translucent status bar, content lies under the bar, so the skip button is moved
		// down by the status bar height plus 20dp and in 20dp from the right.
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) closeV.getLayoutParams();
			layoutParams.setMargins(0, (int) (IUtil.dip2px(this, 20) + IUtil.getStatusHeight()), IUtil.dip2px(this, 20), 0);
		}
		// On API 21+ the translucent flag is cleared again; the layout-fullscreen flags and a
		// fully transparent bar colour keep content drawn under the status bar, so the margin set
		// above still fits.
		if (Build.VERSION.SDK_INT >= 21) {
			Window window = getWindow();
			// clear FLAG_TRANSLUCENT_STATUS flag:
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

			// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

			// finally change the color
			window.setStatusBarColor(Color.parseColor("#00000000"));
		}
		// Shows a plain white background until countDown loads an image.
		imageBgV.setImageResource(R.color.white);
		Ioc.get(SiteConfig.class).refresh();


		// Saves the WebView's default user agent in a static field on RequestInterceptor, for use
		// elsewhere.
		RequestInterceptor.webviewAgent = webView.getSettings().getUserAgentString();
		getPermission();

		bus = Ioc.get(EventBus.class);
        // Registered under this class's simple name; onDestroy unregisters the same key.
        bus.registerListener("index_fragment", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
				if (preCloseV!=null){
					onClick(preCloseV);
				}
				return super.doInUI(event);
			}
		});
	}

	/**
	 * ProxyTool.inject fills configService and appPreference, so it must run before their first
	 * use below. Ads are read from cache before loadAd refreshes them, so this launch shows the
	 * data saved at an earlier launch.
	 */
	public void init() {
		//提前加载module的xml
		Ioc.get(ConfigService.class).loadPage();
		ProxyTool.inject(this);
		List<PicAd> ads = configService.listAdFromCache("first_page");
		configService.loadAd("first_page", null);//不论是否展示都预先后台更新一次广告位数据，以保证下次是最新数据
		appPreference.load();
		// The popup ad is preloaded only when TimeStampUtil.openPopupIndexAd(8, 24) is true and
		// the hasOpenIndexAd flag is not set.
		if (TimeStampUtil.openPopupIndexAd(8, 24) && !appPreference.hasOpenIndexAd) {
			configService.loadAd("index_popup_content", null);// 后台更新首页广告数据并在App首页展示
		}

		PushAgent pushAgent = PushAgent.getInstance(this);
		// The weather tag is added only when weatherPush is on; the callback ignores the result.
		if (appPreference.weatherPush) {
			pushAgent.getTagManager().addTags(new TagManager.TCallBack() {
				@Override
				public void onMessage(boolean isSuccess, ITagManager.Result result) {
				}
			}, "weather");
		}

		// The guide shows only once: GuideActivity sets hasShowGuide. If TabConfig is missing or
		// show_welcome is off, the countdown always runs.
		if (TabConfig.getInstance() != null && TabConfig.getInstance().getShow_welcome()) {
			//是否已经展示过首页动画
			if (!appPreference.hasShowGuide) {
				Intent it = new Intent(this, GuideActivity.class);
				startActivity(it);
				finish();
			}else {
				//启动
				countDown(ads);
			}
		} else {
			//启动
			countDown(ads);
		}
	}

	public void countDown(List<PicAd> ads){
		//是否展示广告开屏
		if (ads != null && ads.size() > 0) {
			Random random = new Random();//随机广告（有限时间内展示，当天状态下随机）
			// The index falls in 0..size-1; with 3 ads it is 0, 1 or 2.
			int newestPosition = random.nextInt(ads.size());
			if(newestPosition > -1) {
				peacock = ads.get(newestPosition);
				// A showStyle above 1 gives a white page background; 0 or 1 uses the welcome logo
				// drawable.
				if (peacock.getShowStyle() > 1) {
					findViewById(R.id.layout).setBackgroundColor(ActivityCompat.getColor(this, R.color.white));
				}else {
					findViewById(R.id.layout).setBackgroundResource(R.drawable.welcome_logo);
				}
				List<Pic> picAds = ads.get(newestPosition).pics;
				if (picAds != null && picAds.size() > 0) {
					// With two or more pics the second (index 1) is shown, with one pic index 0;
					// with 3 pics the image comes from index 1.
					if (picAds.size() > 1){
						imageBgV.loadView(picAds.get(1).getUrl(), R.color.white);//若上、下图，取下图
					}else {
						imageBgV.loadView(picAds.get(0).getUrl(), R.color.white);//	取中图
					}
				}
				// The chosen ad's duration, in seconds, sets how long the countdown runs.
				timeWork(ads.get(newestPosition).getDuration());
			}else {
				findViewById(R.id.layout).setBackgroundResource(R.drawable.welcome_logo);
				imageBgV.loadView("", R.drawable.welcome_640x920);
				timeWork(3);//无限时间内无法展示，默认展示3秒,跳转
			}
		}else {
			// With no cached ads, the default welcome images show for 3 seconds.
			findViewById(R.id.layout).setBackgroundResource(R.drawable.welcome_logo);
			imageBgV.loadView("", R.drawable.welcome_640x920);
			timeWork(3);//servcie报错或无链接or未设置图
		}
	}

	/**
	 * Each second the background loop publishes the seconds left with what=1; for time=3 the label
	 * reads 3, 2, 1. Any other what value triggers the skip, as if the close button were tapped. A
	 * time of 0 or less publishes no label.
	 */
	public void timeWork(final int time) {
		ThreadWorker.execute(new Task(this) {
			@Override
			public void doInBackground() {
				super.doInBackground();
				for (int i = 0; i < time; i++) {
					transfer(time - i, 1);
					try {
						Thread.sleep(1000);
					} catch (Exception e) {
					}
				}
			}

			@Override
			public void doInUI(Object obj, Integer what) {
				super.doInUI(obj, what);
				if (what == 1) {
					closeV.setText(obj + "s跳过");
				} else {
					// Skips the automatic jump when the activity is already finishing, such as
					// after a manual skip.
					if (!isFinishing()){
						onClick(closeV);
					}
				}
			}
		});
	}

	private EventBus bus;

	@OnClick({R.id.close,R.id.bg})
	public void onClick(View view) {
		// A fast repeat click returns here before preCloseV is updated.
		if (OnClickUtil.isFastDoubleClick()) {
			return;
		}
		// Saved before the config check, so a click that hits the wait dialog can be replayed
		// later.
		preCloseV = view;
		// An empty index_fragment config blocks navigation: an error is reported and a wait dialog
		// shown, whose negative button closes the activity.
		if (TextUtils.isEmpty(configService.loadPage("index_fragment"))) {
			try {
				MobclickAgent.reportError(this, new Exception("channel_peizhi_loading_err"));
			}catch (Exception e2){
				MobclickAgent.reportError(this, new Exception("channel_guide_self_err"));
			}

			Ioc.get(IDialog.class).showDialog(this, "提示", "配置加载中，请稍等...", new DialogCallBack() {
                    @Override
                    public void onClick(int what) {
						if (what == DialogInterface.BUTTON_NEGATIVE) {
							finish();
						}
                    }
                });
		} else if (!TextUtils.isEmpty(getIntent().getStringExtra("link"))) {//action跳转
			Intent it = new Intent(this, IndexTabActivity.class);
			it.putExtra("toUrl", getIntent().getStringExtra("link"));
			startActivity(it);
			if (!TextUtils.isEmpty(getIntent().getStringExtra("ummessage"))) {
				try {
					UMessage msg = new UMessage(new JSONObject(
                            getIntent().getStringExtra("ummessage")));
					// 对自定义消息的打开行为进行统计
					UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);

				} catch (Exception e) {
				}
			}

			finish();
		}else {
			// Close always opens the home tabs; a background tap does so only when an ad was
			// chosen.
			switch (view.getId()) {
			case R.id.close://跳过
				Intent it = new Intent(this, IndexTabActivity.class);
				startActivity(it);
				finish();
				break;
				case R.id.bg://点击跳转
					if(peacock!=null) {
						Intent it1 = new Intent(this, IndexTabActivity.class);
						it1.putExtra("toUrl", peacock.link);
						startActivity(it1);
						finish();
					}
					break;
				default:
				break;
			}
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Applies the same exit animation on every finish, including those from dialogs and from
		// init.
		overridePendingTransition(R.anim.push_right_in, R.anim.alpha_out);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

        bus.unregisterListener("index_fragment", getClass().getSimpleName());
	}

	/**
	 * Reads the nested body.extra JSON of the push. If supportversion is above this build's
	 * build_version, it returns with the intent unchanged. A link is saved, along with the raw
	 * message, through setIntent so that onClick's getIntent later finds it. addToHistory == 1
	 * stores a PushRecordBean with the current time. Errors inside the try are swallowed.
	 */
	@Override
	public void onMessage(Intent intent) {
		super.onMessage(intent);
		String message = intent.getStringExtra("body");
		com.alibaba.fastjson.JSONObject msgJo = JSON.parseObject(message).getJSONObject("body");

		com.alibaba.fastjson.JSONObject extraJo = msgJo.getJSONObject("extra");
		try {
			String supportversion = extraJo.getString("supportversion");
			if(!TextUtils.isEmpty(supportversion) && MyPushIntentService.getBuildVersion(supportversion)> MyPushIntentService.getBuildVersion(getResources().getString(R.string.build_version))){
				return;
			}
			String url = extraJo.getString("link");
			if (!TextUtils.isEmpty(url)) {
				intent.putExtra("link", url);
				intent.putExtra("ummessage", message);
				setIntent(intent);
			}

			if (extraJo.getIntValue("addToHistory") == 1) {
				DhDB db = Ioc.get(DhDB.class);
				PushRecordBean pushRecord = new PushRecordBean();
				pushRecord.setTitle(msgJo.getString("title"));
				pushRecord.setLink(url);
				pushRecord.setText(msgJo.getString("text"));
				pushRecord.setTimestamp(System.currentTimeMillis());
				db.save(pushRecord);
			}
		}catch (Exception e){

		}
	}
}
