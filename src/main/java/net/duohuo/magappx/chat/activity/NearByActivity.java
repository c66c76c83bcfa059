/*
 * Shows a nearby screen with two lists in one MagListView, nearby posts and nearby users, switched
 * by a tab header. onCreate checks location permissions, then a one-shot location fix calls init,
 * which builds both paged adapters with the coordinates, stacks five header views and attaches the
 * posts adapter first. Tab changes go through a Handler that swaps adapters and sets tab, which
 * the sex filter dialog reads to pick the list to reload. The channel_info object from post
 * results drives a floating post button that slides aside while the list scrolls and returns when
 * it stops.
 */
package net.duohuo.magappx.chat.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.bean.LocationBean;
import net.duohuo.magappx.chat.bean.NearByUserInfo;
import net.duohuo.magappx.chat.dataview.NearPeopleDataView;
import net.duohuo.magappx.chat.util.CustomerDialog;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.chat.view.dialog.NearByBottomDialog;
import net.duohuo.magappx.circle.show.dataview.ShowItemDataView;
import net.duohuo.magappx.circle.show.dataview.ShowListHeadTab;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;

/**
 * Implements the tab and scroll listener interfaces itself, so the tab header and the list report
 * straight back to this activity.
 */
@SchemeName("nearby")
public class NearByActivity extends MagBaseActivity implements ShowListHeadTab.OnTabChangeListener, AbsListView.OnScrollListener{
	@BindView(R.id.listview)
	MagListView listview;
	@BindView(R.id.tabs_box)
	ViewGroup tabsLayout;
	/**
	 * Stays null until the first location fix calls init, like userAdapter and every header view
	 * below.
	 */
	DataPageAdapter dynamicAdapter;
	DataPageAdapter userAdapter;
	LinearLayout topLayout;
	@BindView(R.id.floatButton)
	ImageView floatAd;
	@BindView(R.id.float_ad)
	FrescoImageView floatAdV;
	ViewGroup emptyView;// 空数据界面
	ImageView listEmptyImage;// 空数据图片
	TextView listEmptyText;// 空数据描述
	View listEmptyView;
	ShowListHeadTab tabs;
	View toastLocationView;//提示框
	TextView openLocation;//打开定位权限
	View toastItem,toastBox,paddingView;//固定的提示框布局
	private LocationClient mLocationClient;
	LocationClientOption option;
	@Inject
	EventBus bus;
	private static final int PERMISSION_REQUEST_CODE = 1;
	@BindView(R.id.location_item)
	View locationVtem;
	private NearByBottomDialog dialog;//性别筛选窗口
	AppPreference appPreference;
	private LocationBean locationBean = new LocationBean();
	static final String[] PERMISSIONS = new String[]{
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION
	};

	private CustomerDialog mDialog;
	/**
	 * Holds channel_info from the latest posts page; until one arrives it is empty, so getString
	 * returns null and the floating button stays hidden.
	 */
	JSONObject obj = new JSONObject();
	int tab = 0;  // 1 附近的人   0 附近动态
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.include_list_tab_activity);
		setTitle("附近");

		// Marks the nearby screen and its posts as seen, saving both flags through one commit.
		appPreference = Ioc.get(AppPreference.class);
		appPreference.hasNear = true;
		appPreference.hasNearbyDynamic = true;
		appPreference.commit();

		// Drops queued near_post events so an old one cannot refresh the list; bus comes from the
		// proxy's inject, which has to run before this line.
		bus.clearEvents("near_post");
		floatAd.setVisibility(View.GONE);
		mDialog = new CustomerDialog(getActivity(), "加载中...");
		dialog = new NearByBottomDialog(getActivity());
		listview.setBackgroundResource(R.color.grey_bg);
		// Loading continues from here: getPermission either asks for permissions or starts
		// locating, and init only runs once a fix arrives.
		getPermission();
	}

	/**
	 * isSwitchining and isSwitchOuting block a second slide while one runs, isSwitchShow says
	 * where the button rests, isScrolling holds the latest scroll state, and isLocation lets the
	 * top blocks and button load only until the first posts refresh.
	 */
	boolean isSwitchining = false;
	boolean isSwitchOuting = false;
	boolean isSwitchShow = true;
	boolean isScrolling = false;
	boolean isLocation = true;
	/**
	 * Called from the first location callback with locationBean already set. Adds five headers in
	 * a fixed order (top blocks, wrap layout, tabs, location prompt, empty view); the tab
	 * handler's setSelection(4) and onScroll's header count depend on that order.
	 */
	public void init() {
			dynamicAdapter = new DataPageAdapter(getActivity(), "https://app.example/mag/user/v1/User/catNearActivityPage", ShowItem
					.class, ShowItemDataView.class) {
				// Every reload clears isLocation, so only the first page loaded after init fills
				// the top layout and calls loadAd; filter, relocate and near_post refreshes skip
				// both.
				@Override
				public void refresh() {
					isLocation = false;
					isShowLocation();
					super.refresh();
				}
			};
			dynamicAdapter.setDataBuilder(new DataPage.DataBuilder() {
				@Override
				public List buildList(Result result, int page) {
					List tConfigs = null;
					if (result.success()) {
						JSONArray list = result.json().getJSONArray("list");
						if (result.get("channel_info") != null) {
							obj = (JSONObject) result.get("channel_info");
						}
						tConfigs = TypeBean.parseList(list.toJSONString(), ShowItem.class);
					}
					return tConfigs;
				}
			});
			// Double.MIN_VALUE is treated as no fix and sent as an empty string; the same rule is
			// repeated for userAdapter and in relocate.
			dynamicAdapter.param("lng",locationBean.getLongitude() == Double.MIN_VALUE ? ""  : locationBean.getLongitude());
			dynamicAdapter.param("lat", locationBean.getLatitude() == Double.MIN_VALUE ? "" : locationBean.getLatitude());
			dynamicAdapter.param("sex", 0);
			dynamicAdapter.next();
			dynamicAdapter.set("isShowLine", "true");
			dynamicAdapter.hideProgress();
			topLayout = new LinearLayout(getActivity());
			topLayout.setOrientation(LinearLayout.VERTICAL);
			View view = LayoutInflater.from(getActivity()).inflate(R.layout.dataview_wrap_layout_q, null);
			tabs = new ShowListHeadTab(getActivity());
			tabs.setVisible(4);
			tabs.setOnTabChangeListener(this);
			tabs.setVisible(0);
			toastLocationView = View.inflate(getActivity(),R.layout.list_head_nearby_toast,null);
			openLocation = (TextView) toastLocationView.findViewById(R.id.open_location);
			toastItem = toastLocationView.findViewById(R.id.toast_item);
			toastBox = toastLocationView.findViewById(R.id.toast_box);
			paddingView = toastLocationView.findViewById(R.id.padding_view);
			openLocation.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openLocationClick();
				}
			});
			listEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.include_list_empty, null);
			emptyView = (ViewGroup) listEmptyView.findViewById(R.id.listview_empty);
			listEmptyImage = (ImageView) listEmptyView.findViewById(R.id.list_empty_image);
			listEmptyText = (TextView) listEmptyView.findViewById(R.id.list_empty_text);
			hideListEmptyView();
			listview.addHeaderView(topLayout);
			listview.addHeaderView(view);
			// The tab bar starts as a list header; onScroll hands it to nearTabsAddTo(tabsLayout)
			// once the first visible row is past the headers.
			listview.addHeaderView(tabs.getRootView());
			listview.addHeaderView(toastLocationView);
			listview.addHeaderView(listEmptyView);

			userAdapter = new DataPageAdapter(this, "https://app.example/mag/user/v1/UserNotify/userNearbyList", NearByUserInfo.class, NearPeopleDataView.class);
			userAdapter.hideProgress();
			userAdapter.param("lng", locationBean.getLongitude() == Double.MIN_VALUE ? ""  : locationBean.getLongitude());
			userAdapter.param("lat", locationBean.getLatitude() == Double.MIN_VALUE ? "" : locationBean.getLatitude());
			userAdapter.param("sex", 0);
			userAdapter.param("step", 20);
			userAdapter.next();

		    listview.setAdapter(dynamicAdapter);
		    listview.setOnScrollListener(this);
		    // Only page 1 decides the empty view: a failed or empty first page shows the posts
		    // message, a non-empty one hides it. The loading dialog from initLocation is dismissed
		    // in both cases.
		    dynamicAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
				@Override
				public void onLoadSuccess(Task task, int lastPage) {
					if (task.getResult().success()) {
						if (lastPage == 1) {
							if (task.getResult().getList().size() > 0) {
								hideListEmptyView();
							} else {
								setListEmptyView("暂无更多附近动态");
							}
							mDialog.dismiss();
							if (isLocation) {
								loadAd();
								JSONArray tops = task.getResult().json().getJSONArray("operate_config_info");
								DataViewUtil.addView(topLayout, tops);
							}
						}
					}else {
						setListEmptyView("暂无更多附近动态");
						mDialog.dismiss();
					}
				}
			});
			// Needs the prompt views, which were just inflated above.
			isShowLocation();

			tabs.setOnScreenListener(new ShowListHeadTab.OnScreenListener() {
				@Override
				public void onScreen() {
					dialog.show();
				}
			});
			// Tab 0 reloads posts with the chosen sex, any other tab reloads users; the hidden
			// list keeps its old sex value.
			dialog.getSex(new NearByBottomDialog.onSexChosen() {
				@Override
				public void setSex(int sex) {
					if (tab == 0 && dynamicAdapter != null) {
						dynamicAdapter.param("sex",sex);
						dynamicAdapter.refresh();
					}else if (userAdapter != null){
						userAdapter.param("sex",sex);
						userAdapter.refresh();
					}
				}
			});
	}

	@OnClick(R.id.open_location)
	public void openLocationClick() {
		try {
			Intent localIntent = new Intent();
			localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
			localIntent.setData(Uri.fromParts("package",getPackageName(),null));
			startActivityForResult(localIntent,100);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Returns judgePermissions over both permissions; the same value makes getPermission request
	 * them and isShowLocation show the prompt.
	 */
	private boolean hasLocation(){
		PermissionsChecker mPermissionsChecker = new PermissionsChecker(this);
		boolean judge = mPermissionsChecker.judgePermissions(PERMISSIONS);
		return judge;
	}

	public void loadAd() {
		// Clicks go through afterLogin; a to_circle_id of 0 or empty opens the group tree,
		// otherwise the post composer opens for that circle with type near, the current
		// coordinates and request code 4102.
		if ("1".equals(obj.getString("is_open_post"))) {
			floatAdV.setVisibility(View.VISIBLE);
			floatAdV.loadView(obj.getString("post_thumb_src"), R.color.transparent);
			floatAdV.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
						@Override
						public void onLogin() {
						    if ("0".equals(obj.getString("to_circle_id")) || TextUtils.isEmpty(obj.getString("to_circle_id"))) {
								UrlScheme.toUrl(getActivity(), UrlScheme.appcode+"://groupTree?type=1");
							} else {
								UrlSchemeProxy.showPost(getActivity())
										.addPicFromPick(false)
										.circle_id(obj.getString("to_circle_id"))
										.circleTitle(obj.getString("to_circle_name"))
										.type("near")
										.latitude(locationBean.getLatitude())
										.longitude(locationBean.getLongitude())
										.goForResult(4102);
							}
						}
					});
				}
			});
		} else {
			floatAdV.setVisibility(View.GONE);
		}
	}

	private void setListEmptyView(String shortMsg) {
		emptyView.setVisibility(View.VISIBLE);
		listEmptyImage.setVisibility(View.VISIBLE);
		listEmptyText.setVisibility(View.VISIBLE);
		listEmptyImage.setImageResource(R.drawable.icon_nearby_default);
		listEmptyText.setText(shortMsg);
		listview.setBackgroundResource(R.color.grey_bg);
	}

	private void hideListEmptyView() {
		emptyView.setVisibility(View.GONE);
		listEmptyImage.setVisibility(View.GONE);
		listEmptyText.setVisibility(View.GONE);
		listview.setBackgroundResource(R.color.white);
	}

	/**
	 * Shows the loading dialog, then asks for one GPS-enabled fix in bd09ll. Coordinates equal to
	 * Double.MIN_VALUE only trigger a toast; they are still stored and init still runs, sending
	 * empty lng and lat.
	 */
	private void initLocation(){
		mDialog.show();
		mLocationClient = new LocationClient(this);
		option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		mLocationClient.setLocOption(option);
		mLocationClient.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation bdLocation) {
				if (bdLocation != null)	{
					if(bdLocation.getLatitude() == Double.MIN_VALUE || bdLocation.getLongitude() == Double.MIN_VALUE){
						showToast("位置获取失败，请重试");
					}
					locationBean.setLatitude(bdLocation.getLatitude());
					locationBean.setLongitude(bdLocation.getLongitude());

					init();
					mLocationClient.stop();
				}
			}
		});
		mLocationClient.start();
	}

	/**
	 * Requests permissions when judgePermissions returns true, otherwise locates at once; after a
	 * request, onRequestPermissionsResult locates whatever the user chose.
	 */
	private void getPermission(){
		PermissionsChecker mPermissionsChecker = new PermissionsChecker(this);
		boolean judge = mPermissionsChecker.judgePermissions(PERMISSIONS);
		if (judge) {
			ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST_CODE);
		} else {
			initLocation();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (!hasLocation()){
			relocate();
		}
	}

	/**
	 * Reuses option from initLocation, so that must have run first. Both adapters get the new
	 * coordinates but only posts reload; users pick them up on their next refresh, such as a tab
	 * switch or filter.
	 */
	private void relocate(){
		final LocationClient client = new LocationClient(this);
		client.setLocOption(option);
		client.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation bdLocation) {
				if (bdLocation != null) {
					locationBean.setLatitude(bdLocation.getLatitude());
					locationBean.setLongitude(bdLocation.getLongitude());
					dynamicAdapter.param("lng", locationBean.getLongitude() == Double.MIN_VALUE ? "" : locationBean.getLongitude());
					dynamicAdapter.param("lat", locationBean.getLatitude() == Double.MIN_VALUE ? "" : locationBean.getLatitude());
					userAdapter.param("lng", locationBean.getLongitude() == Double.MIN_VALUE ? "" : locationBean.getLongitude());
					userAdapter.param("lat", locationBean.getLatitude() == Double.MIN_VALUE ? "" : locationBean.getLatitude());
					dynamicAdapter.refresh();
					client.stop();
				}
			}
		});
		client.start();
	}

	/**
	 * Toggles all five prompt views together, including locationVtem from the activity layout.
	 */
	private void isShowLocation(){
		toastItem.setVisibility(hasLocation() ? View.VISIBLE : View.GONE);
		toastBox.setVisibility(hasLocation() ? View.VISIBLE : View.GONE);
		openLocation.setVisibility(hasLocation() ? View.VISIBLE : View.GONE);
		paddingView.setVisibility(hasLocation() ? View.VISIBLE : View.GONE);
		locationVtem.setVisibility(hasLocation() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// A wrong code or any denied entry only shows a toast; initLocation runs in all cases.
		if (requestCode != PERMISSION_REQUEST_CODE || !hasAllPermissionsGranted(grantResults))	{
			showToast("位置权限已被禁止");
		}
		initLocation();
	}

	/**
	 * An empty array returns true.
	 */
	private boolean hasAllPermissionsGranted(@NonNull int[] grantResults){
		for (int grantResult : grantResults){
			if (grantResult == PackageManager.PERMISSION_DENIED){
				return false;
			}
		}
		return true;
	}

	/**
	 * Runs only when the button is out and no slide is running. With 50dp at density 2 the value
	 * goes from -100 to 0 over 300 ms, and translationX = -value * 3 moves the button from 300 px
	 * right back to 0.
	 */
	public void switchIn() {
		if (isSwitchShow == false && !isSwitchOuting && !isSwitchining) {
			isSwitchining = true;
			float targetValue = -IUtil.dip2px(getActivity(), 50);
			float startValue = 0;
			ValueAnimator animator = ValueAnimator.ofFloat(targetValue, startValue);
			animator.setTarget(floatAdV);
			animator.setDuration(300).start();
			animator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					isSwitchShow = true;
					isSwitchining = false;
					// Scrolling restarted during the slide, so the button goes straight back out.
					if (isScrolling) {
						switchOut();
					}
				}
			});
			animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animator) {
					ViewHelper.setTranslationX(floatAdV, -(float) animator.getAnimatedValue() * 3);
				}
			});
		}

	}


	/**
	 * Mirror of switchIn: at density 2 the value runs 0 to -100, so translationX grows from 0 to
	 * 300 px to the right.
	 */
	public void switchOut() {
		if (isSwitchShow && !isSwitchOuting && !isSwitchining) {
			isSwitchOuting = true;
			float startValue = 0;
			float targetValue = -IUtil.dip2px(getActivity(), 50);
			ValueAnimator animator = ValueAnimator.ofFloat(startValue, targetValue);
			animator.setTarget(floatAdV);
			animator.setDuration(300).start();
			animator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					isSwitchShow = false;
					isSwitchOuting = false;
					// Scrolling stopped while the button was leaving, so it comes back.
					if (!isScrolling) {
						switchIn();
					}
				}
			});
			animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animator) {
					ViewHelper.setTranslationX(floatAdV, -(float) animator.getAnimatedValue() * 3);
				}
			});
		}

	}

	/**
	 * msg.what is the tab index: 1 attaches users and hides the button and prompt, anything else
	 * attaches posts and shows the button only when is_open_post is 1. Each branch refreshes
	 * before attaching.
	 */
	android.os.Handler handler = new android.os.Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			hideListEmptyView();
			if(msg.what == 1){
				userAdapter.refresh();
				listview.setAdapter(userAdapter);
				floatAdV.setVisibility(View.GONE);
				tab = 1;
				toastItem.setVisibility(View.GONE);
				toastBox.setVisibility(View.GONE);
				openLocation.setVisibility(View.GONE);
				paddingView.setVisibility(View.GONE);
				locationVtem.setVisibility(View.GONE);
				// Same page-1 rule as the posts callback, with the users message and no loading
				// dialog to dismiss.
				userAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
					@Override
					public void onLoadSuccess(Task task, int lastPage) {
						if (task.getResult().success()) {
							if (lastPage == 1) {
								if (task.getResult().getList().size() > 0) {
									hideListEmptyView();
								} else {
									setListEmptyView("没有发现附近的人，邀请好友一起玩吧");
								}
							}
						} else {
							setListEmptyView("没有发现附近的人，邀请好友一起玩吧");
						}
					}
				});
			}else {
				dynamicAdapter.refresh();
				listview.setAdapter(dynamicAdapter);
				if ("1".equals(obj.getString("is_open_post"))) {
					floatAdV.setVisibility(View.VISIBLE);
				} else {
					floatAdV.setVisibility(View.GONE);
				}
				tab = 0;
			}
			// Position 4 is the fifth header, the empty view, so the list opens just below the top
			// blocks, wrap layout, tab bar and prompt.
			listview.setSelection(4);
		}
	};

	@Override
	public void onTabChange(int tab) {
		handler.sendEmptyMessageAtTime(tab,100);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// While a header is still first and the tab bar has not left its parent, tabs reset in
		// place and the pinned location item hides; otherwise tabs go to tabsLayout and the item
		// follows hasLocation.
		if (!tabs.isOutParent() && firstVisibleItem+1 <= listview.getHeaderViewsCount()) {
			tabs.nearResetTabs();
			locationVtem.setVisibility(View.GONE);
		} else {
			tabs.nearTabsAddTo(tabsLayout);
			locationVtem.setVisibility(hasLocation() ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// isScrolling is set after the slide starts, and the slide's end callback reads it to
		// reverse if needed, so the button ends matching the final scroll state.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			switchIn();
			isScrolling = false;
		} else {
			switchOut();
			isScrolling = true;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Keyed by the simple class name, the same key onStop removes.
		bus.registerListener("near_post", getClass().getSimpleName(), new OnEventListener() {
			@Override
			public boolean doInUI(Event event) {
				dynamicAdapter.refresh();
				return super.doInUI(event);
			}
		});
	}

	@Override
	public void onStop() {
		super.onStop();
		bus.unregisterListener("near_post", getClass().getSimpleName());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A fix still on its way finds no screen to fill.
		if (mLocationClient != null) {
			mLocationClient.stop();
		}
	}
}
