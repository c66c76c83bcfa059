/*
 * Builds the header of a topic page from a TopicInfo. The constructor inflates the layout,
 * configures the embedded WebView and registers a JavaScript bridge. bindView then fills the
 * title, counts, cover image, sponsor and winner grids, participant avatars and HTML rules. The
 * topic style flag chooses the layout: style "1" shows the content box and divider, and any other
 * value shows the alternate box, title and shadow. initWebView and the bridge registration use
 * webView right after setView, so the bound fields must already be filled at that point. The web
 * client shares the loadFinished flag, which lets the first page load through and routes every
 * later navigation into the app.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.TopicInfo;
import net.duohuo.magappx.circle.show.model.TopicUser;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.SplitArrayUtil;
import net.duohuo.magappx.common.web.WebObj;

public class ShowTopicHeadTwoDataView extends DataView<TopicInfo> {
	
	@BindView(R.id.initiator) FrescoImageView initiatorV;
	/**
	 * Four fixed avatar slots used only in the normal style; bindInitiator fills them by array
	 * index.
	 */
	@BindViews({R.id.participant_one,R.id.participant_second,R.id.participant_third,R.id.participant_fourth}) FrescoImageView[] participantVs;
	/**
	 * In the alternate style its first children are cast to FrescoImageView and filled instead of
	 * participantVs; tapping it triggers activeListClick.
	 */
	@BindView(R.id.participant_box) LinearLayout participantBoxV;
	
	//被赋值的view
	@BindView(R.id.head)FrescoImageView headV;
	@BindView(R.id.headBg)FrescoImageView headBgV;
	
	@BindView(R.id.contentbox) View contentBoxV;
	@BindView(R.id.watchCount) TextView watchCountV;
	@BindView(R.id.participantCount) TextView participantCountV;
	@BindView(R.id.dynamicCount) TextView dynamicCountV;
	@BindView(R.id.topicTitle) TextView topicTitleV;
	@BindView(R.id.initiatorName) TextView initiatorNameV;
	@BindView(R.id.webView) WebView webView;
	@BindView(R.id.style2) View boxStyle2;
	@BindView(R.id.animate_box)View animateBoxV;
	@BindView(R.id.infomation) TextView infomationV;
	@BindView(R.id.titleStyle2) TextView titleStyle2V;
	@BindView(R.id.shadow_style2) View shadowStyle2V;
	@BindView(R.id.line) View lineV;
	@BindView(R.id.box_sponsor_merchant)LinearLayout boxSponsorMerchant;
	@BindView(R.id.box_win_user) LinearLayout boxWinUser;
	@BindView(R.id.sponsorMerchant_label) View sponsorMerchantLabel;
	@BindView(R.id.winuser_label) View winuserLabel;
	
	/**
	 * Fallback width in pixels, replaced in the constructor by the display width; it sizes the
	 * cover image.
	 */
	int displayWidth = 500;
	public ShowTopicHeadTwoDataView(Context context) {
		super(context);
		View view =  LayoutInflater.from(context).inflate(R.layout.show_topic_head_two, null);
		setView(view);
		this.displayWidth = IUtil.getDisplayWidth();
		initWebView();
		// Exposes a WebObj bridge to page scripts under the name MagAndroidClient, with
		// getLocation overridden to do nothing.
		webView.addJavascriptInterface(new WebObj((MagBaseActivity)context) {
			@Override
			@JavascriptInterface
			public void getLocation() {
			}
		},"MagAndroidClient");
		
	}

	/*
	 * 绑定数据
	 *
	 */
	@Override
	public void bindView(TopicInfo item) {
		
		if(item!=null) {
			// Only the exact string "1" counts as the normal style; null or any other value
			// selects the alternate layout.
			boolean isNormal = "1".equals(item.getTopic_style());
			this.contentBoxV.setVisibility(isNormal?View.VISIBLE:View.GONE);
			this.lineV.setVisibility(isNormal?View.VISIBLE:View.GONE);
			this.boxStyle2.setVisibility(isNormal?View.GONE:View.VISIBLE);
			this.titleStyle2V.setVisibility(isNormal?View.GONE:View.VISIBLE);
			this.shadowStyle2V.setVisibility(isNormal?View.GONE:View.VISIBLE);
			if(!isNormal) {
				// The alternate style drops the web view's margins; the cast requires its layout
				// params to be LinearLayout ones.
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
				layoutParams.setMargins(0, 0, 0, 0);
				webView.setLayoutParams(layoutParams);
			}
			boolean hasBackground = !TextUtils.isEmpty(item.getCoverPicTburl());
			if(hasBackground) {
				//存在背景图
				RelativeLayout.LayoutParams box=(RelativeLayout.LayoutParams)headBgV.getLayoutParams();
				box.width = displayWidth;
				box.height = displayWidth*276/640;
				headBgV.setLayoutParams(box);
				headBgV.loadView(item.getCoverPicTburl(), R.color.grey_bg);
			}else {
				//不存在背景图
				if(isNormal) 
					this.headBgV.setVisibility(View.GONE);
				// Without a cover the content box loses its margins in either style, while the
				// cover view itself is hidden above only in the normal style.
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentBoxV.getLayoutParams();
				layoutParams.setMargins(0, 0, 0, 0);
				contentBoxV.setLayoutParams(layoutParams);
			}

			this.headV.loadView(item.getIconTburl(), R.color.image_def);
			this.headV.asCircle(IUtil.dip2px(context, 2));
			// Both titles wrap the name in # marks, so a name abc shows as #abc#.
			topicTitleV.setText("#"+item.getName()+"#");
			titleStyle2V.setText("#"+item.getName()+"#");
			this.watchCountV.setText(item.getWatchCount());
			this.participantCountV.setText(item.getParticipationCount());
			this.dynamicCountV.setText(item.getDynamicCount());
			// Joins the three counts into one line, e.g. counts 12, 3 and 5 give "12围观 | 3参与 |
			// 5动态".
			StringBuilder infoStringB = new StringBuilder();
			infoStringB.append(item.getWatchCount()).append("围观 | ")
			.append(item.getParticipationCount()).append("参与 | ")
			.append(item.getDynamicCount()).append("动态");
			this.infomationV.setText(infoStringB.toString());

			// The sponsor box and its label show only when the sponsor JSON has is_show true; rows
			// are rebuilt only if the info array is non-empty, so an empty array leaves rows from
			// an earlier bind in place.
			boolean is_sshow = SafeJsonUtil.getBoolean(item.getSponsor_merchant(),"is_show");
			boxSponsorMerchant.setVisibility(is_sshow?View.VISIBLE:View.GONE);
			this.sponsorMerchantLabel.setVisibility(is_sshow?View.VISIBLE:View.GONE);
			if(is_sshow) {
				List<TopicUser> info = SafeJsonUtil.parseList(SafeJsonUtil.getString(item.getSponsor_merchant(),"info"),TopicUser.class);
				if(info.size() > 0) {
					// Each inner list from the split becomes one horizontal row, and each entry is
					// rendered by a TopicWinUserDataView that is also given the total entry count.
					List<List<TopicUser>> list = SplitArrayUtil.getInstance().getList(info, 2);
					// Clears rows from a previous bind before adding new ones, so rebinding does
					// not stack duplicates.
					boxSponsorMerchant.removeAllViews();

					for (int i = 0; i < list.size(); i++) {
						LinearLayout childView = new LinearLayout(context);
						childView.setOrientation(LinearLayout.HORIZONTAL);
						for (int j = 0; j < list.get(i).size(); j++) {
							TopicWinUserDataView dataView = new TopicWinUserDataView(context,info.size());
							dataView.setData(list.get(i).get(j));
							childView.addView(dataView.getRootView());
						}
						boxSponsorMerchant.addView(childView);
					}
				}
			}
			// Winner users go through the same show flag, split and row-building steps as the
			// sponsor box above.
			boolean is_wshow = SafeJsonUtil.getBoolean(item.getWin_user(),"is_show");
			boxWinUser.setVisibility(is_wshow?View.VISIBLE:View.GONE);
			this.winuserLabel.setVisibility(is_wshow?View.VISIBLE:View.GONE);
			if(is_wshow) {
				List<TopicUser> info = SafeJsonUtil.parseList(SafeJsonUtil.getString(item.getWin_user(),"info"),TopicUser.class);
				if(info.size() > 0) {
					List<List<TopicUser>> list = SplitArrayUtil.getInstance().getList(info, 2);
					boxWinUser.removeAllViews();

					for (int i = 0; i < list.size(); i++) {
						LinearLayout childView = new LinearLayout(context);
						childView.setOrientation(LinearLayout.HORIZONTAL);
						for (int j = 0; j < list.get(i).size(); j++) {
							TopicWinUserDataView dataView1 = new TopicWinUserDataView(context,info.size());
							dataView1.setData(list.get(i).get(j));
							childView.addView(dataView1.getRootView());
						}
						boxWinUser.addView(childView);
					}
				}
			}

			bindInitiator(item,isNormal);

			// With no initiator the whole animate box is hidden; otherwise its avatar and name are
			// filled.
			if(item.getInitiatorUser()!=null) {
				initiatorV.loadView(item.getInitiatorUser().getHead(), R.drawable.default_avatar,true);
				initiatorNameV.setText(item.getInitiatorUser().getName());
			}else {
				animateBoxV.setVisibility(View.GONE);
			}
			// Rules HTML is loaded against a fixed base URL so relative links resolve; with empty
			// rules the web view keeps its current visibility.
			if(!TextUtils.isEmpty(item.getActivityRules())) {
				webView.setVisibility(View.VISIBLE);
				webView.loadDataWithBaseURL("https://topic.example/", item.getActivityRules(), "text/html", "utf-8", null);
			}
		}
	}
	
	/**
	 * Fills at most four avatars in the normal style or three in the alternate one. With 6 users
	 * in the normal style setSize is 4; with 2 users it is 2, and the remaining slots are left as
	 * they were. A null user list changes nothing.
	 */
	public void bindInitiator(TopicInfo item,boolean isNormal){
		int avatarCount = 0;
		if(isNormal) avatarCount = 4;
		else avatarCount = 3;
		List<TopicInfo.UserListBean> itemUserList = item.getUserList();
			if(itemUserList!=null) {
				int setSize = itemUserList.size()>avatarCount? avatarCount:itemUserList.size();
				for (int i = 0; i < setSize; i++) {
					if(isNormal){
						participantVs[i].loadView(itemUserList.get(i).getHead(), R.drawable.default_avatar,true);
						participantVs[i].setVisibility(View.VISIBLE);
					}else {
						FrescoImageView  imageV = (FrescoImageView) participantBoxV.getChildAt(i);
						imageV.loadView(itemUserList.get(i).getHead(), R.drawable.default_avatar,true);
						imageV.setVisibility(View.VISIBLE);
					}
				}
			}
	}
	@OnClick({R.id.participant_box,R.id.animateList})
	public void activeListClick() {
		// Ignored until data has been bound; otherwise navigates with the bound topic's id.
		if(getData()!=null) {
			UrlSchemeProxy.animateList(context).topicId(getData().getId()).go();
		}
	}
	
	/*
	 * 初始化webview
	 */
	boolean loadFinished = false;
	/**
	 * Called once from the constructor; it sets the clients, JavaScript, storage, cache and
	 * geolocation options, pointing the database, app cache and geolocation paths at the app cache
	 * directory.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	public void initWebView(){
		MagWebViewClient wvClient = new MagWebViewClient();
		this.webView.setWebViewClient(wvClient);

		// From KitKat on, images load at once; on older versions they stay off until
		// onPageFinished turns them on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			this.webView.getSettings().setLoadsImagesAutomatically(true);
		} else {
			this.webView.getSettings().setLoadsImagesAutomatically(false);
		}
		//启动 web 新功能
		WebChromeClient wc=new WebChromeClient(){
			@Override
			public void onGeolocationPermissionsShowPrompt(
					final String origin,
					final GeolocationPermissions.Callback callback) {
				// Asks the user before granting location to the page; permission is granted only
				// when the dialog reports -1, and the choice is never retained.
				Ioc.get(IDialog.class).showDialog(context, "提示", origin + " 请求获取您的位置，是否允许？", "拒绝", "允许", new DialogCallBack() {
					@Override
					public void onClick(int what) {
						callback.invoke(origin, what == -1, false);
					}
				});
				super.onGeolocationPermissionsShowPrompt(origin, callback);
			}
		};
		webView.setWebChromeClient(wc);
		WebSettings webSettings = webView.getSettings();
		if (Build.VERSION.SDK_INT >= 21) {
			// From API 21 on, compatibility mode lets a secure page load some insecure content.
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		// Any exception from enabling plugins is ignored so the remaining settings still apply.
		try{
			webSettings.setPluginState(WebSettings.PluginState.ON);
		}catch (Exception e){

		}
		webSettings.setJavaScriptEnabled(true) ;
		webSettings.setLoadWithOverviewMode(true) ;
		webSettings.setUseWideViewPort(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);
		String dir = FileUtil.getCacheDir().getPath();
		webSettings.setDatabasePath(dir);
		// App cache limited to 8 MB, 1024*1024*8 = 8,388,608 bytes.
		webSettings.setAppCacheMaxSize(1024*1024*8);

		String appCacheDir = FileUtil.getCacheDir().getPath();
		webSettings.setAppCachePath(appCacheDir);
		webSettings.setAllowFileAccess(true);
		webSettings.setAppCacheEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setGeolocationEnabled(true);
		webSettings.setGeolocationDatabasePath(dir);
		webView.requestFocus();
	}

	public class MagWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// loadFinished stays false until the first onPageFinished, so the initial rules page
			// loads normally. After that, every navigation goes to UrlScheme.toUrl, and returning
			// true stops the web view from loading it itself.
			if(loadFinished) {
				//加载过一次再处理
				UrlScheme.toUrl(getContext(), url);
				return true;
			}else {
				return false;
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {

		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			if (!webView.getSettings().getLoadsImagesAutomatically()) {
				webView.getSettings().setLoadsImagesAutomatically(true);
			}
			loadFinished= true;
		}

		@TargetApi(Build.VERSION_CODES.LOLLIPOP)
		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			super.onReceivedError(view, request, error);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			//过滤掉所有错误
		}

	}
	
	
	
}
