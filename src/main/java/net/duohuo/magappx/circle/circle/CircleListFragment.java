/*
 * Shows a paged info list filtered by a circle category chosen from tabs. onActivityCreated adds a
 * header container and a spacer to the list, then asks the recommend endpoint for top views and
 * the category config. The first category's id goes to updateCatId, which sets the adapter's
 * cat_id and loads a page. Picking a tab stores its id in catId and posts a message; the handler
 * refreshes the list for that id and sets isSize. The adapter's refresh override then re-requests
 * the categories, rebuilds the tab header and compares the new count with siez. After a successful
 * page load with two or more categories, a scroll listener pins the tabs into tabsLayout once the
 * list scrolls past its headers.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.circle.model.CircleListItem;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.view.CircleTabHeadView;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

public class CircleListFragment extends TabFragment implements CircleTabHeadView.OnStringTabChangeListener{
    @BindView(R.id.navi_title)
    TextView naviTitle;
    @BindView(R.id.navi_action)
    View naviActionV;

    @BindView(R.id.listview)
    MagListView listView;


    /**
     * Paged loader for the info list; its cat_id parameter decides which category is shown, and
     * its refresh override also reloads the categories.
     */
    DataPageAdapter adapter;
    /**
     * Category id last picked from the tabs; the handler and refreshNetData reload the list with
     * it.
     */
    String  catId;
    int siez = 0;  //切换值
    int refreshSize = 0;  //刷新值
    /**
     * Set by the handler after a tab-driven reload. refreshNetData reads it to choose between
     * resizing the tabs and reloading the category, and clears it only in the resize branch.
     */
    boolean isSize = false;
    @BindColor(R.color.grey_bg)
    int grey_bg;

    @BindView(R.id.navi_tabs)
    LinearLayout naviTabs;

    @BindView(R.id.tabs_box)
    ViewGroup tabsLayout;



    /**
     * Header container that DataViewUtil fills with the views built from the 'tops' array of the
     * recommend response.
     */
    LinearLayout topLayout;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's XML layout params are not resolved against
        // container.
        View view = inflater.inflate(R.layout.circle_frament_list,null);
        ButterKnife.bind(this, view);
        return view;
    }
    /**
     * Category tab strip; it becomes a list header only when there are two or more categories, and
     * the scroll listener moves it into tabsLayout.
     */
    private CircleTabHeadView tabs;
    /**
     * Categories parsed from 'cats_config'. It is null until a recommend response with categories
     * arrives, and onTabStringChange and the load callback both read it.
     */
    List<CircleListItem> listItem;





    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        naviTitle.setText(getResources().getString(R.string.tab_circle));

        // Headers go in order: top container, spacer line, then the tabs once the response
        // arrives, so the tabs end up as the last header.
        topLayout=new LinearLayout(getActivity());
        topLayout.setOrientation(LinearLayout.VERTICAL);
        View listPading = View.inflate(getActivity(), R.layout.listv_item_line,null);
        tabs = new CircleTabHeadView(getActivity());
        tabs.setOnStringTabChangeListener(CircleListFragment.this);


        listView.addHeaderView(topLayout);
        listView.addHeaderView(listPading);
        listView.setBackgroundResource(R.color.white);



        Net request=Net.url("https://api.example/mag/circle/v1/circle/circleRecommend");
        request.showProgress(false);
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    return;
                }
                JSONArray  top =result.json().getJSONArray("tops");
                // The top views are added and the categories read only when 'tops' has entries; if
                // it is missing or empty, updateCatId is not called from here.
                if (top == null  || top.size() == 0){

                }else {
                    DataViewUtil.addView(topLayout,top);
                    JSONArray cats = result.json().getJSONArray("cats_config");
                    if (cats == null || cats.size() == 0) {
                        return;
                    }
                    listItem = JSON.parseArray(cats.toJSONString(),CircleListItem.class);
                    // siez keeps the category count from the first load, e.g. 4 categories gives
                    // siez 4, which refreshNetData later compares with refreshSize.
                    siez = listItem.size();
                    // Loads the first category with next() rather than refresh(), so
                    // refreshNetData is not triggered on this first load.
                    updateCatId(listItem.get(0).getCatId(),false);

                    // With a single category no tab header is added and the tabs are cleared with
                    // null.
                    if(listItem.size()>1){
                        listView.addHeaderView(tabs.getRootView());
                        tabs.setTabs(listItem);
                    }else {
                        tabs.setTabs(null);
                    }
                }

            }
        });
        adapter=new DataPageAdapter(getActivity(), "https://api.example/mag/info/v2/info/infoListByCatId","info_item"){
            @Override
            public void refresh() {
                // super.refresh runs first, so the list reload starts before the category request
                // is sent.
                super.refresh();
                refreshNetData();
            }
        };
        listView.setAdapter(adapter);
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // listItem is read here, and stays null until a recommend request has
                // filled it.
                if(task.getResult().success()&&listItem!=null&&listItem.size()>1){
                    // ListView keeps one scroll listener, so each successful load replaces the
                    // previous listener rather than adding another.
                    listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(AbsListView view, int scrollState) {

                        }
                        @Override
                        public void onScroll(AbsListView v, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                            // Pins the tabs when isOutParent(0) is true or when the first visible
                            // row reaches the last header. With three headers, a first visible row
                            // of 2 or more pins them; otherwise resetTabs puts them back.
                            if (tabs.isOutParent(0) || firstVisibleItem >= listView.getHeaderViewsCount() - 1) {
                                tabs.tabsAddTo(tabsLayout);//添加标签
                            } else {
                                tabs.resetTabs();
                            }
                        }
                    });
                }

            }
        });


    }



    /**
     * Re-requests the categories after every list refresh and rebuilds the tab header from the new
     * list.
     */
    public void refreshNetData(){
        Net request=Net.url("https://api.example/mag/circle/v1/circle/circleRecommend");
        request.showProgress(false);
        request.get(new Task<Result>() {

            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    return;
                }
                JSONArray cats = result.json().getJSONArray("cats_config");
                if (cats == null) {
                    return;
                }
                // Unlike the first load, an empty array still replaces listItem here, leaving zero
                // categories and no tab header.
                listItem = JSON.parseArray(cats.toJSONString(),CircleListItem.class);
                refreshSize = listItem.size();
                // Removing the tabs header before re-adding it keeps it from being added twice and
                // keeps it last among the headers.
                listView.removeHeaderView(tabs.getRootView());
                if(listItem.size()>1){
                    listView.addHeaderView(tabs.getRootView());
                    tabs.setTabs(listItem);
                }else {
                    tabs.setTabs(null);
                }
                // After a tab-driven reload: if the count shrank, e.g. siez 4 and refreshSize 3,
                // TabSize gets the old count 4 and siez becomes 3. Otherwise catId is loaded again
                // with next().
                if(isSize){
                    if(refreshSize<siez){
                        tabs.TabSize(siez);
                        siez = refreshSize;
                        isSize = false;
                    }else{
                        updateCatId(catId,false);
                    }
                }

            }
        });
    }



    /**
     * Sets cat_id, then either refreshes (isRefersh true, which also runs refreshNetData through
     * the override) or loads the next page with the current parameters.
     */
    public void updateCatId(String catId,boolean isRefersh){
        adapter.param("cat_id",catId);
        if(isRefersh){
            adapter.refresh();
        }else  {
            adapter.next();
        }
    }

    /**
     * Opens the search screen only when SiteConfig has a non-empty seekUrl; otherwise the tap does
     * nothing.
     */
    @OnClick(R.id.navi_action)
    public void onNavActionClick(View v) {

        SiteConfig siteConfig = Ioc.get(SiteConfig.class);
        if (!TextUtils.isEmpty(siteConfig.seekUrl)) {
            UrlSchemeProxy.search(getActivity()).url(siteConfig.seekUrl).go();
        }
    }
    /**
     * Runs on the main thread. It refreshes the list for catId, sets isSize so the category reload
     * checks the count, and selects the last header so the tabs sit at the top.
     */
    Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            updateCatId(catId,true);
            isSize = true;
            listView.setSelection(listView.getHeaderViewsCount()-1);
        }
    };



    @Override
    public void onTabStringChange(int current, String tab) {
        this.catId = tab;
        if(listItem.size()>1 ){
            handler.sendEmptyMessageAtTime(current,100);
        }

    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending tab messages so the handler does not touch the list after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null);

    }
}
