/*
 * Shows one information channel as a paged list. The channel_id argument drives a config request
 * that fills the header area, builds the category tabs and selects the first category; after that,
 * the list loads items by category. Choosing a tab posts a handler message that sets the tab
 * parameter and reloads with that tab's id. Each batch of items is reshaped before parsing: the
 * card style pairs items into two-column rows, and other styles get a row type per item. A
 * floating button, either an ad from the index_floating slot or a button set in the channel
 * config, slides aside while the list scrolls and returns when it stops.
 */
package net.duohuo.magappx.info;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.dataview.TopBlankDataView;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.PicAd;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.NetTabHeadView;
import net.duohuo.magappx.info.model.ChanelItem;
import net.duohuo.magappx.info.model.InfoItem;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * Registered under the scheme name channelList; as the tabs' listener it receives a tab index and
 * id whenever the selection changes.
 */
@FragmentSchemeName("channelList")
public class ChanelListFragment extends TabFragment implements NetTabHeadView.OnStringTabChangeListener {

    /**
     * Inflated root kept across onCreateView calls, so inflation and init run once per fragment
     * instance.
     */
    View view;
    @BindView(R.id.listview)
    MagListView listview;
    DataPageAdapter adapter;
    AppPreference appPreference;

    /**
     * First list header; its children are rebuilt from operative_config on the first config load
     * and on each refresh that has a category.
     */
    LinearLayout topLayout;
    BeanAdapter headAdapter;
    /**
     * Starts as the channel_id argument, then holds the id of the last chosen tab, which the
     * handler sends as cat_id.
     */
    String channelId;

    private NetTabHeadView tabs;
    /**
     * Categories parsed from info_config; more than one shows the tab header and enables tab
     * switching.
     */
    List<ChanelItem> listItem;

    TopBlankDataView topBlankDataView;

    ConfigService configService;
    FrescoImageView floatAdV;

    public boolean showNavi = false;
    //切换动画
    boolean isSwitchining = false; //是否正在动画
    boolean isSwitchOuting = false;
    boolean isSwitchShow = true;
    boolean isScrolling = false;

    /**
     * Set once the index_floating ad returns at least one entry; after that, pages opened with
     * _page skip the channel button.
     */
    boolean isIndexAdShow = false;

    /**
     * Empty until the channel config arrives; while it is empty, refresh only closes the pull
     * indicator.
     */
    String catId = "";

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Index 0 sends tab=0 and any other index sends tab=2 (index 1 gives 2); then cat_id
            // becomes the id stored by onTabStringChange and the list reloads.
            if (msg.what == 0) {
                adapter.param("tab", 0);
            } else {
                adapter.param("tab", 2);
            }
            updateCatId(channelId);
        }
    };

    public ChanelListFragment() {
        // Taken from the Ioc container at construction, so loadAd can use it as soon as
        // onCreateView runs.
        configService = Ioc.get(ConfigService.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the cached root keeps the list, adapter and pending requests from the first
        // creation.
        if (view != null) {
            return view;
        }
        String _page = getArguments().getString("_page");
        view = inflater.inflate(R.layout.info_with_ad_list, null);
        floatAdV = view.findViewById(R.id.float_ad);
        this.view.setBackgroundResource(R.color.white);
        // Binding must come before init, which uses listview right away.
        ButterKnife.bind(this, view);
        ProxyTool.inject(this);
        init();

        // Only pages opened with a _page argument load the floating ad and wire the sliding here.
        if (!TextUtils.isEmpty(_page)) {

            loadAd();
            setListviewScroll();
        }
        return view;
    }

    public void setListviewScroll() {
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The idle state brings the button back; any other state, touch scroll or fling,
                // moves it aside.
                if (scrollState == SCROLL_STATE_IDLE) {
                    switchIn();
                    isScrolling = false;
                } else {
                    switchOut();
                    isScrolling = true;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * The animated value runs from minus 50 dp to 0, and the translation is minus three times that
     * value, so at density 2 the button moves from 300 px right back to 0. The call is ignored
     * while the button is shown or while either animation runs.
     */
    public void switchIn() {//出现
        if (isSwitchShow || isSwitchOuting || isSwitchining) {
            return;
        }
        isSwitchining = true;
        float start = -IUtil.dip2px(getActivity(), 50);
        float end = 0;
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setTarget(floatAdV);
        animator.setDuration(300).start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isSwitchShow = true;
                isSwitchining = false;
                // Scrolling may restart during this animation, and switchOut refuses to start
                // then, so the end state is checked again here.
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
     * Mirror of switchIn: moves the button to three times 50 dp right of its place, and is ignored
     * if the button is already hidden or animating.
     */
    public void switchOut() {
        if (!isSwitchShow || isSwitchOuting || isSwitchining) {
            return;
        }
        isSwitchOuting = true;
        float start = 0;
        float end = -IUtil.dip2px(getActivity(), 50);
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setTarget(floatAdV);
        animator.setDuration(300).start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isSwitchShow = false;
                isSwitchOuting = false;
                // If scrolling stopped mid-animation, the button comes straight back.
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

    /**
     * Only the first picture of the first ad is shown, and a click opens that ad's link through
     * the app's URL scheme handling.
     */
    public void loadAd() {
        configService.loadAd("index_floating", new Task<List<PicAd>>() {
            @Override
            public void onResult(final List<PicAd> result) {
                if (result != null && result.size() > 0) {
                    // Set before the picture is read, so the flag stays true even if the try block
                    // fails, for example on an ad without pictures.
                    isIndexAdShow = true;
                    try {
                        final PicAd ad = result.get(0);
                        Pic pic = (Pic) ad.getPics().get(0);
                        if (floatAdV != null) {
                            floatAdV.loadView(pic.getUrl(), R.color.transparent);
                            floatAdV.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UrlScheme.toUrl(getActivity(), ad.getLink());
                                }
                            });
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * Starts the channel config request and builds the adapter; no category list loads until that
     * response sets catId.
     */
    public void init() {
        channelId = getArguments().getString("channel_id");
        topLayout = new LinearLayout(getActivity());
        topLayout.setOrientation(LinearLayout.VERTICAL);

        tabs = new NetTabHeadView(getActivity());
        tabs.setOnStringTabChangeListener(this);
        // Added first, so the operative views stay above the wrap view and the tabs added later.
        listview.addHeaderView(topLayout);
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dataview_wrap_layout_q, null);

        Net channelConfigNet = Net.url("https://app.example/mag/info/v1/channel/channelConfigById");
        channelConfigNet.showProgress(false);
        channelConfigNet.param("channel_id", channelId);
        channelConfigNet.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    return;
                }
                JSONArray top = result.getData().getJSONArray("operative_config");
                topLayout.removeAllViews();
                if (top != null && top.size() > 0) {
                    DataViewUtil.addView(topLayout, top);
                }
                listItem = JSON.parseArray(result.getData().getJSONArray("info_config").toJSONString(), ChanelItem.class);
                // Removing before adding keeps each header present only once if this callback runs
                // again.
                listview.removeHeaderView(view);
                listview.addHeaderView(view);
                listview.removeHeaderView(tabs.getRootView());
                // Tabs appear only with two or more categories.
                if (listItem.size() > 1) {
                    listview.addHeaderView(tabs.getRootView());
                }

                if (ChanelListFragment.this.getActivity() instanceof MagBaseActivity) {
                    ((MagBaseActivity) ChanelListFragment.this.getActivity()).setTitle(SafeJsonUtil.getString(result.getData(), "channel_name"));
                }
                // Storing catId unblocks refresh, and updateCatId then loads the first category.
                catId = listItem.get(0).getCatId();
                updateCatId(listItem.get(0).getCatId());
                tabs.chanelSetTabs(listItem);
                //添加首页浮窗
                if (!TextUtils.isEmpty(getArguments().getString("_page")) && isIndexAdShow == true) {
                    //不加载首页浮窗广告
                } else {
                    // Reached unless a _page page already had the ad when this response arrived;
                    // is_open_button equal to 1 shows button_src and opens jump_url on click.
                    final JSONObject channelConfigJo = SafeJsonUtil.getJSONObject(result.getData(), "channel_config");
                    if (SafeJsonUtil.getInteger(channelConfigJo, "is_open_button") == 1) {
                        floatAdV.loadView(SafeJsonUtil.getString(channelConfigJo, "button_src"), R.color.transparent);
                        floatAdV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UrlScheme.toUrl(getActivity(), SafeJsonUtil.getString(channelConfigJo, "jump_url"));
                            }
                        });
                        // Wired here as well, so channel pages without _page also slide the
                        // button.
                        setListviewScroll();
                    }
                }
            }
        });

        // Refresh is overridden so no list request is sent before a category is known.
        adapter = new DataPageAdapter(getActivity(), "https://app.example/mag/info/v2/info/infoListByCatId", "info_item") {
            @Override
            public void refresh() {
                // No category yet: the pull state ends without any request.
                if (TextUtils.isEmpty(catId)) {
                    listview.onTopBack(true, "");
                } else {
                    super.refresh();
                    // Besides the list, a refresh reloads the operative header from the channel
                    // config; tabs and title stay as they are.
                    Net channelConfigNet = Net.url("https://app.example/mag/info/v1/channel/channelConfigById");
                    channelConfigNet.showProgress(false);
                    channelConfigNet.param("channel_id", getArguments().getString("channel_id"));
                    channelConfigNet.get(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            if (result.success()) {
                                JSONArray top = result.getData().getJSONArray("operative_config");
                                topLayout.removeAllViews();
                                if (top != null && top.size() > 0) {
                                    DataViewUtil.addView(topLayout, top);
                                }
                            }
                        }
                    });
                }
            }
        };

        String uniqid = getArguments().getString("uniqid");
        // When uniqid is given, it and the position argument go with every list request as uniqid
        // and tab.
        if (!TextUtils.isEmpty(uniqid)) {
            adapter.param("uniqid", uniqid);
            adapter.param("tab", getArguments().getString("position"));
        }

        adapter.hideProgress();
        // Turns each page response into TypeBean rows; a failed result yields null.
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                List list = null;
                if (result.success()) {
                    JSONArray jsonArray = result.json().getJSONArray("list");
                    String type = result.json().getString("style");

                    if (jsonArray == null) {
                        jsonArray = new JSONArray();
                    }
                    // Card style: items are grouped two per show_waterfally row, under show_item.
                    if ("kapian".equals(type)) {
                        JSONArray arrays = new JSONArray();
                        try {
                            // If the last row already shown holds a ShowItem with a single
                            // waterfall item, the first new item fills that row and leaves the
                            // batch. An empty batch or any parse error skips this step, because
                            // the exception is caught.
                            if (adapter.getValues().size() > 0 && ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData() instanceof ShowItem &&
                                    ((ShowItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData()).getWetherFallyItems().size() == 1) {
                                ((ShowItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData()).getWetherFallyItems().add(JSON.parseObject(jsonArray.getJSONObject(0).toJSONString(), ShowItem.WetherFallyItem.class));
                                jsonArray.remove(0);
                            }

                        } catch (Exception e) {

                        }
                        // startPosition equals the size, so the extra modulo term is zero; five
                        // items give the rows (0,1), (2,3) and (4).
                        int startPosition = jsonArray.size();
                        for (int i = 0; i < jsonArray.size() + (jsonArray.size() - startPosition) % 2; i += 2) {
                            JSONObject jo = new JSONObject();
                            JSONArray ziArray = new JSONArray();
                            arrays.add(jo);
                            jo.put("show_item", ziArray);
                            jo.put("_type", "show_waterfally");
                            ziArray.add(jsonArray.getJSONObject(i));
                            if (i + 1 < jsonArray.size()) {
                                ziArray.add(jsonArray.getJSONObject(i + 1));
                            }
                        }
                        jsonArray = arrays;
                    } else {
                        // The wrap layout is chosen once per load from the first page's style:
                        // weibo and pintu get the wrapped container, and other styles get none.
                        if (page == 1) {//第一页的时候进行分页布局
                            if ("weibo".equals(type) || "pintu".equals(type)) {
                                adapter.setWrapLayout(R.layout.dataview_wrap_layout_q, R.id.container);
                            } else {
                                adapter.setWrapLayout(0, 0);
                            }
                        }
                        // style_type pintu maps to pintu and normal to show_friends; otherwise an
                        // item whose style is weibo maps to weibo_from_circle_forum, and any other
                        // item keeps its own _type.
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject showItemJo = jsonArray.getJSONObject(i);
                            if ("pintu".equals(showItemJo.getString("style_type"))) {
                                showItemJo.put("_type", "pintu");
                            } else if ("normal".equals(showItemJo.getString("style_type"))) {
                                showItemJo.put("_type", "show_friends");
                            } else if ("weibo".equals(showItemJo.getString("style"))) {
                                showItemJo.put("_type", "weibo_from_circle_forum");
                            }
                        }
                    }
                    String array = jsonArray.toJSONString();
                    // Rows are parsed by their _type, with InfoItem passed to TypeBean.parseList.
                    list = TypeBean.parseList(array, InfoItem.class);
                }
                return list;
            }
        });
        listview.setAdapter(adapter);
        listview.setAutoLoad();
    }

    /**
     * Refresh goes through the override above, so while the field catId is still empty this only
     * ends the pull state.
     */
    public void updateCatId(String catId) {
        adapter.param("cat_id", catId);
        adapter.refresh();
    }

    @Override
    public void onTabStringChange(int tab, String id) {
        // Saved before posting, because the handler reads channelId; with a single category,
        // nothing reloads.
        channelId = id;
        if (listItem.size() > 1) {
            handler.sendEmptyMessageAtTime(tab, 100);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending tab messages so none reloads the adapter after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
