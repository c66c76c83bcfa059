/*
 * Nearby tab screen that lists posts or people near the user's position. onActivityCreated checks
 * the location permission and asks for it if it is lacking. In both cases it then starts a Baidu
 * location fix, and the fix fills locationBean and calls init. init builds two paged adapters
 * (posts and people), five list headers and the sex filter. Tab changes go through the handler,
 * which swaps the list adapter and records the choice in tab. Scrolling pins the tabs to the top
 * bar and slides the floating post button out and back, with three flags letting only one slide
 * run at a time.
 */
package net.duohuo.magappx.chat.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.umeng.socialize.utils.ContextUtil;

import java.util.List;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.dialog.IDialog;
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
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;

@FragmentSchemeName("nearby")
public class NearByFragment extends TabFragment implements ShowListHeadTab.OnTabChangeListener, AbsListView.OnScrollListener {

    @BindView(R.id.listview)
    MagListView listview;

    /**
     * Location banner in the pinned top bar; it shows only while location permission is lacking
     * and the tabs are pinned (see onScroll).
     */
    @BindView(R.id.location_item)
    View locationVtem;

    TextView openLocation;

    View toastBox;
    View toastItem;
    View paddingView;

    @BindView(R.id.float_ad)
    FrescoImageView floatAdV;

    @BindView(R.id.floatButton)
    ImageView floatAd;

    @Inject
    EventBus bus;

    private LocationClient mLocationClient;

    LocationClientOption option;

    /**
     * Holds the last fix; a coordinate equal to Double.MIN_VALUE, which the location callback
     * treats as a failed fix, is sent to the server as an empty string.
     */
    private LocationBean locationBean = new LocationBean();

    private static final int PERMISSION_REQUEST_CODE = 1;

    private CustomerDialog mDialog;

    JSONObject obj = new JSONObject();//频道信息

    ImageView listEmptyImage;
    ViewGroup emptyView;
    TextView listEmptyText;
    View listEmptyView;

    /**
     * Selected tab: 0 shows posts through dynamicAdapter, 1 shows people through userAdapter; the
     * sex filter reads it to pick which adapter to reload.
     */
    int tab = 0;

    DataPageAdapter dynamicAdapter;//动态

    DataPageAdapter userAdapter;//人

    @BindView(R.id.navigator_bar)
    ViewGroup viewGroup;

    @BindView(R.id.tabs_box)
    ViewGroup tabsLayout;

    ShowListHeadTab tabs;
    LinearLayout topLayout;
    private NearByBottomDialog dialog;

    /**
     * Animation flags for floatAdV: isSwitchining and isSwitchOuting mark a slide in progress,
     * isSwitchShow whether the button rests on screen (it starts shown), and isScrolling the last
     * scroll state, which is read when a slide ends.
     */
    boolean isSwitchining = false;

    boolean isSwitchOuting = false;

    boolean isSwitchShow = true;

    boolean isScrolling = false;

    View toastLocationView;//顶部没有定位的view

    /**
     * Starts true so the first page-1 load of posts fills the top operation area and the float
     * button; the posts adapter's refresh clears it, so later reloads skip that step.
     */
    boolean isLocation = true;//是否获取地理位置

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_list_tab_activity, null);
        ButterKnife.bind(this, view);
        // Fills the @Inject field bus, which onActivityCreated needs before it calls clearEvents.
        ProxyTool.inject(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewGroup.setVisibility(View.GONE);
        floatAd.setVisibility(View.GONE);
        // Drops any queued near_post events before onResume starts listening for them.
        bus.clearEvents("near_post");
        mDialog = new CustomerDialog(getActivity(), "加载中...");
        dialog = new NearByBottomDialog(getActivity());
        listview.setBackgroundResource(R.color.grey_bg);

        // The rest of the screen waits on this, because init runs only after a location fix
        // arrives.
        getPermission();
    }

    /**
     * Called from the location callback once locationBean holds a fix, so both adapters start with
     * those coordinates.
     */
    public void init() {
        dynamicAdapter = new DataPageAdapter(getActivity(), "https://app.example/mag/user/v1/User/catNearActivityPage", ShowItem.class, ShowItemDataView.class) {
            // Every reload of posts marks the first load as done and checks the permission banner
            // again before fetching, so a reload after permission is granted hides the banner.
            public void refresh() {
                isLocation = false;
                isShowLocation();
                super.refresh();
            }
        };
        dynamicAdapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                List list = null;
                if (result.success()) {
                    JSONArray jsonArray = (JSONArray) result.json().getJSONArray("list");
                    if ((JSONObject) result.get("channel_info") != null) {
                        obj = (JSONObject) result.get("channel_info");
                    }
                    list = TypeBean.parseList(jsonArray.toJSONString(), ShowItem.class);
                }
                return list;
            }
        });
        // Each coordinate is checked on its own: a longitude of 120.1 is sent as 120.1, one equal
        // to Double.MIN_VALUE as an empty string. Sex 0 is the starting filter until the bottom
        // dialog picks another.
        dynamicAdapter.param("lng", locationBean.getLongitude() != Double.MIN_VALUE ? locationBean.getLongitude() : "");
        dynamicAdapter.param("lat", locationBean.getLatitude() != Double.MIN_VALUE ? locationBean.getLatitude() : "");
        dynamicAdapter.param("sex", 0);
        dynamicAdapter.cache();
        dynamicAdapter.next();
        dynamicAdapter.set("isShowLine", "true");
        dynamicAdapter.hideProgress();

        //顶部运营配置
        topLayout = new LinearLayout(getActivity());
        topLayout.setOrientation(LinearLayout.VERTICAL);

        View tabfragment = LayoutInflater.from(getActivity()).inflate(R.layout.dataview_wrap_layout_q, null);

        tabs = new ShowListHeadTab(getActivity());
        tabs.setVisible(View.INVISIBLE);
        tabs.setOnTabChangeListener(NearByFragment.this);
        tabs.setVisible(View.VISIBLE);

        toastLocationView = (View) View.inflate(getActivity(), R.layout.list_head_nearby_toast, null);
        openLocation = (TextView) toastLocationView.findViewById(R.id.open_location);
        toastItem = (View) toastLocationView.findViewById(R.id.toast_item);
        toastBox = (View) toastLocationView.findViewById(R.id.toast_box);
        paddingView = (View) toastLocationView.findViewById(R.id.padding_view);
        openLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLocationClick();
            }
        });

        //空视图
        listEmptyView = (View) LayoutInflater.from(getActivity()).inflate(R.layout.include_list_empty, null);
        emptyView = (ViewGroup) listEmptyView.findViewById(R.id.listview_empty);
        listEmptyImage = (ImageView) listEmptyView.findViewById(R.id.list_empty_image);
        listEmptyText = (TextView) listEmptyView.findViewById(R.id.list_empty_text);
        hideListEmptyView();

        // Header order fixes the list positions: topLayout 0, tabfragment 1, tabs 2,
        // toastLocationView 3, listEmptyView 4; the handler's setSelection(4) and the header count
        // in onScroll depend on it.
        listview.addHeaderView(topLayout);
        listview.addHeaderView(tabfragment);
        listview.addHeaderView(tabs.getRootView());
        listview.addHeaderView(toastLocationView);
        listview.addHeaderView(listEmptyView);


        // People list with the same coordinates and filter plus step 20; it stays off screen until
        // tab 1 is chosen.
        userAdapter = new DataPageAdapter(getActivity(), "https://app.example/mag/user/v1/UserNotify/userNearbyList", NearByUserInfo.class, NearPeopleDataView.class);
        userAdapter.cache();
        userAdapter.hideProgress();
        userAdapter.param("lng", locationBean.getLongitude() != Double.MIN_VALUE ? locationBean.getLongitude() : "");
        userAdapter.param("lat", locationBean.getLatitude() != Double.MIN_VALUE ? locationBean.getLatitude() : "");
        userAdapter.param("sex", 0);
        userAdapter.param("step", 20);
        userAdapter.next();

        // Posts are the default list, matching tab = 0.
        listview.setAdapter(dynamicAdapter);
        listview.setOnScrollListener(this);

        // Only page 1 decides the empty state and closes the loading dialog; a failed load of any
        // page shows the empty message.
        dynamicAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                if (task.getResult().success()) {
                    if (page == 1) {
                        if (task.getResult().getList().size() > 0) {
                            hideListEmptyView();
                        } else {
                            setListEmptyView("暂无更多附近动态");
                        }
                        mDialog.dismiss();
                        // True only until the first refresh, so the operation config and the float
                        // button come from the first successful page 1 alone.
                        if (isLocation) {
                            loadAd();
                            JSONArray top = (JSONArray) task.getResult().json().getJSONArray("operate_config_info");
                            DataViewUtil.addView(topLayout, top);
                        }
                    }
                } else {
                    setListEmptyView("暂无更多附近动态");
                    mDialog.dismiss();
                }
            }
        });

        isShowLocation();

        tabs.setOnScreenListener(new ShowListHeadTab.OnScreenListener() {
            @Override
            public void onScreen() {
                dialog.show();
            }
        });

        // The chosen sex goes to whichever list is showing and reloads it; the other list keeps
        // its old filter.
        dialog.getSex(new NearByBottomDialog.onSexChosen() {
            @Override
            public void setSex(int sex) {
                if (tab == 0 && dynamicAdapter != null) {
                    dynamicAdapter.param("sex", sex);
                    dynamicAdapter.refresh();
                } else if (userAdapter != null) {
                    userAdapter.param("sex", sex);
                    userAdapter.refresh();
                }
            }
        });
    }


    /**
     * Shows the floating post button when the channel info has is_open_post "1". A tap first
     * requires login. Then a to_circle_id that is neither "0" nor empty opens the post composer
     * for that circle with the current coordinates; any other value opens the group tree so a
     * circle can be chosen.
     */
    public void loadAd() {
        if ("1".equals(obj.getString("is_open_post"))) {
            floatAdV.setVisibility(View.VISIBLE);
            floatAdV.loadView(obj.getString("post_thumb_src"), R.color.transparent);
            floatAdV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                        @Override
                        public void onLogin() {
                            if (!"0".equals(obj.getString("to_circle_id")) && !TextUtils.isEmpty(obj.getString("to_circle_id"))) {//发布

                                UrlSchemeProxy.showPost(getActivity()).addPicFromPick(false)
                                        .circle_id(obj.getString("to_circle_id"))
                                        .circleTitle(obj.getString("to_circle_name"))
                                        .type("near")
                                        .latitude(locationBean.getLatitude())
                                        .longitude(locationBean.getLongitude())
                                        .goForResult(4102);

                            } else {//选择栏目
                                UrlScheme.toUrl(getActivity(), UrlScheme.appcode + "://groupTree?type=1");
                            }
                        }
                    });

                }
            });
        } else {
            floatAdV.setVisibility(View.GONE);
        }
    }


    /**
     * 点击去开去位置服务
     */
    @OnClick(R.id.listview_empty)
    public void openLocationClick() {
        try {
            Intent localIntent = new Intent();
            localIntent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", ContextUtil.getPackageName(), null));
            startActivityForResult(localIntent, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否缺少位置权限
     */
    private boolean hasLocation() {
        PermissionsChecker mPermissionsChecker = new PermissionsChecker(getContext());
        boolean isCamera;
        isCamera = mPermissionsChecker.judgePermissions(PERMISSIONS);
        return isCamera;
    }

    /**
     * Shows the empty image and message inside the listEmptyView header with a grey list
     * background; hideListEmptyView hides them and restores white.
     */
    private void setListEmptyView(String text) {
        emptyView.setVisibility(View.VISIBLE);
        listEmptyImage.setVisibility(View.VISIBLE);
        listEmptyText.setVisibility(View.VISIBLE);
        listEmptyImage.setImageResource(R.drawable.icon_nearby_default);
        listEmptyText.setText(text);
        listview.setBackgroundResource(R.color.grey_bg);
    }


    private void hideListEmptyView() {
        emptyView.setVisibility(View.GONE);
        listEmptyImage.setVisibility(View.GONE);
        listEmptyText.setVisibility(View.GONE);
        listview.setBackgroundResource(R.color.white);
    }


    /**
     * Both fine and coarse location are checked and requested together.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,

    };

    /**
     * Shows the loading dialog, which the posts load callback dismisses after page 1, and asks for
     * a GPS fix in bd09ll coordinates. The first non-null fix builds the screen through init and
     * stops the client. A fix at Double.MIN_VALUE still goes on to init but first shows a failure
     * toast, so the lists load with empty coordinates.
     */
    private void initLocation() {
        mDialog.show();
        mLocationClient = new LocationClient(getContext());
        option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation != null) {
                    if (bdLocation.getLatitude() == Double.MIN_VALUE || bdLocation.getLongitude() == Double.MIN_VALUE) {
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
     * Request code 1 matches the check in onRequestPermissionsResult; when permission is already
     * held, location starts at once.
     */
    private void getPermission() {
        PermissionsChecker mPermissionsChecker = new PermissionsChecker(getContext());
        if (mPermissionsChecker.judgePermissions(PERMISSIONS)) {
            requestPermissions(PERMISSIONS, 1);
        } else {
            initLocation();
        }
    }

    /**
     * Runs for every request code, both 100 from the settings page and 4102 from the post
     * composer.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Locates again and reloads posts only if permission is granted now. Returning from settings without
        // granting changes nothing.
        if (!hasLocation()) {
            relocate();
        }
    }

    /**
     * Uses a fresh client with the option that initLocation set, and it touches both adapters, so
     * initLocation and init must have run first. It updates the coordinates on both adapters but
     * reloads only posts; people pick up the new values at their next refresh, for example when
     * tab 1 is chosen again.
     */
    private void relocate() {
        final LocationClient client = new LocationClient(getContext());
        client.setLocOption(option);
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation != null) {
                    locationBean.setLatitude(bdLocation.getLatitude());
                    locationBean.setLongitude(bdLocation.getLongitude());
                    dynamicAdapter.param("lng", locationBean.getLongitude() != Double.MIN_VALUE ? locationBean.getLongitude() : "");
                    dynamicAdapter.param("lat", locationBean.getLatitude() != Double.MIN_VALUE ? locationBean.getLatitude() : "");
                    userAdapter.param("lng", locationBean.getLongitude() != Double.MIN_VALUE ? locationBean.getLongitude() : "");
                    userAdapter.param("lat", locationBean.getLatitude() != Double.MIN_VALUE ? locationBean.getLatitude() : "");
                    dynamicAdapter.refresh();
                    client.stop();
                }
            }
        });
        client.start();
    }

    /**
     * 是否显示位置消息
     */
    private void isShowLocation() {
        toastItem.setVisibility(hasLocation() ? View.VISIBLE : View.GONE);
        toastBox.setVisibility(hasLocation() ? View.VISIBLE : View.GONE);
        openLocation.setVisibility(hasLocation() ? View.VISIBLE : View.GONE);
        paddingView.setVisibility(hasLocation() ? View.VISIBLE : View.GONE);
        locationVtem.setVisibility(hasLocation() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Location starts whether or not the user granted; a denial only adds a toast.
        if (requestCode == 1 && hasAllPermissionsGranted(grantResults)) {

        } else {
            showToast("位置权限已被禁止");
        }
        initLocation();
    }

    /**
     * Returns false at the first denied entry; an empty result array counts as all granted.
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 显示浮动布局
     */
    public void switchIn() {
        if (isSwitchShow || isSwitchOuting || isSwitchining) {
            return;
        }
        isSwitchining = true;
        ValueAnimator animator = ValueAnimator.ofFloat((float) (-IUtil.dip2px(getActivity(), 50)), 0);
        animator.setTarget(floatAdV);
        animator.setDuration(300).start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isSwitchShow = true;
                isSwitchining = false;
                if (isScrolling) {
                    switchOut();
                }
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewHelper.setTranslationX(floatAdV, -(float) animation.getAnimatedValue() * 3);
            }
        });

    }


    /**
     * Mirror of switchIn: translationX goes from 0 to three times 50dp (300 px at density 2),
     * moving the button off to the right. It returns early unless the button is fully shown and no
     * slide is running, and if scrolling stopped during the slide the button comes back in.
     */
    public void switchOut() {
        if (!isSwitchShow || isSwitchOuting || isSwitchining) {
            return;
        }
        isSwitchOuting = true;

        ValueAnimator animator = ValueAnimator.ofFloat(0, (float) (-IUtil.dip2px(getActivity(), 50)));
        animator.setTarget(floatAdV);
        animator.setDuration(300).start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isSwitchShow = false;
                isSwitchOuting = false;
                if (!isScrolling) {
                    switchIn();
                }
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewHelper.setTranslationX(floatAdV, -(float) animation.getAnimatedValue() * 3);
            }
        });

    }

    @Override
    public void onTabChange(int tab) {
        // The tab index travels as the message's what, so handleMessage treats 1 as people and any
        // other value as posts.
        handler.sendEmptyMessageAtTime(tab, 100);
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Pins the tabs to the top bar once they leave their header slot or the list scrolls past
        // every header; with five headers, firstVisibleItem 5 gives 6 > 5. Otherwise the tabs go
        // back to their header place and the top-bar banner hides.
        if (tabs.isOutParent() || firstVisibleItem + 1 > listview.getHeaderViewsCount()) {
            tabs.nearTabsAddTo(tabsLayout);
            locationVtem.setVisibility(hasLocation() ? View.VISIBLE : View.GONE);
        } else {
            tabs.nearResetTabs();
            locationVtem.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // 0 is AbsListView.SCROLL_STATE_IDLE. isScrolling is set after the call, and the end
        // listeners read it later, so a slide that ends after the state changed turns around.
        if (scrollState == 0) {
            switchIn();
            isScrolling = false;
        } else {
            switchOut();
            isScrolling = true;
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Clears the previous tab's empty message; the new list's page 1 sets it again if
            // needed.
            hideListEmptyView();
            if (msg.what == 1) {
                // While people are shown, the location banner and the float button are hidden.
                userAdapter.refresh();
                listview.setAdapter(userAdapter);
                floatAdV.setVisibility(View.GONE);
                tab = 1;
                toastItem.setVisibility(View.GONE);
                toastBox.setVisibility(View.GONE);
                openLocation.setVisibility(View.GONE);
                paddingView.setVisibility(View.GONE);
                locationVtem.setVisibility(View.GONE);
                // The empty state for people follows page 1, or any failed load.
                userAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                    @Override
                    public void onLoadSuccess(Task task, int page) {
                        if (task.getResult().success()) {
                            if (page == 1) {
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
            } else {
                dynamicAdapter.refresh();
                listview.setAdapter(dynamicAdapter);
                // The float button comes back only if the stored channel info allows posting.
                if ("1".equals(obj.getString("is_open_post"))) {
                    floatAdV.setVisibility(View.VISIBLE);
                } else {
                    floatAdV.setVisibility(View.GONE);
                }
                tab = 0;
            }
            // Scrolls so that the listEmptyView header at position 4 is at the top, just past the
            // location banner, whichever tab was chosen.
            listview.setSelection(4);
        }

    };

    @Override
    public void onResume() {
        super.onResume();
        // Posts reload on each near_post event while the fragment is resumed; the listener is
        // keyed by class name so that onStop can remove it.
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
    public void onDestroyView() {
        super.onDestroyView();
        // A fix still on its way finds no screen to fill; the next view locates again.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    /**
     * Short toast through the dialog service taken from Ioc.
     */
    public void showToast(String msg) {
        Ioc.get(IDialog.class).showToastShort(getContext(), msg);
    }

}
