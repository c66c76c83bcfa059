/*
 * Shows a paged forum thread list with two list headers (circle head and pinned threads) and a tab
 * strip that can float in containV. onActivityCreated builds a DataPageAdapter from the fragment
 * arguments; its data builder tags each raw item with a _type for its view, or packs items two per
 * row for the flow style. Each load then reaches onLoadSuccess, which shows the server message on
 * failure and fills both headers from page 1. The scroll listener moves the tabs into containV
 * once the headers scroll away, and slides containV in or out by scroll direction through Down and
 * Up.
 */
package net.duohuo.magappx.circle.forum;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.forum.dataview.ForumFragmentHeadDataView;
import net.duohuo.magappx.circle.forum.dataview.FroumDataView;
import net.duohuo.magappx.circle.forum.dataview.ThreadListTopHeadDataView;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.circle.forum.model.ForumFragmentHeadBean;
import net.duohuo.magappx.circle.forum.model.ThreadCircle;
import net.duohuo.magappx.circle.forum.model.ThreadContent;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * 贴子列表框架
 */
@FragmentSchemeName("forumThreadList")
public class ForumStyleListFragment extends TabFragment implements DataPage.OnLoadSuccessCallBack {


    public ForumStyleListFragment() {

    }

    /**
     * Paged adapter created in onActivityCreated; its data builder reshapes each response before
     * the items reach the list.
     */
    DataPageAdapter adapter;

    @BindView(R.id.listview)
    MagListView listview;

    @BindView(R.id.contain)
    LinearLayout containV;

    /**
     * Two list headers: headDataView holds the circle head and its tabs, topsV the pinned-thread
     * block filled from toplist on page 1.
     */
    ForumFragmentHeadDataView headDataView;
    ThreadListTopHeadDataView topsV;

    String name;

    /**
     * Both are replaced by the fid and circleId fragment arguments in onActivityCreated, so these
     * starting values hold only until then.
     */
    String fid = "37";
    String circleId = "112";

    int direction = -1;

    float mFirstY;

    public boolean hasdown = false;

    /**
     * First visible row seen by the previous onScroll call; comparing against it gives the scroll
     * direction.
     */
    int oldVisibleItem = 0;

    /**
     * isUpping guards the animation run by Down, isDowning the one run by Up, and isContainShow
     * records whether containV was last slid out; together they let one animation run at a time
     * and ignore repeated requests.
     */
    boolean isUpping=false;
    boolean isDowning=false;
    boolean isContainShow=false;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_forum_style_list_fragment, null);
        // Views must be bound here because onActivityCreated uses listview and containV directly.
        ButterKnife.bind(this, view);
        ProxyTool.inject(this);
        return view;
    }

    ThreadCircle circle = null;

    private boolean isLoadSuccess = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        headDataView = new ForumFragmentHeadDataView(getContext());
        topsV = new ThreadListTopHeadDataView(getContext());
        // getArguments must be non-null; fid is always sent as a param, while circle_id is sent
        // only when non-empty.
        fid = getArguments().getString("fid");
        circleId = getArguments().getString("circleId");

        adapter = new DataPageAdapter(getActivity(), "https://forum.example/mag/circle/v2/forum/forumView", ForumDataItem.class, FroumDataView.class);
        if(!TextUtils.isEmpty(circleId)){
            adapter.param("circle_id", circleId);
        }
        String uniqid = getArguments().getString("uniqid");
        // The tab param is taken from the position argument and is sent only together with uniqid.
        if(!TextUtils.isEmpty(uniqid)){
            adapter.param("uniqid", getArguments().getString("uniqid"));
            adapter.param("tab", getArguments().getString("position"));
        }
        adapter.setKeyName("tid");

        adapter.param("fid", fid);
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                if (result.success()) {
                    JSONArray jsonArray = result.json().getJSONArray("list");
                    if(jsonArray.size() > 0){

                        // Only on page 1, and only if the first item has no _type: a weibo style
                        // tags it and wraps every row in the weibo wrap layout, any other style
                        // clears the wrap layout; later pages keep what page 1 chose.
                        if(page == 1) {
                            JSONObject showItemJo = jsonArray.getJSONObject(0);
                            if(showItemJo.getString("_type") == null) {
                                if(showItemJo.getString("style_type") != null && showItemJo.getString("style_type").equals("weibo")) {
                                    showItemJo.put("_type", "weibo");
                                    adapter.setWrapLayout(R.layout.dataview_wrap_layout_q, R.id.container);
                                }else {
                                    adapter.setWrapLayout(0, 0);
                                }
                            }
                        }

                        // Flow style: leading pinned items stay single rows typed thread_top, and
                        // the rest are grouped two per row under a flow_item array.
                        if (result.json().getString("style_type").equals("flow")) {

                            JSONArray array = new JSONArray();

                            // If the last row already in the adapter holds a single flow item, the
                            // first new item fills that gap and is removed from this batch, so a
                            // row split across pages still shows two cells; any exception in these
                            // checks leaves the batch unmerged.
                            try {
                                //合并由于显示不下显示成width=1的view，为了补差
                                if (adapter.getValues().size() > 0 && ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData() instanceof ForumDataItem &&
                                        ((ForumDataItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData()).getFlowItem().size() == 1) {
                                    //最后一个只有单行的数据的，合并
                                    ((ForumDataItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData()).getFlowItem().add(JSON.parseObject(jsonArray.getJSONObject(0).toJSONString(), ForumDataItem.FlowItemBean.class));
                                    jsonArray.remove(0);
                                }
                            } catch (Exception e) {

                            }

                            // startPosition ends as the index of the first item whose is_top is
                            // not positive; pinned items are taken only from the front, and if all
                            // are pinned it stays at size so no flow rows are built.
                            int startPosition = jsonArray.size();//top置顶跳出来时的位置
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject showItemJo = jsonArray.getJSONObject(i);
                                if (showItemJo.getIntValue("is_top") > 0) {
                                    showItemJo.put("_type", "thread_top");
                                    array.add(showItemJo);
                                } else {
                                    startPosition = i;
                                    break;
                                }
                            }
                            // Pairs items from startPosition: with 4 items and item 0 pinned,
                            // startPosition is 1, the bound is 4 + 3 % 2 = 5, and i = 1 and 3 give
                            // rows [1,2] and [3]; that lone last item is what the merge step fills
                            // on the next page.
                            for (int i = startPosition; i < jsonArray.size() + (jsonArray.size() - startPosition) % 2; i += 2) {
                                JSONObject jo = new JSONObject();
                                JSONArray ziArray = new JSONArray();

                                array.add(jo);

                                jo.put("flow_item", ziArray);
                                ziArray.add(jsonArray.getJSONObject(i));
                                if (i + 1 < jsonArray.size()) {
                                    ziArray.add(jsonArray.getJSONObject(i + 1));
                                }

                            }
                            jsonArray = array;

                        } else {
                            // Other styles keep one item per row: pinned items become thread_top,
                            // and an untagged item gets its _type from style_type, with title_des
                            // shown as normal; an unmatched style_type leaves _type unset.
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject showItemJo = jsonArray.getJSONObject(i);

                                if (showItemJo.getIntValue("is_top") > 0) {
                                    showItemJo.put("_type", "thread_top");
                                } else {
                                    if (showItemJo.getString("_type") == null) {

                                        if (showItemJo.getString("style_type") != null && showItemJo.getString("style_type").equals("weibo")) {
                                            showItemJo.put("_type", "weibo");
                                        }

                                        if (showItemJo.getString("style_type") != null && showItemJo.getString("style_type").equals("friends")) {
                                            showItemJo.put("_type", "friends");
                                        }

                                        if (showItemJo.getString("style_type") != null && (showItemJo.getString("style_type").equals("normal") || showItemJo.getString("style_type").equals("title_des"))) {
                                            showItemJo.put("_type", "normal");
                                        }

                                        if (showItemJo.getString("style_type") != null && showItemJo.getString("style_type").equals("friends_comment")) {
                                            showItemJo.put("_type", "friends_comment");
                                        }

                                    }
                                }
                            }
                        }

                        return TypeBean.parseList(jsonArray.toJSONString(), ForumDataItem.class);
                    }
                }
                return null;
            }
        });
        adapter.cache();
        // After each load onLoadSuccess fills the headers or the empty box.
        adapter.addOnLoadSuccessCallBack(this);


        listview.setBackgroundResource(R.color.white);



        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Once the first visible row is past the header views, the tabs are moved into
                // containV so they stay on screen; scrolling back into the headers restores them.
                // With 2 headers, firstVisibleItem 2 gives 3 > 2, so the tabs move.
                if(firstVisibleItem+1>listview.getHeaderViewsCount()){
                    headDataView.tabsAddTo(containV);
                }else {
                    headDataView.resetTabs();
                }
                // Scrolling further down the list calls Up and scrolling back calls Down; an
                // unchanged first row calls neither.
                if (firstVisibleItem > oldVisibleItem) {
                    Up();
                }
                if (firstVisibleItem < oldVisibleItem) {
                    Down();
                }

                oldVisibleItem = firstVisibleItem;
            }
        });
        listview.setAdapter(adapter);
        // headDataView is added first, so the circle head sits above the pinned block.
        listview.addHeaderView(headDataView.getRootView());
        listview.addHeaderView(topsV.getRootView());

        // Tapping the list's own head view opens search scoped to this fid, and does nothing when
        // the site config has no seekUrl.
        View head = listview.getHeadView();
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SiteConfig config = Ioc.get(SiteConfig.class);
                if (TextUtils.isEmpty(config.seekUrl)) {
                    return;
                }
                UrlSchemeProxy.search(getActivity())
                        .url(config.seekUrl)
                        .fid(fid)
                        .go();
            }
        });

        // Requests page 1, which passes through the data builder and then onLoadSuccess.
        adapter.next();
        listview.setAutoLoad();

    }

    /**
     * Animates containV's translationY from 0 to its height over 300 ms. Skipped while it is
     * already marked shown or either animation runs; isContainShow is set at once and isUpping is
     * cleared when the animation ends.
     */
    public  void Down() {
        if(isContainShow||isDowning||isUpping){
            return;
        }
        isUpping=true;
        isContainShow=true;

        ValueAnimator animator = ValueAnimator.ofFloat(0, containV.getHeight());
        animator.setTarget(containV);
        animator.setDuration(300).start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isUpping=false;
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewHelper.setTranslationY(containV, (Float) animation.getAnimatedValue());
            }
        });
    }

    /**
     * Reverse of Down: animates containV's translationY from its height back to 0 and marks it not
     * shown, with isDowning blocking other runs until the end.
     */
    public  void Up() {
        if(!isContainShow||isDowning||isUpping){
            return;
        }
        isContainShow=false;
        isDowning=true;
        ValueAnimator animator = ValueAnimator.ofFloat( containV.getHeight(),0);
        animator.setTarget(containV);
        animator.setDuration(300).start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isDowning=false;
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewHelper.setTranslationY(containV, (Float) animation.getAnimatedValue());
            }
        });

    }


    @Override
    public void onLoadSuccess(Task task, int page) {
        // A load with no result changes nothing.
        if (task.getResult() != null) {
            isLoadSuccess = task.getResult().success();
            if (!isLoadSuccess) {
                // On failure the empty_box stub is inflated and shows the server message as HTML,
                // or empty text if there is none; once inflated the stub leaves the view tree, so
                // later failures find null and change nothing.
                ViewStub stub = (ViewStub) getView().findViewById(R.id.empty_box);
                if (stub != null) {
                    stub.inflate();
                    View view = getView().findViewById(R.id.listview_empty);
                    String txt = TextUtils.isEmpty(task.getResult().msg()) ? "" : task.getResult().msg();
                    ((TextView) view.findViewById(R.id.list_empty_text)).setText(Html.fromHtml(txt));
                    view.setVisibility(View.VISIBLE);
                }
            }
            // Headers are filled only from a successful page 1.
            if (isLoadSuccess && page == 1) {
                JSONObject json = task.getResult().json();
                if (json != null) {
                    int topCount = SafeJsonUtil.getInteger(task.getResult().json(), "topcount");
                    // topsV gets the count and parsed threads only when topcount is positive and
                    // toplist is non-empty; otherwise it is cleared with null.
                    if (topCount > 0) {
                        JSONArray toplist = json.getJSONArray("toplist");
                        if (toplist != null && toplist.size() > 0) {
                            List<ThreadContent> contents = JSON.parseArray(toplist.toJSONString(), ThreadContent.class);
                            if (contents != null && contents.size() >= 0) {
                                topsV.set("topcount", topCount);
                                topsV.setData(contents);
                            }
                        } else {
                            topsV.setData(null);
                        }
                    } else {
                        topsV.setData(null);
                    }

                    //头部小圈子
                    if (json.getJSONObject("circle") != null) {
                        JSONObject jsonObject = json.getJSONObject("circle");
                        ForumFragmentHeadBean bean = JSON.parseObject(jsonObject.toJSONString(), ForumFragmentHeadBean.class);
                        headDataView.setData(bean);
                        headDataView.getRootView().findViewById(R.id.head).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UrlSchemeProxy.forumThreadList(getActivity())
                                        .circleId(circleId)
                                        .fid(fid)
                                        .go();
                            }
                        });
                    }
                }
            }
        }
    }
}
