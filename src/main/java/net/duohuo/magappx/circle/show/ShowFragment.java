/*
 * Shows a circle's show feed under a header of circle info. The header's tabs move into a pinned
 * container once every header has scrolled off, and that container slides as the scroll direction
 * changes. onActivityCreated builds the paging adapter, whose refresh also reloads the circle
 * info. Its data builder tags "pintu" and "friends" items and, on page 1, picks a wrap layout from
 * the first item. The scroll listener calls Up or Down; these share three flags so at most one
 * slide runs at a time. loadCircleInfo fills the header and may replace circleId with the server's
 * id.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.dataview.ForumFragmentHeadDataView;
import net.duohuo.magappx.circle.forum.model.ForumFragmentHeadBean;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.circle.show.model.ShowListHeadModel;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

@FragmentSchemeName("showList")
public class ShowFragment extends TabFragment {


    @BindView(R.id.listview)
    MagListView listview;
    DataPageAdapter adapter;
    @BindView(R.id.contain)
    LinearLayout containV;
    ForumFragmentHeadDataView headDataView;
    String circleId;
    /**
     * The first visible position seen by the last onScroll; the next call compares against it to
     * find the scroll direction.
     */
    int oldVisibleItem = 0;
    /**
     * isUpping is set while Down's animation runs and isDowning while Up's runs. Either one makes
     * both methods return at once.
     */
    boolean isUpping = false;
    boolean isDowning = false;
    /**
     * True after Down has moved containV down by its height, and false after Up has moved it back
     * to zero.
     */
    boolean isContainShow = false;
    ShowListHeadModel model = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_forum_style_list_fragment, null);
        ButterKnife.bind(this, view);
        ProxyTool.inject(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This fragment reads its circle from the "circleId" argument and sends it as the
        // circle_id request parameter.
        circleId = getArguments().getString("circleId");

        listview.setBackgroundResource(R.color.white);
        headDataView = new ForumFragmentHeadDataView(getContext());

        // Overriding refresh ties the header to the list: every refresh, including the first one
        // below, also starts loadCircleInfo.
        adapter = new DataPageAdapter<ShowItem>(this.getActivity(), "https://api.example/mag/circle/v1/Show/contentNewv2", "show_item") {
            @Override
            public void refresh() {
                super.refresh();
                loadCircleInfo();
            }
        };

        adapter.param("circle_id", circleId);
        // uniqid and tab are sent only when a non-empty uniqid argument exists. tab takes the
        // "position" argument as a string.
        if(!TextUtils.isEmpty(getArguments().getString("uniqid"))){
            adapter.param("uniqid",getArguments().getString("uniqid"));
            adapter.param("tab",getArguments().getString("position"));
        }

        adapter.setDataBuilder(new DataPage.DataBuilder<ShowItem>() {

            @Override
            public List buildList(Result res, int pageIndex) {
                if (res.success()) {

                    JSONArray list = res.json().getJSONArray("list");
                    if(list != null && list.size() > 0){

                        //如果是第一页
                        if(pageIndex  == 1){

                            JSONObject dataListObj = list.getJSONObject(0);

                            //并且第一条是拼图数据
                            if(dataListObj.getString("style_type") != null && dataListObj.getString("style_type").equals("pintu")){
                                dataListObj.put("_type","pintu");

                                adapter.setWrapLayout(R.layout.dataview_wrap_layout, R.id.container);
                            }else {
                                adapter.setWrapLayout(0, 0);
                            }
                        }

                        // Tags are written into the JSON objects before serialisation so
                        // TypeBean.parseList sees them. Entries of other style types, or with
                        // none, keep their own _type.
                        for (int i = 0; i < list.size(); i++) {

                            JSONObject obj = list.getJSONObject(i);

                            //如果是拼图数据
                            if(obj.getString("style_type") != null && obj.getString("style_type").equals("pintu")){
                                obj.put("_type","pintu");
                            }

                            //如果是好友数据
                            if(obj.getString("style_type") != null && obj.getString("style_type").equals("friends")){
                                obj.put("_type", "show_friends");
                            }
                        }

                        String json = list.toJSONString();
                        return TypeBean.parseList(json, ShowItem.class);
                    }
                }
                return null;
            }
        });


        // The circle header is added before the adapter is set, so it is counted in
        // getHeaderViewsCount below.
        listview.addHeaderView(headDataView.getRootView());

        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // With a header count of 1, first visible 0 keeps the tabs in the header, while
                // first visible 1 or more moves them to containV. This runs on every scroll
                // callback, not only when the position crosses the boundary.
                if (firstVisibleItem + 1 > listview.getHeaderViewsCount()) {
                    headDataView.tabsAddTo(containV);
                } else {
                    headDataView.resetTabs();
                }

                // A larger first visible position means the list moved toward its end, which calls
                // Up; a smaller one calls Down. Scrolling within the same item changes neither, so
                // only whole-item steps trigger a slide.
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

        // Caching is enabled before the first refresh is requested.
        adapter.cache();
        adapter.refresh();

        listview.setAutoLoad();

    }

    /**
     * 主视图向下
     */
    public void Down() {
        // Runs only when the container is not yet shown and no slide is in progress. It sets
        // isUpping at once, so scroll events during the 300 ms animation are ignored.
        if(isContainShow || isDowning || isUpping)
            return;
        isUpping = true;
        isContainShow = true;

        // Example: with containV 120 px tall, translationY goes from 0 to 120, moving it down by
        // its full height. A container not yet laid out has height 0 and does not move.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, containV.getHeight());
        valueAnimator.setTarget(containV);
        valueAnimator.setDuration(300).start();

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Clearing the flag at the end reopens both Up and Down.
                isUpping = false;
            }
        });

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewHelper.setTranslationY(containV, (Float) animation.getAnimatedValue());
            }
        });
    }

    /**
     * 主视图向上
     */
    public void Up() {
        // The mirror of Down: it runs only while the container is shown and idle, and animates
        // translationY from the container's height back to 0 over 300 ms.
        if(!isContainShow || isDowning || isUpping){
            return;
        }
        isContainShow = false;
        isDowning = true;

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(containV.getHeight(), 0f);
        valueAnimator.setTarget(containV);
        valueAnimator.setDuration(300).start();

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isDowning = false;
            }
        });

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewHelper.setTranslationY(containV, (Float) animation.getAnimatedValue());
            }
        });
    }

    /**
     * 加载圈子信息
     */
    private void loadCircleInfo(){

        // Fetches the circle's info without a progress indicator and with caching on. It only
        // updates the header and the click target, and never reloads the list.
        Net net = Net.url("https://api.example/mag/circle/v1/show/circleInfo");

        net.param("circle_id",circleId);
        net.showProgress(false);
        net.cache();

        net.get(new Task<Result>() {
            @Override
            public void onResult(Result res) {

                if (res.success()) {

                    // Any exception while reading "circle" or binding the header is caught and
                    // ignored, which leaves the header as it was.
                    try{
                        // circleId is replaced by the server's id before the click listener is
                        // set. The listener reads the field when tapped, so it opens the newest
                        // id.
                        circleId = res.json().getJSONObject("circle").getString("id");
                        ForumFragmentHeadBean dataBean = JSON.parseObject(res.json().getJSONObject("circle").toJSONString(), ForumFragmentHeadBean.class);
                        headDataView.setData(dataBean);

                        //头部事件
                        headDataView.getRootView().findViewById(R.id.head).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                UrlSchemeProxy.showList(ShowFragment.this.getContext())
                                        .circleId(circleId)
                                        .go();
                            }
                        });

                    }catch (Exception e){

                    }

                }
            }
        });
    }

}
