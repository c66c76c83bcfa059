/*
 * Shows one user's forum or "show" posts as a paged list, chosen by the "config_id" argument. The
 * same id is sent to the server as a parameter, and the value "3" switches the row view to
 * UserForumDataView. A DataPageAdapter starts loading before the list is attached. A header holds
 * an empty-state hint and a footer holds a role description; a load-success callback toggles them
 * after each page, using the logged-in id and the profile JSON from "userInfor". Logged-out
 * viewers get a footer prompting login. While resumed, EventBus listeners reload the list on login
 * and scroll to the top on request.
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

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.FriendDynamicDataView;
import net.duohuo.magappx.main.user.dataview.UserForumDataView;
import net.duohuo.magappx.main.user.dataview.UserHintLoginDataView;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

public class UserForumOrShowFragment extends BaseFragment {
    @BindView(R.id.listview)
    MagListView listView;
    String userid;
    DataPageAdapter adapter;
    EventBus bus;
    /**
     * Exists only for logged-out viewers; every removal checks for null first.
     */
    UserHintLoginDataView userHintLoginDataView;
    String userInfor;
    /**
     * Parsed "userInfor" whose "data.role_type" and "data.role_des" decide what an empty list
     * shows.
     */
    JSONObject userJo;
    TextView roleDesV;
    View rolelayoutV;
    View listHeadView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_listview, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated( savedInstanceState);
        userid = getArguments().getString("userid");
        String configId = getArguments().getString("config_id");
        bus = Ioc.get(EventBus.class);
        // Every config id loads FriendDynamicBean items; only "3" renders them with
        // UserForumDataView, and anything else, null included, uses FriendDynamicDataView.
        adapter = new DataPageAdapter(getActivity(), API.User.userForumOrShowPage, FriendDynamicBean.class, "3".equals(configId)? UserForumDataView.class: FriendDynamicDataView.class);
        // True only when userid matches the logged-in id turned into a string, e.g. "42" against
        // 42.
        adapter.set("isShowDigest", userid.equals(""+Ioc.get(UserPreference.class).getUserId()));
        userInfor = getArguments().getString("userInfor");
        userJo = SafeJsonUtil.parseJSONObject(userInfor);
        adapter.param("user_id", userid);
        // config_id goes to the server alongside user_id, so one endpoint serves both kinds of
        // list.
        adapter.param("config_id", configId);
        adapter.cache();
        // The first page is requested before the header, footers and success callback are added
        // and before the list gets the adapter.
        adapter.next();
        listHeadView =  LayoutInflater.from(getContext()).inflate(R.layout.user_home_dongtai_index_list_head,null);
        listView.addHeaderView(listHeadView);
        // The empty hint is hidden until the page-1 callback finds nothing to list.
        listHeadView.findViewById(R.id.privacy_layout).setVisibility(View.GONE);
        rolelayoutV = LayoutInflater.from(getActivity()).inflate(R.layout.userhome_role_foot_view,null);
        roleDesV = (TextView)rolelayoutV.findViewById(R.id.roleDes);
        // The role footer sits above the login prompt because it is added first.
        listView.addFooterView(rolelayoutV);
        if (!UserApi.checkLogin()) {
            userHintLoginDataView = new UserHintLoginDataView(getActivity());
            // Inside this branch checkLogin() was false, so setData always gets true.
            userHintLoginDataView.setData(!UserApi.checkLogin());
            listView.addFooterView(userHintLoginDataView.getRootView());
            userHintLoginDataView.setMoreClickListener(new UserHintLoginDataView.MoreClickListener() {
                @Override
                public void onClick() {
                    // Tapping the prompt reloads the list and removes the prompt footer for good.
                    adapter.refresh();
                    listView.removeFooterView(userHintLoginDataView.getRootView());
                }
            });
        }
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Only page 1 can show the empty hint; later pages adjust just the role footer.
                if (page == 1) {
                    View emptyV = listHeadView.findViewById(R.id.privacy_layout);
                    // A failed result falls into the same branch as an empty one.
                    if (task.getResult().success() && task.getResult().getList().size() > 0) {
                        emptyV.setVisibility(View.GONE);
                    } else {
                        // own page or ordinary user: show the empty hint, otherwise the role description
                        if (userid.equals(""+Ioc.get(UserPreference.class).getUserId()) || 0 == SafeJsonUtil.getInteger(userJo,"data.role_type")) {
                            roleDesV.setVisibility(View.GONE);
                            emptyV.setVisibility(View.VISIBLE);
                            TextView desV = (TextView) listHeadView.findViewById(R.id.privacy_des);
                            // The owner sees one hint text and other viewers see another.
                            desV.setText(userid.equals(""+Ioc.get(UserPreference.class).getUserId()) ? "快去发布动态吧" : "该用户还没有发布过动态");
                            // The login prompt is removed when the empty hint appears.
                            if (userHintLoginDataView != null) {
                                listView.removeFooterView(userHintLoginDataView.getRootView());
                            }
                        } else {
                            // A nonzero role_type viewed by someone else shows the role
                            // description instead of the hint.
                            roleDesV.setVisibility(View.VISIBLE);
                            roleDesV.setText(SafeJsonUtil.getString(userJo,"data.role_des"));
                            emptyV.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // On later pages, a successful empty page means no more rows, so the role
                    // footer follows the page-1 rule. A non-empty page hides it, and a failed
                    // result changes nothing.
                    if (task.getResult() != null && task.getResult().success()) {
                        List list = task.getResult().getList();
                        if (list != null && list.size() == 0) {
                            if(userid.equals(""+Ioc.get(UserPreference.class).getUserId()) || 0 == SafeJsonUtil.getInteger(userJo,"data.role_type")) {
                                roleDesV.setVisibility(View.GONE);
                            }else{
                                roleDesV.setVisibility(View.VISIBLE);
                                roleDesV.setText(SafeJsonUtil.getString(userJo,"data.role_des"));

                            }
                        }else{
                            roleDesV.setVisibility(View.GONE);

                        }
                    }
                }
            }
        });
        // Pull-to-refresh is off, so reloads come only from the login prompt or the login event.
        listView.isRefreshAble(false);
        listView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering on every resume reuses the class-name tag, which lets onStop remove exactly
        // these listeners.
        bus.registerListener("loginSuccess", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // After login, the list reloads as the logged-in viewer and the prompt footer is
                // dropped.
                adapter.refresh();
                if (userHintLoginDataView != null) {
                    listView.removeFooterView(userHintLoginDataView.getRootView());
                }
                return super.doInUI(event);
            }
        });
        bus.registerListener("refresh_dynamic_userhome", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // Scrolls back to the header row when "refresh_dynamic_userhome" is posted.
                listView.setSelection(0);
                return super.doInUI(event);
            }
        });

    }

    @Override
    public void onStop() {
        // Matches the registrations made in onResume, using the same event names and tag.
        bus.unregisterListener("loginSuccess", getClass().getSimpleName());
        bus.unregisterListener("refresh_dynamic_userhome", getClass().getSimpleName());
        super.onStop();
    }

}
