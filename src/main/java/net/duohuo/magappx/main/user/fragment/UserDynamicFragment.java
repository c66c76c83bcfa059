/*
 * Shows one user's activity entries as a paged list on a user home screen. A DataPageAdapter is
 * set up with the "userid" argument and starts loading before the list is attached. A header holds
 * an empty-state hint and a footer holds a role description; a load-success callback toggles them
 * after each page, using the logged-in id from UserPreference and the profile JSON passed as
 * "userInfor". Logged-out viewers get an extra footer prompting login. While resumed, the fragment
 * listens on the EventBus for a login event, which reloads the list, and for a scroll-to-top
 * event; onStop drops both.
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
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.FriendDynamicDataView;
import net.duohuo.magappx.main.user.dataview.UserHintLoginDataView;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

public class UserDynamicFragment extends BaseFragment {
    @BindView(R.id.listview)
    MagListView listView;
    /**
     * Id of the profile being shown. It is compared as a string with the logged-in id, so a
     * missing argument would leave it null.
     */
    String userid;
    DataPageAdapter adapter;
    EventBus bus;
    String userInfor;
    /**
     * Created only when the viewer is logged out, so it stays null otherwise and every removal
     * checks for that first.
     */
    UserHintLoginDataView userHintLoginDataView;
    /**
     * Parsed "userInfor"; its "data.role_type" and "data.role_des" paths decide what an empty list
     * shows.
     */
    JSONObject userJo;
    TextView roleDesV;
    View rolelayoutV;
    View listHeadView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the list layout gets no layout params from the
        // container.
        View view = inflater.inflate(R.layout.include_listview, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated( savedInstanceState);
        userid = getArguments().getString("userid");
        bus = Ioc.get(EventBus.class);
        adapter = new DataPageAdapter(getActivity(), "https://app.example/mag/user/v2/User/userActivityPage", FriendDynamicBean.class, FriendDynamicDataView.class);
        // Prefixing "" turns the logged-in id into a string, so logged-in id 42 and userid "42"
        // set "isShowDigest" to true on the adapter; any other pair sets false.
        adapter.set("isShowDigest", ("" + Ioc.get(UserPreference.class).getUserId()).equals(userid));
        userInfor = getArguments().getString("userInfor");
        userJo = SafeJsonUtil.parseJSONObject(userInfor);
        adapter.param("user_id", userid);
        // The first page is requested here, before the header, footers and success callback are
        // added and before the adapter is given to the list.
        adapter.cache();
        adapter.next();
        listHeadView = LayoutInflater.from(getContext()).inflate(R.layout.user_home_dongtai_index_list_head, null);
        listView.addHeaderView(listHeadView);
        // The empty hint starts hidden; only the page-1 callback shows it.
        listHeadView.findViewById(R.id.privacy_layout).setVisibility(View.GONE);
        rolelayoutV = LayoutInflater.from(getActivity()).inflate(R.layout.userhome_role_foot_view, null);
        roleDesV = (TextView) rolelayoutV.findViewById(R.id.roleDes);
        // The role footer is added first, so the login prompt added below sits under it.
        listView.addFooterView(rolelayoutV);
        if (!UserApi.checkLogin()) {
            userHintLoginDataView = new UserHintLoginDataView(getActivity());
            // This branch runs only when checkLogin() is false, so setData receives true here.
            userHintLoginDataView.setData(!UserApi.checkLogin());
            listView.addFooterView(userHintLoginDataView.getRootView());
            userHintLoginDataView.setMoreClickListener(new UserHintLoginDataView.MoreClickListener() {
                @Override
                public void onClick() {
                    // Tapping the prompt reloads from the first page and removes the prompt
                    // footer, which this class never adds back.
                    adapter.refresh();
                    listView.removeFooterView(userHintLoginDataView.getRootView());
                }
            });
        }
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Page 1 chooses between the empty hint and the role footer; later pages only
                // update the role footer.
                if (page == 1) {
                    View emptyV = listHeadView.findViewById(R.id.privacy_layout);
                    // A failed result and an empty first page both take the else branch.
                    if (task.getResult().success() && task.getResult().getList().size() > 0) {
                        emptyV.setVisibility(View.GONE);
                    } else {
                        // own page or ordinary user: show the empty hint, otherwise the role description
                        if (userid.equals(""+Ioc.get(UserPreference.class).getUserId()) || 0 == SafeJsonUtil.getInteger(userJo,"data.role_type")) {
                            roleDesV.setVisibility(View.GONE);
                            emptyV.setVisibility(View.VISIBLE);
                            TextView desV = (TextView) listHeadView.findViewById(R.id.privacy_des);
                            // The owner and other viewers get different hint texts.
                            desV.setText(userid.equals(""+Ioc.get(UserPreference.class).getUserId()) ? "快去发布动态吧" : "该用户还没有发布过动态");
                            // The empty hint replaces the login prompt, so the prompt footer is
                            // removed if it exists.
                            if (userHintLoginDataView != null) {
                                listView.removeFooterView(userHintLoginDataView.getRootView());
                            }
                        } else {
                            roleDesV.setVisibility(View.VISIBLE);
                            roleDesV.setText(SafeJsonUtil.getString(userJo,"data.role_des"));
                            emptyV.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // On later pages, a successful empty page hides or shows the role footer under
                    // the same owner/role_type rule as page 1. A non-empty page hides it, and a
                    // failed or null result leaves it unchanged.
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
        // Pull-to-refresh is off, so the list reloads only through the login prompt and the login
        // event.
        listView.isRefreshAble(false);
        listView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both listeners are tagged with the class's simple name, which is the same tag onStop
        // uses to unregister them.
        bus.registerListener("loginSuccess", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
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
                // Jumps back to the first row, the header, when "refresh_dynamic_userhome" is
                // posted.
                listView.setSelection(0);
                return super.doInUI(event);
            }
        });

    }

    @Override
    public void onStop() {
        // Each unregister matches a registration in onResume, so no listener outlives the visible
        // fragment.
        bus.unregisterListener("loginSuccess", getClass().getSimpleName());
        bus.unregisterListener("refresh_dynamic_userhome", getClass().getSimpleName());
        super.onStop();
    }
}
