/*
 * Shows a mall web page in a WebView and links it to native features: a location request from the
 * page's script bridge, a share button that asks the page's script to start sharing, and a share
 * sheet that showWindow builds from the page config held in webobj. Closing goes through
 * MallHelper, whose list decides whether back is shown and whose close-all flag is set before
 * removeAll. backToIndex and onWebPageLoadFinished share isIndex so that history is wiped once the
 * index page loads. The publish-goods entry starts AllCircleActivity with request 2999, and its
 * result opens ShowPostActivity.
 */
package net.duohuo.magappx.common.web;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.circle.circle.AllCircleActivity;
import net.duohuo.magappx.circle.show.ShowPostActivity;
import net.duohuo.magappx.common.comp.share.Collect;
import net.duohuo.magappx.common.comp.share.ManageComp;
import net.duohuo.magappx.common.comp.share.ReportComp;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.main.login.UserApi;

public class MallWebActivity extends BaseWebActivity{

	@Extra
	String url;
	@BindView(R.id.navi_close_text)
	TextView naviCloseText;
	@BindView(R.id.swipe_refresh)
	SwipeRefreshLayout swipeRefreshLayout;

	/**
	 * Set by backToIndex and consumed by the next onWebPageLoadFinished, which clears it after
	 * every load.
	 */
	boolean isIndex = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mall_webview_activity);

		addWebObj(new WebObj(this) {
			@Override
			@JavascriptInterface
			public void getLocation() {
				// Page script calls this off the UI thread, so the permission check and request
				// are posted to the UI thread.
				MallWebActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						PermissionsChecker mPermissionsChecker = new PermissionsChecker(MallWebActivity.this.getActivity());
						// When judgePermissions returns true, both location permissions are
						// requested with request code 4000; otherwise setLocation(true) is called
						// at once.
						if(mPermissionsChecker.judgePermissions
								(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)){
							ActivityCompat.requestPermissions(MallWebActivity.this.getActivity(), new String[]{
									Manifest.permission.ACCESS_FINE_LOCATION,
									Manifest.permission.ACCESS_COARSE_LOCATION}, 4000);
						}else {
							setLocation(true);
						}
					}
				});
			}

		});
		// With fromJs false, pull-to-refresh is turned on only when url is a thread view page.
		loadMoreMessage(false);
		loadUrl(url);
		// Fewer than two entries in MallHelper.list hides the back button, so a single entry
		// leaves only the close controls.
		if(MallHelper.list.size() < 2){
			findViewById(R.id.navi_back).setVisibility(View.INVISIBLE);
		}

		getNavigator().setAction(R.drawable.mall_icon_share, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sharing is driven by the page: this runs the page's MagAndroidClient.share
				// script with 'ALL' instead of opening the sheet directly.
				webView.loadUrl("javascript:window.MagAndroidClient.share('ALL');");
			}
		});

		getNavigator().setSecondAction(R.drawable.mall_close_icon, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The flag is set before MallHelper.removeAll() runs, so it is already true for
				// anything that reads it during that call.
				MallHelper.isAllClose = true;
				MallHelper.removeAll();
			}
		});

		naviCloseText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				closeWin();
			}
		});

	}

	/**
	 * Builds and shows the share sheet for the current page URL, with each optional entry switched
	 * on by fields of the config JSON from webobj.
	 */
	public void showWindow(Share share) {
		SharePopWindow sheet = new SharePopWindow(getActivity());
		share.toChatUrl = webView.getUrl();
		sheet.setShare(share);
		sheet.hideShareCard();
		sheet.setChatShareUrl(webView.getUrl());
		// A config with a non-empty "key" supplies the collect data; otherwise the title and
		// picture come from share, with category "网页" and the page URL as the key.
		if(webobj.getConfigJo() != null && !TextUtils.isEmpty(webobj.getConfigJo().getString("key"))){
			Collect collect=new Collect();
			// A config with "key" may lack "shareData", so shareJo can be null and is read through
			// SafeJsonUtil.
			JSONObject shareJo = webobj.getConfigJo().getJSONObject("shareData");
			collect.setTitle(SafeJsonUtil.getString(shareJo,"title"));
			collect.setLink(webView.getUrl());
			collect.setCatName(webobj.getConfigJo().getString("cateName"));
			collect.setKey(webobj.getConfigJo().getString("key"));
			collect.setPic(SafeJsonUtil.getString(shareJo,"picurl"));
			collect.setUserId(webobj.getConfigJo().getString("toUserId"));
			sheet.setCollect(collect);
		}else{
			Collect collect=new Collect();
			collect.setTitle(share.title);
			collect.setLink(webView.getUrl());
			collect.setCatName("网页");
			collect.setKey(webView.getUrl());
			collect.setPic(share.pic);
			sheet.setCollect(collect);
		}

		// The manage entry appears only when shouldmanage is "1" and managedata exists; the
		// callback reads managedata again when tapped and handles only the types "thread" and
		// "info".
		if(webobj.getConfigJo() != null && "1".equals(webobj.getConfigJo().getString("shouldmanage")) && webobj.getConfigJo().getJSONObject("managedata") != null){
			sheet.setManageCallBack(new SharePopWindow.ManageCallBack() {
				@Override
				public void onManage() {
					JSONObject manageJo = webobj.getConfigJo().getJSONObject("managedata");
					if(manageJo != null){
						if("thread".equals(manageJo.getString("type"))){
							ManageComp.manageThread(getActivity(), manageJo.getString("tid"));
						}else if("info".equals(manageJo.getString("type"))){
							ManageComp.manageInfo(getActivity(), manageJo.getString("info_id"));
						}
					}
				}
			});
		}
		sheet.setCallBack(new SharePopWindow.CallBack() {

			@Override
			public void onShareSuccess(String share_media) {
				webobj.jsCallBack("shareSuccess", share_media);
			}

			@Override
			public void onRefresh() {
				showLoadProgressView();
				loadUrl(webView.getUrl());
			}

			@Override
			public void onShareCancle(String share_media) {
				webobj.jsCallBack("shareFailed", share_media);
			}

			@Override
			public void onReport() {
				// Reporting waits for login; the type defaults to "3" when the config is null or
				// its type is empty, "1" reports a thread using toUserId, circleId and contentId,
				// and any other type does nothing.
				UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
					@Override
					public void onLogin() {
						JSONObject jo = webobj.getConfigJo();
						String reportType = "3";
						if(jo != null && !TextUtils.isEmpty(jo.getString("type"))){
							reportType = jo.getString("type");
						}
						if("1".equals(reportType)){
							ReportComp comp = new ReportComp(getActivity(),jo.getString("toUserId"));
							comp.reportThreadDetail(jo.getString("circleId"),jo.getString("contentId"));
						}else if("3".equals(reportType)){
							ReportComp comp = new ReportComp(getActivity(),null);
							// Reports the url field this activity was opened with, not
							// webView.getUrl().
							comp.reportWeb(url);
						}
					}
				});


			}

			@Override
			public void onCard() {

			}
		});
		sheet.setCollectCallBack(new SharePopWindow.CollectCallBack() {
			@Override
			public void onCollect() {
				// Collecting and un-collecting fire the same "collect" event.
				Ioc.get(EventBus.class).fireEvent("collect");
			}

			@Override
			public void onUnColect() {
				Ioc.get(EventBus.class).fireEvent("collect");
			}
		});
		if(webobj.getConfigJo() != null){
			final JSONArray actionArray = webobj.getConfigJo().getJSONArray("actionlist");
			if (actionArray != null && actionArray.size() > 0){
				// Each actionlist entry with identifier "threadmanage" adds a forum-manage entry;
				// actionJson is final per iteration, so each callback opens its own link.
				for(int i = 0; i < actionArray.size();i++){
					final JSONObject actionJson = actionArray.getJSONObject(i);
					if("threadmanage".equals(actionJson.getString("identifier"))){
						sheet.addForumManage(new SharePopWindow.ForumManageCallBack() {
							@Override
							public void onForumManageCallBack() {
								UrlScheme.toUrl(getActivity(),actionJson.getString("link"));
							}
						});
					}
				}
			}



		}

		// The publish-goods entry needs both a non-empty goods string and can_post_goods true; the
		// chosen circle comes back through onActivityResult with request 2999.
		final String goods =  SafeJsonUtil.getString(webobj.getConfigJo(),"goods");
		boolean openGoods = SafeJsonUtil.getBoolean(webobj.getConfigJo(),"can_post_goods");
		if(!TextUtils.isEmpty(goods) && openGoods){
			sheet.setOnPublishCommodityListener(new SharePopWindow.OnPublishCommodityListener() {
				@Override
				public void onPublishCommodityListener() {
					Intent it = new Intent(getActivity(), AllCircleActivity.class);
					it.putExtra("goods",goods);
					startActivityForResult(it,2999);
				}
			});
		}

		sheet.show(getActivity());
	}

	/**
	 * Turns pull-to-refresh off, then back on for thread view page URLs or when fromJs is true;
	 * nothing changes when the layout, the WebView or url is missing.
	 */
	public void loadMoreMessage(boolean fromJs) {
		if (swipeRefreshLayout!=null&&webView!=null&&!TextUtils.isEmpty(url)) {
			swipeRefreshLayout.setEnabled(false);
			if (url.contains("/mag/circle/v1/forum/threadViewPage") || fromJs) {
				swipeRefreshLayout.setEnabled(true);
				swipeRefreshLayout.setColorSchemeResources(R.color.link,
						R.color.blue, R.color.yellow,
						R.color.red);
				swipeRefreshLayout
						.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
							@Override
							public void onRefresh() {
								// Waits 600 ms before showing the progress view, reloading and
								// stopping the refresh spinner.
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										showLoadProgressView();
										webView.reload();
										swipeRefreshLayout.setRefreshing(false);
									}
								}, 600);
							}
						});
			}
		}

	}

	/**
	 * Loads url as the new index; isIndex makes the next finished load clear both the WebView
	 * history and loadHistoryUrls.
	 */
	public void backToIndex(String url){
		loadUrl(url);
		isIndex = true;
	}

	@Override
	public void onWebPageLoadFinished() {
		super.onWebPageLoadFinished();
		if(isIndex){
			webView.clearHistory();
			loadHistoryUrls.clear();
		}
		// Reset after every load, so only the first load after backToIndex clears history.
		isIndex = false;
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void closeWin() {
		super.closeWin();
		// Runs after super.closeWin() so the fade-in and slide-down animation replaces the default
		// exit transition when MallHelper.finishWithDownAnim() is true.
		if(MallHelper.finishWithDownAnim()){
			overridePendingTransition(R.anim.alpha_in,R.anim.push_bottom_out);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == RESULT_OK){
			// Result of the publish-goods picker: opens ShowPostActivity for the chosen circle,
			// passing the config's goods string inside predata as {"goods": ...}.
			if(requestCode == 2999){
				String title=data.getStringExtra("title");
				String circleId=data.getStringExtra("circleId");
				JSONObject jo=new JSONObject();
				jo.put("goods",SafeJsonUtil.getString(webobj.getConfigJo(),"goods"));
				Intent intent=new Intent();
				intent.setClass(getActivity(), ShowPostActivity.class);
				intent.putExtra("circle_id", circleId);
				intent.putExtra("circleTitle", title);
				intent.putExtra("predata", jo.toJSONString());
				startActivity(intent);
			}
		}
	}
}
