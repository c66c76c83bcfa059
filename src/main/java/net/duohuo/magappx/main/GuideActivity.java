/*
 * Shows a three-page intro pager once, the first time the app is launched. Tapping the last page
 * checks the index_fragment config. If the config is present, go marks the guide as seen and opens
 * IndexTabActivity. If it is empty, an error is reported and a wait dialog shown. hasClick then
 * lets the "index_fragment" bus event call go later. ProxyTool.inject must run before
 * registerListener, because bus is an injected field.
 */
package net.duohuo.magappx.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.util.MonitorCenter;

public class GuideActivity extends Activity {
	
	/**
	 * Indexed by pager position; getCount returns 3, so the array must keep exactly three entries.
	 */
	int[] ids = new int[]{R.drawable.guide1_640x1136,R.drawable.guide2_640x1136,R.drawable.guide3_640x1136};
	
	@Inject
	AppPreference appPreference;
	@Inject
	EventBus bus;

	ConfigService configService;
	LayoutInflater layoutInflater;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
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
		setContentView(R.layout.activity_guide);
		// Fills the injected appPreference and bus; configService is fetched from Ioc by hand on
		// the next line.
		ProxyTool.inject(this);
		configService = Ioc.get(ConfigService.class);
		layoutInflater = LayoutInflater.from(this);
		ButterKnife.bind(this);
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new PagerAdapter() {

			@Override
			public int getCount() {
				return 3;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Works because instantiateItem returns the page view itself as the key object.
				return view == object;
			}

			@Override
			public void destroyItem(ViewGroup container, int position,
					Object object) {
				container.removeView((View) object);
			}

			@Override
			public View instantiateItem(ViewGroup container, int position) {
				// Inflated with no parent, because the page is added to the container by hand
				// further down.
				View layout = layoutInflater.inflate(R.layout.item_guide, null);
				ImageView imageView = (ImageView) layout.findViewById(R.id.pic);
				imageView.setImageResource(ids[position]);

				// Only the third page (position 2) reacts to taps.
				if (position == 2) {
					imageView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Set before the config check, so a tap made while config is missing
							// can finish later through the bus listener.
							hasClick = true;
							String index_fragment_config=configService.loadPage("index_fragment");
							// Stores the config string in a static field of MonitorCenter, even
							// when it is empty.
							MonitorCenter.enterConfig=index_fragment_config;
							if (TextUtils.isEmpty(index_fragment_config)) {
							    try{
									MobclickAgent.reportError(GuideActivity.this, new Exception("guide_peizhi_loading_err"));
								}catch (Exception e){
									MobclickAgent.reportError(GuideActivity.this, new Exception("guide_self_err"));
								}

								Ioc.get(IDialog.class).showDialog(GuideActivity.this, "提示", "配置加载中，请稍等...", new DialogCallBack() {
                                    @Override
                                    public void onClick(int what) {
										// Only the negative button closes the guide; other buttons
										// leave it open to wait for the bus event.
										if (what == DialogInterface.BUTTON_NEGATIVE) {
											finish();
										}
                                    }
                                });
							} else {
								go();
							}
						}

					});
				}
				container.addView(layout);
				return layout;
			}
		});

        bus.registerListener("index_fragment", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
				// Without an earlier tap on the last page, the event is ignored, so config
				// arriving mid-guide does not skip the guide.
				if (hasClick){
					go();
				}
				return super.doInUI(event);
			}
		});
	}
	boolean hasClick = false;
	/**
	 * Sets and commits hasShowGuide, which ChannelPushActivity.init checks so the guide is skipped
	 * on later launches.
	 */
	private void go() {
		appPreference.hasShowGuide = true;
		appPreference.commit();
		Intent intent=new Intent(this,IndexTabActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

        // Uses the same key as registerListener in onCreate.
        bus.unregisterListener("index_fragment", getClass().getSimpleName());
	}

}
