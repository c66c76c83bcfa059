/*
 * Lists only the pinned threads of a forum, all set up in onCreateView: it reads fid and circle_id
 * from the arguments, sets the host activity's title if it has one, and pages the top-list API
 * through a DataPageAdapter. The data builder either gives every item a _type from its style or
 * packs items two per flow row, merging across pages like the main thread list. Unlike that list,
 * it has no headers, scroll handling or load callback.
 */
package net.duohuo.magappx.circle.forum;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.net.Result;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.forum.dataview.FroumDataView;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * 置顶的列表，与ForumStyleListFragment区分
 * 主线列表只显示置顶的贴子
 */
@FragmentSchemeName("forumToplist")
public class ForumTopListFragment extends TabFragment {
    DataPageAdapter adapter;

    @BindView(R.id.listview)
    MagListView listview;

    /**
     * Filled by the generated proxy when ProxyTool.inject runs.
     */
    @Inject
    EventBus bus;

    String fid;
    String circleId;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // view starts as null, so the block runs on every call and builds a new adapter each time.
        View view = null;
        if (view == null) {
            view = inflater.inflate(R.layout.view_forum_multiple_fragment, null);
            ButterKnife.bind(this, view);
            ProxyTool.inject(this);
            // The title view belongs to the host activity; if it is missing the title is left
            // unchanged.
            TextView titleV = (TextView) getActivity().findViewById(R.id.navi_title);
            if (titleV != null) {
                titleV.setText("置顶");
            }
            fid = getArguments().getString("fid");
            // The argument key here is circle_id, and both values are sent as params even when
            // empty.
            circleId = getArguments().getString("circle_id");


            adapter = new DataPageAdapter(getActivity(), API.Forum.threadTopList, ForumDataItem.class, FroumDataView.class);
            adapter.param("circle_id", circleId);
            adapter.param("fid", fid);
            adapter.setDataBuilder(new DataPage.DataBuilder() {
                @Override
                public List buildList(Result result, int page) {
                    if (result.success()) {
                        JSONArray jsonArray = result.json().getJSONArray("list");
                        if (jsonArray.size() > 0) {

                            // Same page-1 rule as the main list: only an untagged first item
                            // decides whether rows get the weibo wrap layout.
                            if (page == 1) {
                                JSONObject showItemJo = jsonArray.getJSONObject(0);
                                if (showItemJo.getString("_type") == null) {
                                    if (showItemJo.getString("style_type") != null && showItemJo.getString("style_type").equals("weibo")) {
                                        showItemJo.put("_type", "weibo");
                                        adapter.setWrapLayout(R.layout.dataview_wrap_layout_q, R.id.container);
                                    } else {
                                        adapter.setWrapLayout(0, 0);
                                    }
                                }
                            }


                            // Every untagged item gets a _type, with unmatched style types falling
                            // back to normal; pinned items get no separate thread_top type here.
                            if (!result.json().getString("style_type").equals("flow")) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JSONObject showItemJo = jsonArray.getJSONObject(i);
                                    if (showItemJo.getString("_type") == null) {
                                        String style_type = SafeJsonUtil.getString(showItemJo, "style_type");

                                        switch (style_type) {
                                            case "weibo":
                                                showItemJo.put("_type", "weibo");
                                                break;
                                            case "friends":
                                                showItemJo.put("_type", "friends");
                                                break;
                                            case "normal":
                                            case "title_des":
                                                showItemJo.put("_type", "normal");
                                                break;
                                            case "friends_comment":
                                                showItemJo.put("_type", "friends_comment");
                                                break;
                                            default:
                                                showItemJo.put("_type", "normal");
                                                break;
                                        }
                                    }
                                }
                            } else {
                                JSONArray array = new JSONArray();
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

                                // 置顶列表不单独拆出置顶项，从第一条开始两两成行
                                int startPosition = jsonArray.size();
                                // startPosition is 0 whenever the batch has items: 5 items give a
                                // bound of 5 + 5 % 2 = 6 and rows [0,1], [2,3], [4].
                                if (jsonArray.size() > 0) {
                                    startPosition = 0;
                                }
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
                            }
                            // Flow rows carry only a flow_item array and no _type of their own.
                            return TypeBean.parseList(jsonArray.toJSONString(), ForumDataItem.class);
                        }
                    }
                    return null;
                }
            });

            listview.setBackgroundResource(R.color.white);
            // Loading starts before the adapter is attached to the list.
            adapter.next();
            listview.setAutoLoad();
            listview.setAdapter(adapter);
        }
        return view;
    }
}
