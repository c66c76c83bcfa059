/*
 * Runs the splash screen: it sets up a transparent full-screen status bar, asks for camera,
 * storage and audio permissions, and continues in init only once they are granted or already
 * present. init injects services, starts config and ad loading, and then either opens the guide or
 * calls countDown. countDown picks a random cached "first_page" ad and shows its picture, and
 * timeWork ticks the skip label once a second before it clicks closeV. onClick routes to
 * IndexTabActivity, using a push link, the ad link or no link. When the "index_fragment" config is
 * still empty, onClick shows a wait dialog instead, and the "index_fragment" event listener
 * replays the last click through preCloseV.
 */
package net.duohuo.magappx.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.entity.UMessage;
import com.umeng.message.tag.TagManager;

import java.util.List;
import java.util.Random;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.thread.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.core.util.AppUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.chat.util.TimeStampUtil;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.PicAd;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.net.RequestInterceptor;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.util.MonitorCenter;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.json.JSONObject;

public class WelcomeActivity extends Activity {
    /**
     * Parallel to PERMISSIONS_MSG: the request passes PERMISSIONS in this order, so
     * grantResults[i] belongs to PERMISSIONS_MSG[i] in the denial dialog.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };
    static final String[] PERMISSIONS_MSG = new String[]{"照相", "数据存储", "麦克风"};
    /**
     * Ad chosen by countDown; onClick on the background follows its link, and a background tap
     * does nothing while it is null.
     */
    PicAd peacock;
    @Inject
    AppPreference appPreference;
    @Inject
    ConfigService configService;
    private static final int PERMISSION_REQUEST_CODE = 0;
    /**
     * Last view that passed the double-click filter in onClick, kept so the "index_fragment" event
     * can repeat that click.
     */
    View preCloseV;
    UserPreference preference;
    @BindView(R.id.test_icon)
    View testIconV;
    @Nullable
    @BindView(R.id.bg)
    FrescoImageView imageBgV;
    @BindView(R.id.close)
    @ClickAlpha
    TextView closeV;
    @BindView(com.umeng.R.id.webView)
    WebView webView;
    private void getPermission() {
        PermissionsChecker mPermissionsChecker = new PermissionsChecker(this);
        // The literal 0 below equals PERMISSION_REQUEST_CODE, which onRequestPermissionsResult
        // checks before calling init.
        if (mPermissionsChecker.judgePermissions(PERMISSIONS)) {
            //请求权限  第一个参数是上下文，第二个参数是需要申请的权限，第三个参数是请求码:唯一值
            ActivityCompat.requestPermissions(this, PERMISSIONS, 0);
        } else {
            init();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial shows a dialog only for the first entry equal to -1, the value of
        // PERMISSION_DENIED, and returns after it; for example {0, -1, -1} names only 数据存储. Any
        // answer to the dialog finishes the activity, and -1 first opens the all-apps settings
        // screen.
        if (requestCode == PERMISSION_REQUEST_CODE && hasAllPermissionsGranted(grantResults)) {
            init();
        } else {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == -1) {
                    IDialog dialog = Ioc.get(IDialog.class);
                    String appName = Ioc.getApplicationContext().getString(com.umeng.R.string.app_name);
                    dialog.showDialog(this, "权限申请", "在设置-应用-" + appName + "-权限中开启获取" + PERMISSIONS_MSG[i] + "的权限,以正常使用" + appName, new DialogCallBack() {
                        @Override
                        public void onClick(int what) {
                            if (what == -1) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
                                startActivity(intent);
                            }
                            finish();
                        }
                    });
                    return;
                }
            }
        }
    }

    /**
     * 判断是否开启了所有权限
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        // An empty array yields true, so a result without entries still leads to init.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.welcome_activity);
        ButterKnife.bind(this);
        IUtil.init(this);

        // From KitKat on, the close button is pushed below the status bar: top margin = status
        // height + 10dp, right margin 20dp. Lollipop keeps this margin because its full-screen
        // layout also draws content under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            RelativeLayout.LayoutParams la = (RelativeLayout.LayoutParams) closeV.getLayoutParams();
            la.setMargins(0, IUtil.getStatusHeight()+IUtil.dip2px(this,10), IUtil.dip2px(this,20), 0);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // Integer.MIN_VALUE is the bit of FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which
            // setStatusBarColor needs to take effect; the color set is fully transparent.
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(Color.parseColor("#00000000"));

        }

        // White placeholder until countDown loads an ad picture or the default welcome image.
        imageBgV.setImageResource(R.color.white);
        Ioc.get(SiteConfig.class).refresh();
        // The WebView from the layout is used only to read its default user agent string for
        // RequestInterceptor.
        RequestInterceptor.webviewAgent = webView.getSettings().getUserAgentString();
        // When nothing has to be requested, init runs right here, before bus is set and the
        // listener below is registered.
        getPermission();
        bus = Ioc.get(EventBus.class);
        // Registered under the class's simple name, which onDestroy uses to unregister it.
        bus.registerListener("index_fragment", getClass().getSimpleName(), new OnEventListener() {

            @Override
            public boolean doInUI(Event event) {
                if (preCloseV != null) {
                    onClick(preCloseV);
                }
                return super.doInUI(event);
            }
        });
        TabConfig tabConfig = TabConfig.getInstance();
        if (tabConfig != null) {
            // Build type 2 hides the test icon and any other value shows it; without a TabConfig
            // the layout's visibility stays.
            testIconV.setVisibility(tabConfig.getBuild_type() == 2 ? View.GONE : View.VISIBLE);
        }
        AppUtil.createNotificationChannel();
    }

    /**
     * Runs only after permissions are settled. ProxyTool.inject must come before configService and
     * appPreference are used, since those fields are filled there.
     */
    public void init() {
        Ioc.get(ConfigService.class).loadPage();
        ProxyTool.inject(this);
        // The cached list is read before loadAd is called, so this launch shows what was cached
        // earlier; loadAd gets a null callback and its result is not used here.
        List<PicAd> ads = configService.listAdFromCache("first_page");
        configService.loadAd("first_page", null);

        // Preferences must be loaded before hasOpenIndexAd, weatherPush and hasShowGuide are read
        // below.
        appPreference.load();
        // The popup ad is requested only when TimeStampUtil.openPopupIndexAd(8,24) holds and no
        // index ad has been opened yet.
        if (TimeStampUtil.openPopupIndexAd(8,24)&&!appPreference.hasOpenIndexAd){
            configService.loadAd("index_popup_content",null);
        }

        PushAgent pushAgent=PushAgent.getInstance(this);

        if (appPreference.weatherPush){
            // Adds the "weather" push tag when the weatherPush preference is on; the callback
            // ignores the outcome.
            pushAgent.getTagManager().addTags(new TagManager.TCallBack(){
                @Override
                public void onMessage(boolean b, ITagManager.Result result) {
                }
            },"weather");
        }



        // The guide opens only when TabConfig exists, show_welcome is true and the guide has not
        // been shown yet; that path finishes without a countdown. Every other case counts down.
        if (TabConfig.getInstance() != null && TabConfig.getInstance().getShow_welcome()) {
            if (!appPreference.hasShowGuide) {
                Intent it = new Intent(this, GuideActivity.class);
                startActivity(it);
                finish();

            } else {
                countDown(ads);
            }
        } else {
            countDown(ads);
        }
    }

    public void countDown(List<PicAd> ads) {
        if (ads != null && ads.size() > 0) {
            Random random = new Random();
            // nextInt(size) yields 0 to size-1; with 3 ads it picks index 0, 1 or 2.
            int newestPosition = random.nextInt(ads.size());
            if (newestPosition > -1) {
                peacock = ads.get(newestPosition);
                // Show styles above 1 get a plain white background, and the others get the welcome
                // logo.
                if (peacock.getShowStyle() > 1) {
                    findViewById(R.id.layout).setBackgroundColor(ActivityCompat.getColor(this, R.color.white));
                } else {
                    findViewById(R.id.layout).setBackgroundResource(R.drawable.welcome_logo);
                }
                List<Pic> picAds = ads.get(newestPosition).pics;
                if (picAds != null && picAds.size() > 0) {
                    // With two or more pictures the second one is shown, otherwise the first; for
                    // example pics of size 2 load index 1.
                    if (picAds.size() > 1) {
                        imageBgV.loadView(picAds.get(1).getUrl(), R.color.white);
                    } else {
                        imageBgV.loadView(picAds.get(0).getUrl(), R.color.white);
                    }

                }
                // The chosen ad's duration sets the countdown length in seconds.
                timeWork(ads.get(newestPosition).getDuration());
            } else {
                findViewById(R.id.layout).setBackgroundResource(R.drawable.welcome_logo);
                imageBgV.loadView("", R.drawable.welcome_640x920);
                timeWork(3);
            }
        } else {
            // With no cached ads, the logo and the default welcome image are shown for 3 seconds.
            findViewById(R.id.layout).setBackgroundResource(R.drawable.welcome_logo);
            imageBgV.loadView("", R.drawable.welcome_640x920);
            timeWork(3);
        }
    }

    private EventBus bus;

    public void timeWork(final int time) {
        ThreadWorker.execute(new Task(this) {
            @Override
            public void doInBackground() {
                super.doInBackground();
                // For time 3 the label reads 3s, 2s, 1s, one second apart; a time of 0 sends no
                // ticks. An interrupted sleep is ignored, and the loop moves on.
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
                // what 1 is a tick; any other value is taken as the end of the countdown, which
                // presses closeV unless the activity is already finishing.
                if (what == 1) {
                    WelcomeActivity.this.closeV.setText(obj + "s跳过");
                } else {
                    if (!WelcomeActivity.this.isFinishing()) {
                        WelcomeActivity.this.onClick(WelcomeActivity.this.closeV);
                    }
                }
            }

        });
    }

    @OnClick({R.id.bg, R.id.close})
    public void onClick(View view) {
        if (OnClickUtil.isFastDoubleClick()) {
            return;
        }
        // Saved before the config check, so a click turned away by the wait dialog can be replayed
        // by the "index_fragment" event.
        preCloseV = view;

        String index_fragment_config = configService.loadPage("index_fragment");
        MonitorCenter.enterConfig = index_fragment_config;
        // An empty config reports an error to analytics and shows a wait dialog; only answer -2
        // finishes, and any other answer leaves the user on this screen.
        if (TextUtils.isEmpty(index_fragment_config)) {
            try {
                MobclickAgent.reportError(this, new Exception("peizhi_loading_err"));
            } catch (Exception e) {
                MobclickAgent.reportError(this, new Exception("welcome_self_err"));
            }

            Ioc.get(IDialog.class).showDialog(this, "提示", "配置加载中，请稍等...", new DialogCallBack() {
                @Override
                public void onClick(int what) {
                    if (what == -2) {
                        finish();
                    }
                }
            });
        } else if (!TextUtils.isEmpty(getIntent().getStringExtra("link"))) {
            Intent it = new Intent(this, IndexTabActivity.class);
            it.putExtra("toUrl", getIntent().getStringExtra("link"));
            startActivity(it);
            if (!TextUtils.isEmpty(getIntent().getStringExtra("ummessage"))) {

                try {
                    UMessage msg = new UMessage(new JSONObject(getIntent().getStringExtra("ummessage")));
                    UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
                } catch (Exception e) {
                }
            }

            finish();
        } else {
            switch (view.getId()) {
                case R.id.bg:
                    // A background tap leaves the screen only when an ad was chosen, and opens
                    // that ad's link.
                    if (peacock != null) {
                        Intent it = new Intent(this, IndexTabActivity.class);
                        it.putExtra("toUrl", peacock.link);
                        startActivity(it);
                        finish();
                    }
                    break;
                // The close button, pressed by hand or at the end of the countdown, always opens
                // the main tabs without a link.
                case R.id.close:
                    Intent it = new Intent(this, IndexTabActivity.class);
                    startActivity(it);
                    finish();
                    break;
            }
        }

    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, including those from the dialogs and the guide path, uses this transition.
        overridePendingTransition(R.anim.push_right_in, R.anim.alpha_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same event name and key as the registration in onCreate.
        bus.unregisterListener("index_fragment", getClass().getSimpleName());
    }
}
