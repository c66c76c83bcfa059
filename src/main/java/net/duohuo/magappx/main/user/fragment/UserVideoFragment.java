/*
 * Shows one user's videos as a paged, auto-loading list laid out two videos per row.
 * onActivityCreated reads the user id and a JSON profile string from the fragment arguments and
 * points a DataPageAdapter at that user's video page. It also installs a builder that regroups
 * each page's flat video list into rows of at most two. A header view doubles as the empty-state
 * notice, and footers carry the role description and, for visitors who are not logged in, a login
 * hint. The load callback chooses among these from the page number, the result, whether the
 * profile is the viewer's own and the profile's role_type.
 */
package net.duohuo.magappx.main.user.fragment;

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
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.dataview.ShowCircleVideoDataView;
import net.duohuo.magappx.circle.show.model.ShowCircleVideoItem;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.UserHintLoginDataView;

public class UserVideoFragment extends TabFragment {


    DataPageAdapter adapter;
    TextView roleDesV;

    @BindView(R.id.listview)
    MagListView listView;
    View listHeadView;
    View rolelayoutV;
    EventBus bus;
    String userid;
    String userInfor;  //用户信息
    /**
     * Profile parsed from userInfor; the load callback reads data.role_type and data.role_des from
     * it.
     */
    JSONObject userJo;
    /**
     * Set only when the viewer was not logged in at setup and null otherwise, which the
     * empty-state branch checks before removing this footer.
     */
    UserHintLoginDataView userHintLoginDataView;


    public UserVideoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_listview, null);
        view.setBackgroundResource(R.color.grey_bg);
        // Views are bound here, before onActivityCreated uses listView.
        ButterKnife.bind((Object)this, (View)view);
        ProxyTool.inject(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userid = getArguments().getString("userid");
        bus = Ioc.get(EventBus.class);
        userInfor = getArguments().getString("userInfor");
        userJo = SafeJsonUtil.parseJSONObject(userInfor);
        adapter = new DataPageAdapter(getActivity(), "https://app.example/mag/user/v2/user/getVideoPage", ShowCircleVideoItem.class, ShowCircleVideoDataView.class);
        adapter.param("user_id", userid);
        adapter.cache();
        adapter.next();

        // Each returned element wraps a flow_item array of one or two videos, so the adapter holds
        // rows of pairs, not single videos; a failed result yields a null list.
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                List list = null;
                if (result.success()) {
                    JSONArray jsonArray = result.json().getJSONArray("list");
                    final JSONArray trueArray = new JSONArray();
                    try {
                        // If the last row already shown holds a single video, the first video of
                        // this page fills it and is dropped from this page, so rows stay full
                        // across page breaks; an exception here, such as this page arriving empty,
                        // is swallowed and the page is paired as it came.
                        if (adapter.getValues().size() > 0 && ((ShowCircleVideoItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData()).getFlowItem().size() == 1) {
                            //上一页最后一行只有一个视频时，用本页第一条补齐
                            ((ShowCircleVideoItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData()).getFlowItem().add(JSON.parseObject(jsonArray.getJSONObject(0).toJSONString(), ShowCircleVideoItem.ShowCircleVideoBean.class));
                            jsonArray.remove(0);
                        }
                    } catch (Exception e) {
                    }

                    // The bound rounds an odd size up so the last video gets a row of its own:
                    // with 5 videos the bound is 6 and i takes 0, 2 and 4, giving rows {0,1},
                    // {2,3} and {4}; with 4 videos the bound is 4 and gives two full rows.
                    for (int i = 0; i < jsonArray.size() + jsonArray.size() % 2; i += 2) {
                        JSONObject jo = new JSONObject();
                        JSONArray ziArray = new JSONArray();
                        trueArray.add(jo);
                        jo.put("flow_item", ziArray);
                        ziArray.add(jsonArray.getJSONObject(i));
                        if (i + 1 < jsonArray.size()) {
                            ziArray.add(jsonArray.getJSONObject(i + 1));
                        }

                    }
                    list = TypeBean.parseList(trueArray.toJSONString(), ShowCircleVideoItem.class);
                }
                return list;
            }
        });


        // The header's privacy_layout is hidden now and reused by the load callback as the
        // empty-state notice.
        listHeadView = LayoutInflater.from(getContext()).inflate(R.layout.user_home_dongtai_index_list_head, null);
        listView.addHeaderView(listHeadView);
        listHeadView.findViewById(R.id.privacy_layout).setVisibility(View.GONE);
        // Footer with the role description text, which only the load callback makes visible.
        rolelayoutV = (View) LayoutInflater.from(getActivity()).inflate(R.layout.userhome_role_foot_view, null);
        roleDesV = (TextView) rolelayoutV.findViewById(R.id.roleDes);
        listView.addFooterView(rolelayoutV);


        // Visitors who are not logged in get a login hint footer; tapping its button refreshes the
        // adapter and removes the hint.
        if (!UserApi.checkLogin()) {
            userHintLoginDataView = new UserHintLoginDataView(getActivity());
            userHintLoginDataView.setData(!UserApi.checkLogin());
            listView.addFooterView(userHintLoginDataView.getRootView());
            userHintLoginDataView.setMoreClickListener(new UserHintLoginDataView.MoreClickListener() {
                @Override
                public void onClick() {
                    adapter.refresh();
                    listView.removeFooterView(userHintLoginDataView.getRootView());

                }
            });
        }
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // On the first page, an empty or failed result shows the role description when
                // viewing another user whose role_type is non-zero, and the empty notice
                // otherwise; the notice text differs for one's own profile, and the login hint
                // footer is removed.
                if (page == 1) {
                    final View emptyV = listHeadView.findViewById(R.id.privacy_layout);

                    if (task.getResult().success() && task.getResult().getList().size() > 0) {
                        emptyV.setVisibility(View.GONE);

                    } else {
                        // The stored user id is joined with an empty string so it compares as text
                        // with userid.
                        if (!userid.equals(Ioc.get(UserPreference.class).getUserId() + "") && SafeJsonUtil.getInteger(userJo, "data.role_type") != 0) {
                            roleDesV.setVisibility(View.VISIBLE);
                            roleDesV.setText(SafeJsonUtil.getString(userJo, "data.role_des"));
                            emptyV.setVisibility(View.GONE);
                        } else {
                            roleDesV.setVisibility(View.GONE);
                            emptyV.setVisibility(View.VISIBLE);

                            TextView desV = (TextView) listHeadView.findViewById(R.id.privacy_des);
                            desV.setText(userid.equals(Ioc.get(UserPreference.class).getUserId() + "") ? "快去发布视频吧" : "该用户还没有发布过视频");
                            if (userHintLoginDataView != null) {
                                listView.removeFooterView(userHintLoginDataView.getRootView());
                            }
                        }
                    }
                }else if(  task.getResult() !=null &&    task.getResult().success() ){
                    List list = task.getResult().getList();
                    if(list != null && list.size() == 0 && !userid.equals(Ioc.get(UserPreference.class).getUserId() + "") && SafeJsonUtil.getInteger(userJo, "data.role_type") != 0){
                        roleDesV.setVisibility(View.VISIBLE);
                        roleDesV.setText(SafeJsonUtil.getString(userJo, "data.role_des"));
                    }else{
                        roleDesV.setVisibility(View.GONE);
                    }

                }
            }
        });
        listView.isRefreshAble(false);
        listView.setAutoLoad();
        listView.setAdapter(adapter);
    }
}
