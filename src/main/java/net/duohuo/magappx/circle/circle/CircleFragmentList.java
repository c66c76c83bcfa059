/*
 * Shows the circle tab: a list whose header holds recommended blocks, a wrap view and, when there
 * are several categories, a row of category tabs, followed by paged info items for the selected
 * category. onActivityCreated first starts the recommend request. When that request succeeds it
 * rebuilds the headers, sets the tabs and loads the first category through updateCatId. The
 * DataPageAdapter turns each info page into typed items, pairing card-style entries for a
 * two-column layout. Tab changes go through the handler, which reloads with the stored catId and
 * scrolls back to the tabs.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CircleListItem;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.NavibarView;
import net.duohuo.magappx.common.view.NetTabHeadView;
import net.duohuo.magappx.info.model.InfoItem;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;

/**
 * 圈子tab
 */
public class CircleFragmentList extends TabFragment implements NetTabHeadView.OnStringTabChangeListener {

    @BindView(R.id.navi_tabs)
    LinearLayout naviTabs;
    @BindView(R.id.navi_title)
    TextView naviTitle;
    @BindView(R.id.navi_action)
    ImageView naviActionV;
    @BindView(R.id.listview)
    MagListView listView;
    @BindView(R.id.tabs_box)
    ViewGroup tabsLayout;
    @BindView(R.id.navibar)
    NavibarView navibarView;
    @BindView(R.id.navigator_bar)
    View normalNaviV;

    @BindColor(R.color.grey_bg)
    int grey_bg;

    SiteConfig config;
    /**
     * Categories parsed from cats_config; null until a recommend response with at least one
     * category arrives.
     */
    List<CircleListItem> listItem;
    private NetTabHeadView tabs;//tab按钮
    DataPageAdapter adapter;
    LinearLayout topLayout; //列表头部
    /**
     * Id from the last tab change; the handler reads it when it runs.
     */
    String catId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.circle_index_style_three, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A missing argument yields -1, which selects the normal navigator bar instead of the
        // navibar.
        int position = getArguments().getInt("position", -1);
        if (position >= 0) {
            navibarView.setData(position);
            navibarView.setVisibility(View.VISIBLE);
            normalNaviV.setVisibility(View.GONE);
        } else {
            navibarView.setVisibility(View.GONE);
            normalNaviV.setVisibility(View.VISIBLE);
        }
        naviTitle.setText(getResources().getString(R.string.tab_circle));
        config = Ioc.get(SiteConfig.class);
        // If the navigator_bg string is exactly FFFFFF the fb_f icon is used, otherwise fb_n.
        naviActionV.setImageResource("FFFFFF".equals(getResources().getString(R.string.navigator_bg)) ? R.drawable.fb_f : R.drawable.fb_n);
        topLayout = new LinearLayout(getActivity());
        topLayout.setOrientation(LinearLayout.VERTICAL);
        tabs = new NetTabHeadView(getActivity());
        tabs.setOnStringTabChangeListener(this);
        // topLayout is added first, so it stays the first header above the wrap view and the tabs
        // that are added later.
        listView.addHeaderView(topLayout);
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dataview_wrap_layout_q, null);
        listView.setBackgroundResource(R.color.white);

        Net netRequest = Net.url("https://magapp.example/mag/circle/v1/circle/circleRecommend");
        netRequest.showProgress(false);
        netRequest.cache();
        netRequest.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    return;
                }
                // The tops are redrawn from scratch on each successful result; an empty or absent
                // array leaves the header empty.
                JSONArray top = result.json().getJSONArray("tops");
                topLayout.removeAllViews();
                if (top != null && top.size() > 0) {
                    DataViewUtil.addView(topLayout, top);
                }
                JSONArray cats = result.json().getJSONArray("cats_config");
                // Without categories there is no cat_id, so no list page is requested.
                if (cats == null || cats.isEmpty()) {
                    return;
                }
                listItem = JSON.parseArray(cats.toJSONString(), CircleListItem.class);

                // 重新加入listview的header
                listView.removeHeaderView(view);
                listView.addHeaderView(view);
                listView.removeHeaderView(tabs.getRootView());
                // With a single category the tab row is left out, so getHeaderViewsCount() is one
                // lower for the scroll and selection logic.
                if(listItem.size() > 1){
                    listView.addHeaderView(tabs.getRootView());
                }

                // The first category is loaded up front; updateCatId needs adapter, which is only
                // assigned further down in this method.
                updateCatId(listItem.get(0).getCatId());
                tabs.setTabs(listItem);
            }
        });

        adapter = new DataPageAdapter(getActivity(), "https://magapp.example/mag/info/v2/info/infoListByCatId", "info_item");
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result,int page) {
                // A failed result returns null.
                List list = null;
                if (result.success()) {
                    JSONArray array = result.json().getJSONArray("list");
                    String type = result.json().getString("style");
                    // 无数据
                    if (array == null) {
                        array = new JSONArray();
                    }
                    if ("kapian".equals(type)) { //卡片列表处理
                        JSONArray fallyA = new JSONArray();
                        try {
                            // If the last row already shown is a card holding only one item, the
                            // first new card is moved into it, so pairs continue across pages; any
                            // exception here is ignored and the page is paired normally.
                            if (adapter.getValues().size() > 0 && ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData() instanceof ShowItem) {
                                ShowItem showItem = (ShowItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData();
                                if (showItem.getWetherFallyItems().size() == 1) {
                                    ((ShowItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData()).getWetherFallyItems().add(JSON.parseObject(array.getJSONObject(0).toJSONString(), ShowItem.WetherFallyItem.class));
                                    array.remove(0);
                                }
                            }
                        } catch (Exception e) {
                        }


                        // startPosition equals the size, so the added term is 0 and the loop steps
                        // over the array in twos. For 5 cards it builds rows (0,1), (2,3) and (4).
                        int startPosition = array.size();
                        for (int j = 0; j < array.size() + (array.size() - startPosition) % 2; j += 2) {
                            JSONObject jo = new JSONObject();
                            JSONArray ziArray = new JSONArray();
                            fallyA.add(jo);
                            jo.put("show_item", ziArray);
                            jo.put("_type", "show_waterfally");
                            ziArray.add(array.getJSONObject(j));
                            if (j + 1 < array.size())
                                ziArray.add(array.getJSONObject(j + 1));
                        }
                        array = fallyA;
                    } else { //一般列表处理
                        // The wrap layout is chosen once per refresh from the first page's style:
                        // weibo and pintu get the wrap container, other styles clear it with
                        // (0,0).
                        if (page == 1) {
                            if ("weibo".equals(type) || "pintu".equals(type)) {
                                adapter.setWrapLayout(R.layout.dataview_wrap_layout_q, R.id.container);
                            } else {
                                adapter.setWrapLayout(0, 0);
                            }
                        }
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject indo = array.getJSONObject(i);
                            // style_type is checked first: pintu and normal map to their own view
                            // types. Only after that does an item whose style is weibo become
                            // weibo_from_circle_forum; any other item keeps the _type it came
                            // with.
                            if("pintu".equals(indo.getString("style_type"))){
                                indo.put("_type", "pintu");
                            }else{
                                if ("normal".equals(indo.getString("style_type"))) {
                                    indo.put("_type", "show_friends");
                                } else if ("weibo".equals(indo.getString("style"))) {
                                    indo.put("_type", "weibo_from_circle_forum");
                                }
                            }
                        }
                    }
                    // Each entry is parsed by its _type into a TypeBean with InfoItem as the data
                    // class.
                    list = TypeBean.parseList(array.toJSONString(), InfoItem.class);
                }
                return list;
            }
        });
        adapter.cache();
        listView.setAdapter(adapter);
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                Result result = task.getResult();
                if(result.success()){
                    // The pinned-tab scroll behaviour is only installed when the tab row is a
                    // header. A new listener replaces the previous one after every successful
                    // page.
                    if(listItem.size() > 1){
                        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(AbsListView view, int scrollState) {
                            }

                            @Override
                            public void onScroll(AbsListView v, int firstVisibleItem, int visibleItemCount,
                                                 int totalItemCount) {
                                // The condition means firstVisibleItem >= header count - 1. With 3
                                // headers, once item 2 (the tab row) reaches the top, or when
                                // tabs.isOutParent(0) is true, the tabs move into tabsLayout;
                                // otherwise resetTabs is called.
                                if(tabs.isOutParent(0) || firstVisibleItem + 1 > listView.getHeaderViewsCount() - 1){
                                    tabs.tabsAddTo(tabsLayout);
                                }else{
                                    tabs.resetTabs();
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Sets cat_id on the adapter and reloads from page one, so the previous category's items are
     * replaced.
     */
    public void updateCatId(String catId) {

        adapter.param("cat_id",catId);
        adapter.refresh();
    }


    @OnClick(R.id.navi_action)
    public void onNavActionClick(View view) {
        // The jump only happens once the user is logged in.
        UserApi.afterLogin(getActivity(),new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                JSONObject jo = SafeJsonUtil.parseJSONObject(config.jump_to_forum);
                // If jump_to_forum parses to a non-empty object, its id, fid and name open the
                // post page. Any exception there is caught and nothing else happens. Otherwise the
                // group tree opens with type=1.
                if (jo != null && !jo.isEmpty()) {
                    try {
                        UrlSchemeProxy.threadPost(getContext())
                                .circleId(jo.getString("id"))
                                .fid(jo.getString("fid"))
                                .name(jo.getString("name"))
                                .go();
                    } catch (Exception e) {
                        e.getMessage();
                    }
                } else {
                    UrlScheme.toUrl(getActivity(), UrlScheme.appcode + "://groupTree?type=1");
                }
            }
        });
    }

    @Override
    public void onTabStringChange(int tab, String id) {
        catId = id;
        // Reloading is skipped when there is one category, since the tab row is then not shown.
        if(listItem.size() > 1){
            // The message's what carries the tab index, but handleMessage ignores the message and
            // uses catId, so it always loads the id from the latest change.
            handler.sendEmptyMessageAtTime(tab,100);
        }
    }
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            updateCatId(catId);
            // Scrolls so the last header, the tab row when present, sits at the top of the list.
            listView.setSelection(listView.getHeaderViewsCount() - 1);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending reload messages so no reload runs after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
