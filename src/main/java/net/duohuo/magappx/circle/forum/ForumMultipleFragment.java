/*
 * Shows a paged, refreshable list of forum threads loaded from API.Forum.threadMultiple, set up
 * entirely from the fragment arguments. onCreateView adds the header views and fills the
 * DataPageAdapter's request parameters. It then installs a data builder that tags each item with a
 * display _type or, for a flow response, packs items two per row, and starts the first page load.
 * The adapter calls onLoadSuccess after each load: it shows the server message on failure, fills
 * the top-thread header on page 1 and asks for a further page when only top threads came back.
 * Filter results arriving through onActivityResult swap the adapter's parameters via filterParams
 * and refresh the list.
 */
package net.duohuo.magappx.circle.forum;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.forum.dataview.ForumMultipleTabDataView;
import net.duohuo.magappx.circle.forum.dataview.FroumDataView;
import net.duohuo.magappx.circle.forum.dataview.ThreadListTopHeadDataView;
import net.duohuo.magappx.circle.forum.dataview.ThreadSecondEmptyDataView;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.circle.forum.model.SecondEmptyItem;
import net.duohuo.magappx.circle.forum.model.ThreadCircle;
import net.duohuo.magappx.circle.forum.model.ThreadContent;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

import org.json.JSONException;

/**
 * 综合贴子流
 */
@FragmentSchemeName(value = "forumMultiplelist")
public class ForumMultipleFragment extends TabFragment implements  DataPage.OnLoadSuccessCallBack {

    @BindView(R.id.listview)
    MagListView listview;

    /**
     * Header for top threads; stays null unless the circle config has top_forum set to "1", which
     * is why onLoadSuccess checks it before use.
     */
    ThreadListTopHeadDataView topsV;
    /**
     * Forum id from the arguments; sent as fid on every request and passed to the search screen.
     */
    String fid;

    /**
     * Pages the thread list; created in onCreateView, so it is null before the view exists.
     */
    DataPageAdapter adapter;

    String circleId;

    //保存筛选、排序、搜索等参数
    private String firstJsonStr = "";
    /**
     * Both strings hold the last filter selection so the next filter result can first clear
     * exactly those keys from the adapter.
     */
    private String secondJsonStr = "";
    private int topthread_style;
    private int topCount;
    /**
     * Carries whether page 1 returned any threads into secondEmptyDataView.
     */
    private SecondEmptyItem secondEmptyItem;
    ThreadSecondEmptyDataView secondEmptyDataView;

    /**
     * Assigned by the companion proxy's inject, which takes it from Ioc.
     */
    @Inject
    EventBus bus;
    /**
     * Updated on every load whose task has a result: true only when that result reports success.
     */
    private boolean isLoadSuccess = false;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = null;
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.view_forum_multiple_fragment, null);
            ButterKnife.bind(this, rootView);
            // Runs the proxy injection so bus is set before the rest of setup.
            ProxyTool.inject(this);
            fid = getArguments().getString("fid");
            circleId = getArguments().getString("circle_id");
            // The result argument carries the circle config: circle_index_config decides the
            // top-thread header, circle_top_count fills topCount and
            // circle_basic_information.orders supplies the sort tabs.
            JSONObject resultJson = SafeJsonUtil.parseJSONObject(getArguments().getString("result"));
            getArguments().getInt("position");
            JSONObject params = SafeJsonUtil.parseJSONObject(getArguments().getString("multiple_params"));
            topthread_style = getArguments().getInt("topthread_style");
            JSONObject circleIndexConfig = SafeJsonUtil.getJSONObject(resultJson,"circle_index_config");
            topCount = SafeJsonUtil.getInteger(resultJson, "circle_top_count");
            String orderstr = SafeJsonUtil.getString(resultJson, "circle_basic_information.orders");
            // Pull-to-refresh stays on when the refreshable argument is absent.
            listview.isRefreshAble(getArguments().getBoolean("refreshable", true));
            //            头部置顶帖

            if("1".equals(SafeJsonUtil.getString(circleIndexConfig,"top_forum"))){
                // A blank spacer header is added in both branches, so it is always the first
                // header; the top-thread header follows it only when enabled.
                listview.addHeaderView(View.inflate(getActivity(), R.layout.data_view_blank, null));
                topsV = new ThreadListTopHeadDataView(getActivity());
                listview.addHeaderView(topsV.getRootView());
            }else{
                listview.addHeaderView(View.inflate(getActivity(), R.layout.data_view_blank, null));
            }

            // Sort tabs appear only when the circle lists orders and the caller passed open_tab
            // true; a missing open_tab reads as false.
            if (!TextUtils.isEmpty(orderstr) && getArguments().getBoolean("open_tab")) {
                List<ThreadCircle.OrdersBean> orders = SafeJsonUtil.parseList(orderstr, ThreadCircle.OrdersBean.class);
                if (orders != null && orders.size() > 0) {
                    ForumMultipleTabDataView forumTabHeadView = new ForumMultipleTabDataView(getActivity());
                    forumTabHeadView.setData(orders);
                    listview.addHeaderView(forumTabHeadView.getRootView());
                    forumTabHeadView.setOnAction(new ForumMultipleTabDataView.OnAction() {

                        public int sortId;

                        @Override
                        public void onOrderChange(ThreadCircle.OrdersBean order) {
                            // Choosing a tab clears the digest filter, sets order to the tab's
                            // value and refreshes the list; a change before the adapter exists is
                            // ignored.
                            if (adapter != null) {
                                adapter.param("digest", null);
                                adapter.param("order", order.getValue());
                                adapter.refresh();
                            }
                        }
                    });
                }
            }
            // Each page is requested from API.Forum.threadMultiple, and every ForumDataItem is
            // rendered by FroumDataView.
            adapter = new DataPageAdapter(getActivity(), API.Forum.threadMultiple, ForumDataItem.class, FroumDataView.class);


            // Parameter order matters: multiple_params entries may overwrite circle_id, and fid is
            // set after them, so the argument's fid replaces any fid that multiple_params
            // supplied.
            if(!TextUtils.isEmpty(circleId)){
                adapter.param("circle_id",circleId);
            }
            if (params != null && params.size() > 0) {
                for (Map.Entry<String,Object> entry : params.entrySet()) {
                    adapter.param(entry.getKey(),entry.getValue());
                }
            }

            //传递帖子id的key值
            adapter.setKeyName("tid");
            adapter.param("fid", fid);

            adapter.hideProgress();
            adapter.setDataBuilder(new DataPage.DataBuilder() {
                @Override
                public List buildList(Result result, int page) {
                    // Returns null when the request failed or the list is empty; otherwise a
                    // TypeBean list parsed from the possibly rewritten array.
                    if (result.success()) {
                        JSONArray jsonArray = result.json().getJSONArray("list");
                        if (jsonArray.size() > 0) {
                            // Only the first item of page 1 picks the row wrapper: an untyped
                            // weibo-style item gets the dataview_wrap_layout_q wrapper, any other
                            // untyped item clears it with 0,0, and an item that already has _type
                            // leaves the wrapper as it was.
                            if(page==1){
                                JSONObject showItemJo = jsonArray.getJSONObject(0);
                                if(showItemJo.getString("_type")==null){
                                    if(showItemJo.getString("style_type")!=null && showItemJo.getString("style_type").equals("weibo")){
                                        showItemJo.put("_type","weibo");
                                        adapter.setWrapLayout(R.layout.dataview_wrap_layout_q, R.id.container);
                                    }else{
                                        adapter.setWrapLayout(0,0);
                                    }
                                }
                            }

                            // Non-flow responses keep one item per row; each untyped item gets a
                            // _type from its style_type, with title_des and unrecognised styles
                            // shown as normal, e.g. style_type friends_comment becomes _type
                            // friends_comment.
                            if(!result.json().getString("style_type").equals("flow")){
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JSONObject showItemJo = jsonArray.getJSONObject(i);
                                    if(showItemJo.getString("_type")==null) {
                                        String style_type = SafeJsonUtil.getString(showItemJo,"style_type");
                                        switch (style_type){
                                            case "normal":
                                                showItemJo.put("_type","normal");
                                                break;
                                            case "title_des":
                                                showItemJo.put("_type","normal");
                                                break;
                                            case "weibo":
                                                showItemJo.put("_type","weibo");
                                                break;
                                            case "friends":
                                                showItemJo.put("_type","friends");
                                                break;
                                            case "friends_comment":
                                                showItemJo.put("_type","friends_comment");
                                                break;
                                            default:
                                                showItemJo.put("_type","normal");
                                                break;
                                        }
                                    }
                                }
                            }else{//瀑布流处理
                                // Flow responses are packed two items to a row, each row being an
                                // object whose flow_item array holds the pair.
                                JSONArray array = new JSONArray();
                                try {
                                    // If the last row already shown holds only one flow item, the
                                    // first item of this page is moved into it so rows stay full
                                    // across pages; any exception during this check leaves the
                                    // page as it arrived.
                                    if (adapter.getValues().size()>0 && ((TypeBean)adapter.getTItem(adapter.getCount()-1)).getData() instanceof ForumDataItem && ((ForumDataItem)((TypeBean)adapter.getTItem(adapter.getCount()-1)).getData()).getFlowItem().size()==1) {
                                        ((ForumDataItem)((TypeBean)adapter.getTItem(adapter.getCount()-1)).getData()).getFlowItem().add(JSON.parseObject(jsonArray.getJSONObject(0).toJSONString(),ForumDataItem.FlowItemBean.class));
                                        jsonArray.remove(0);
                                    }
                                }catch (Exception e){

                                }
                                // startPosition ends as 0 when any items remain and as the size,
                                // giving no rows, when none do.
                                int startPosition = jsonArray.size();
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    jsonArray.getJSONObject(i);
                                    startPosition = i;
                                    break;
                                }

                                // The bound adds one when the count is odd so the last item still
                                // gets a row, e.g. 5 items give rows (0,1), (2,3) and (4), while 4
                                // items give (0,1) and (2,3).
                                for (int i = startPosition; i < jsonArray.size()+(jsonArray.size()-startPosition)%2; i+=2) {
                                    JSONObject jo = new JSONObject();
                                    JSONArray ziArray = new JSONArray();
                                    array.add(jo);
                                    jo.put("flow_item",ziArray);
                                    ziArray.add(jsonArray.getJSONObject(i));
                                    if(i+1<jsonArray.size()){
                                        ziArray.add(jsonArray.getJSONObject(i+1));
                                    }
                                }
                                jsonArray = array;
                            }
                            return TypeBean.parseList(jsonArray.toJSONString(), ForumDataItem.class);
                        }
                    }
                    return null;
                }
            });
            // Lets onLoadSuccess react to every page the adapter loads.
            adapter.addOnLoadSuccessCallBack(this);

            secondEmptyItem = new SecondEmptyItem();

            secondEmptyDataView = new ThreadSecondEmptyDataView(getActivity());

            listview.setBackgroundResource(R.color.white);
            // Requests the first page before the list is attached to the adapter.
            adapter.next();
            listview.setAutoLoad();
            listview.setAdapter(adapter);

            // Tapping the list's head view opens site search at seekUrl scoped to this forum;
            // nothing happens when no seekUrl is configured.
            listview.getHeadView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SiteConfig config = Ioc.get(SiteConfig.class);
                    if (!TextUtils.isEmpty(config.seekUrl)) {
                        UrlSchemeProxy
                                .search(getActivity())
                                .url(config.seekUrl)
                                .fid(fid)
                                .go();
                    }
                }
            });
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the list unchanged.
        if(resultCode==Activity.RESULT_OK){
            // 4105 returns new filter selections. The earlier ones are cleared and the new ones set
            // before refresh, so the reload uses only them, while 4104 only reloads.
            if(requestCode==4105){
                filterParams(true);
                // Clear, store, then apply: clearing after the strings change would drop the new
                // keys instead of the old ones.
                firstJsonStr = data.getStringExtra("firstJson");
                secondJsonStr = data.getStringExtra("secondJson");
                filterParams(false);
                adapter.hideProgress();
                adapter.refresh();
            }else if(requestCode==4104){
                adapter.hideProgress();
                adapter.refresh();
            }
        }
    }

    /**
     * Ignores tasks with no result; otherwise records success and reacts to the page that just
     * loaded.
     */
    @Override
    public void onLoadSuccess(Task task, int page) {
        if(task.getResult()!=null ) {
            this.isLoadSuccess  = task.getResult() != null && task.getResult().success();
            if(!isLoadSuccess){
                // ViewStub.inflate removes the stub from the layout, so the empty view with the
                // server message, rendered as HTML and blank when absent, is inflated only on the
                // first failed load; later failures find no stub and change nothing.
                ViewStub viewStub = (ViewStub) getView().findViewById(R.id.empty_box);
                if(viewStub !=null){
                    viewStub.inflate();
                    View view =  getView().findViewById(R.id.listview_empty);
                    String msg = TextUtils.isEmpty(task.getResult().msg())?"":task.getResult().msg();
                    ((TextView)view.findViewById( R.id.list_empty_text)).setText( Html.fromHtml(msg) );
                    view.setVisibility( View.VISIBLE );
                }
            }

            if(isLoadSuccess) {
                // When a response has top threads but an empty normal list, the adapter is marked
                // as having more and asked for the next page, so loading does not stop at a page
                // holding only top threads.
                if (SafeJsonUtil.getJSONArray(task.getResult().json(), "toplist").size() > 0 && task.getResult().getList().isEmpty()) {
                    adapter.setMore();
                    adapter.next();
                }
                // Only page 1 refreshes the top-thread header and the empty-state item.
                if (page == 1) {
                    JSONObject json = task.getResult().json();
                    if (json != null) {
                        if (topsV != null) {
                            JSONArray toplist = json.getJSONArray("toplist");
                            // A non-empty toplist is parsed into ThreadContent items and shown
                            // along with has_more_top; a missing or empty one clears the header
                            // through setData(null).
                            if (toplist != null && toplist.size() > 0) {
                                List<ThreadContent> contents = JSON.parseArray(toplist.toJSONString(), ThreadContent.class);
                                if (contents!=null &&contents.size()>=0) {
                                    topsV.setMore(SafeJsonUtil.getBoolean(json, "has_more_top"));
                                    topsV.set("topcount", 0);
                                    topsV.setStyle("forumMultiple",circleId,fid);
                                    topsV.setData(contents);
                                }
                            } else {
                                topsV.setData(null);
                            }
                        }
                        // When a circle object is present, the response's member object is copied
                        // into it, and the empty-state item records whether page 1 had any
                        // threads.
                        if (json.getJSONObject("circle") != null) {
                            JSONObject jsonObject = json.getJSONObject("circle");
                            jsonObject.put("member", json.getJSONObject("member"));
                            Boolean hasList = false;
                            JSONArray array = task.getResult().getList();
                            if (array!=null &&array.size()>0){
                                hasList = true;
                            }
                            secondEmptyItem.setHasList(hasList);
                            secondEmptyDataView.setData(secondEmptyItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Merges the keys of firstJsonStr and secondJsonStr, with the second's value winning on a
     * shared key, then sets each merged key on the adapter to its string value, or to null when
     * isEmpty is true to drop the earlier filter. Values come through optString, so non-string
     * values are sent in string form. If either string fails to parse, the stack trace is printed
     * and no parameter changes, because the merge finishes before any param call.
     */
    public void filterParams(boolean isEmpty) {
        org.json.JSONObject sumJson = new org.json.JSONObject();
        try {
            org.json.JSONObject firstJson = new org.json.JSONObject(firstJsonStr);
            Iterator<String> it1 = firstJson.keys();
            while (it1.hasNext()) {
                String key = it1.next();
                String value = firstJson.optString(key);
                sumJson.put(key, value);
            }
            org.json.JSONObject secondJson = new org.json.JSONObject(secondJsonStr);
            Iterator<String> it2 = secondJson.keys();
            while (it2.hasNext()) {
                String key = it2.next();
                String value = secondJson.optString(key);
                sumJson.put(key, value);
            }

            Iterator<String> it3 = sumJson.keys();
            while (it3.hasNext()) {
                String key = it3.next();
                String value = sumJson.optString(key);
                adapter.param(key, isEmpty ? null : value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Overrides TabFragment's accessor; returns null until onCreateView has run.
     */
    @Override
    public DataPageAdapter getAdapter() {
        return adapter;
    }
}
