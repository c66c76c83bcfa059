/*
 * Inflates its view once and keeps it, so a recreated fragment view reuses the same list, tabs and
 * adapters. The circle id comes from the activity's intent, or else from the site config's tab
 * content. init then sets up the title-bar icons, the two list headers, one paged adapter per tab
 * and the first page. loadCircleInfo fills the header and title in the background. The selected
 * tab index decides which adapter is shown, refreshed and returned by getAdapter. model stays null
 * until circleInfo succeeds, and the details and post actions check for that.
 */
package net.duohuo.magappx.circle.show;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.show.dataview.ShowListHeadDataView;
import net.duohuo.magappx.circle.show.dataview.ShowListHeadTab;
import net.duohuo.magappx.circle.show.model.ShowListHeadModel;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;

/**
 * A circle's show list as a page with its own title bar: the circle header (circleInfo), the
 * "最新"/"最热" tabs, pinned under the bar once scrolled away, over the posts of each. The bar
 * searches the circle, opens its details and scrolls back to the top; the float button posts.
 */
public class ShowListFragment extends TabFragment implements ShowListHeadTab.OnTabChangeListener, AbsListView.OnScrollListener {

    @BindView(R.id.listview)
    MagListView listview;
    @BindView(R.id.tabs_box)
    ViewGroup tabsLayout;
    /**
     * The first title-bar action, turned into the search button by init.
     */
    @BindView(R.id.navi_action)
    ImageView naviAction;
    @BindView(R.id.floatButton)
    ImageView floatAdV;
    /**
     * The second title-bar action; init hides it.
     */
    @BindView(R.id.navi_action_second)
    ImageView shareV;
    /**
     * The third title-bar action; init shows it, and it opens the circle details.
     */
    @BindView(R.id.navi_action_third)
    ImageView details;

    /**
     * The inflated root, kept across onCreateView calls, so binding and init run once per fragment
     * instance.
     */
    View view;
    /**
     * Set once in onCreateView and sent with every request. It may stay null or empty when neither
     * source provides it.
     */
    String circleId;
    ShowListHeadDataView headDataView;
    /**
     * Starts as the list's last header; onScroll moves it into tabsLayout or resets it as the list
     * scrolls.
     */
    ShowListHeadTab tabs;
    /**
     * One list per tab, in the tabs' order.
     */
    DataPageAdapter[] adapters = new DataPageAdapter[2];
    /**
     * Starts at 0, the first tab. onTabChange updates it, and it indexes adapters everywhere.
     */
    int tab = 0;
    /**
     * Null until a circleInfo response succeeds and parses into a bean.
     */
    ShowListHeadModel model;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and binds; later calls return the same view, so listeners
        // and headers are not added twice.
        if (view == null) {
            view = inflater.inflate(R.layout.include_list_tab_activity, null);
            view.findViewById(R.id.navi_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
            // Binding must come before init, which uses the bound views.
            ButterKnife.bind(this, view);
            // The intent extra wins. The config's circle_id is read only when the extra is null or
            // empty.
            circleId = getActivity().getIntent().getStringExtra("circleId");
            if (TextUtils.isEmpty(circleId)) {
                SiteConfig config = Ioc.get(SiteConfig.class);
                // Without tabcontent, circleId keeps what the intent gave, possibly null or empty.
                if (config.tabcontent != null) {
                    circleId = config.tabcontent.getString("circle_id");
                }
            }
            init();
        }
        return view;
    }

    public void init() {
        naviAction.setVisibility(View.VISIBLE);
        naviAction.setImageResource(R.drawable.navi_icon_search_f);
        shareV.setVisibility(View.GONE);
        details.setVisibility(View.VISIBLE);
        details.setImageResource(R.drawable.navi_icon_detail);
        listview.setBackgroundResource(R.color.white);

        headDataView = new ShowListHeadDataView(getActivity());
        // Header order matters: the circle header is added first and the tabs second, so the tabs
        // are the last header. onTabChange and onScroll both count on this.
        listview.addHeaderView(headDataView.getRootView());
        tabs = new ShowListHeadTab(getActivity(), "最新", "最热");
        tabs.setTab(0);
        tabs.setOnTabChangeListener(this);
        listview.addHeaderView(tabs.getRootView());
        listview.setOnScrollListener(this);

        // The API order must match the tab titles' order, because a tab's index picks its adapter.
        String[] apis = new String[]{API.Show.contentNew, API.Show.contentHot2};
        for (int i = 0; i < apis.length; i++) {
            // Both adapters are built up front and keep their own pages, so a tab switch swaps
            // adapters rather than rebuilding them.
            adapters[i] = new DataPageAdapter(getActivity(), apis[i], "show_item");
            adapters[i].param("circle_id", circleId);
        }
        listview.setAutoLoad();
        // Only the selected adapter loads its first page here; the other first loads through
        // autoRefresh in onTabChange.
        listview.setAdapter(adapters[tab]);
        adapters[tab].next();
        loadCircleInfo();
    }

    private void loadCircleInfo() {
        Net net = Net.url(API.Show.circleInfo);
        net.param("circle_id", circleId);
        // No progress indicator is shown, so the list stays usable while the header loads.
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed request changes nothing: model and the header keep their previous
                // state.
                if (result.success()) {
                    model = SafeJsonUtil.parseBean(result.json(), ShowListHeadModel.class);
                    if (model != null && model.getCircle() != null) {
                        ((TextView) view.findViewById(R.id.navi_title)).setText(model.getCircle().getName());
                    }
                    // setData receives model even when parsing yielded null.
                    headDataView.setData(model);
                }
            }
        });
    }

    @Override
    public void onTabChange(int currentTab) {
        tab = currentTab;
        // A new adapter resets the list position, so the selection is set only after the swap and
        // refresh.
        listview.setAdapter(adapters[tab]);
        // The chosen tab reloads each time it is picked, even if it already holds pages.
        listview.autoRefresh();
        // Selects the last header, the tab strip. With two headers this is position 1, which
        // scrolls the circle header away and keeps the tabs at the top.
        listview.setSelection(listview.getHeaderViewsCount() - 1);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The tabs move into tabsLayout when ShowListHeadTab reports isOutParent or the first
        // visible row lies past the last header; otherwise resetTabs runs. With two headers,
        // firstVisibleItem 2 gives 3 > 2 and the tabs are placed in tabsLayout, while 1 gives 2 >
        // 2, which is false.
        if (tabs.isOutParent() || firstVisibleItem + 1 > listview.getHeaderViewsCount()) {
            tabs.tabsAddTo(tabsLayout);
        } else {
            tabs.resetTabs();
        }
    }

    @OnClick(R.id.navi_action)
    public void onNavActionClick(View view) {
        // With no circle id the search button does nothing.
        if (!TextUtils.isEmpty(circleId)) {
            UrlSchemeProxy.search(getActivity()).circleId(circleId).url(Ioc.get(SiteConfig.class).seekUrl).go();
        }
    }

    @OnClick(R.id.navi_action_third)
    public void detail() {
        // Until circleInfo succeeds, this only shows a wait toast and opens nothing.
        if (model == null || model.getCircle() == null) {
            Ioc.get(IDialog.class).showToastShort(getActivity(), "数据加载中，请稍后再试...");
            return;
        }
        Intent it = new Intent(getActivity(), ShowInfoActivity.class);
        JSONObject object = new JSONObject();
        object.put("shareCard", model.getCircle().getCardShare());
        // The circle's card share is stored and read back through fastjson's getJSONObject, then
        // passed as its string form.
        it.putExtra("shareCardData", String.valueOf(object.getJSONObject("shareCard")));
        it.putExtra("circle_id", circleId);
        // Sent as the string "4", not as a number.
        it.putExtra("type_share", "4");
        startActivity(it);
    }

    /**
     * The post sheet: shoot, pick from the album, or a long post when the circle takes them.
     */
    @OnClick(R.id.floatButton)
    public void floatButtonClick() {
        // Everything below runs inside the login callback, so the sheet is built only for a
        // logged-in user.
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // Falls back to "" while model is not loaded, so posting can still start before
                // the header arrives.
                final String circleTitle = model != null && model.getCircle() != null ? model.getCircle().getName() : "";
                ActionSheet sheet = new ActionSheet(getActivity());
                View firstV = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
                // The label reads as advanced shooting only when the site flag is exactly "1" and
                // the tab config enables the video option. Either label leads to the same case 0
                // action below.
                if ("1".equals(Ioc.get(SiteConfig.class).global_is_open_senior_shoot) && TabConfig.getInstance().isQiniu_video()) {
                    ((TextView) firstV.findViewById(R.id.name)).setText("高级拍摄");
                    ((TextView) firstV.findViewById(R.id.des)).setText("可添加滤镜美颜等效果");
                } else {
                    ((TextView) firstV.findViewById(R.id.name)).setText("拍摄");
                    ((TextView) firstV.findViewById(R.id.des)).setText("照片或小视频");
                }
                View secondV = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
                ((TextView) secondV.findViewById(R.id.name)).setText("从相册选择");
                ((TextView) secondV.findViewById(R.id.des)).setText("照片或小视频");
                View thirdV = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
                ((TextView) thirdV.findViewById(R.id.name)).setText("长文");
                ((TextView) thirdV.findViewById(R.id.des)).setText("编辑多图文");
                // The tags mark each item; the switch below handles the choices 0, 1 and 2 in this
                // order.
                firstV.setTag("0");
                secondV.setTag("1");
                thirdV.setTag("2");
                // The sheet itself is each item's click listener.
                firstV.setOnClickListener(sheet);
                secondV.setOnClickListener(sheet);
                sheet.addItemView(firstV);
                sheet.addItemView(secondV);
                // The long-post item is added only when the loaded circle has openContentText
                // equal to 1; with no model it never appears.
                if (model != null && model.getCircle() != null && model.getCircle().getOpenContentText() == 1) {
                    thirdV.setOnClickListener(sheet);
                    sheet.addItemView(thirdV);
                }
                sheet.show(getActivity());
                sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                    @Override
                    public void onAction(Integer item) {
                        switch (item) {
                            case 0:
                                // Camera and album posts start for a result with request codes
                                // 4099 and 4102. The long post starts with go and expects no
                                // result.
                                UrlSchemeProxy.showPost(getActivity()).addVideoFromCamera(true).circle_id(circleId).circleTitle(circleTitle).goForResult(4099);
                                break;
                            case 1:
                                UrlSchemeProxy.showPost(getActivity()).addPicFromPick(true).circle_id(circleId).circleTitle(circleTitle).goForResult(4102);
                                break;
                            case 2:
                                UrlSchemeProxy.longcontentPost(getActivity()).circleId(circleId).title(circleTitle).go();
                                break;
                        }
                    }
                });
            }
        });
    }

    @OnClick(R.id.navi_bar)
    public void naviBarClick() {
        // A tap on the title bar scrolls smoothly back to the first header.
        listview.smoothScrollToPosition(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, whatever its request code, refreshes only the current tab's list.
        if (resultCode == Activity.RESULT_OK) {
            adapters[tab].refresh();
        }
    }

    @Override
    public DataPageAdapter getAdapter() {
        // Always the selected tab's adapter, so callers follow tab switches.
        return adapters[tab];
    }
}
