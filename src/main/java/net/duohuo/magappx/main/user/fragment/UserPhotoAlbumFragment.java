/*
 * Shows a user's paged photo album through DataPageAdapter, with an empty-state header, a footer
 * for a role description and, for guests, a login-hint footer. userid and the profile JSON text
 * come from the fragment arguments. The profile's data.role_type and data.role_des decide when
 * another user's empty album is replaced by the role text. The adapter is built and its first page
 * requested in onActivityCreated. A loginSuccess listener, registered in onResume and removed in
 * onStop, refreshes the adapter and drops the hint footer after sign-in.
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

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.UserHintLoginDataView;
import net.duohuo.magappx.main.user.dataview.UserPhotoAlbumDataView;
import net.duohuo.magappx.main.user.model.UserPhotoAlbumItem;

@FragmentSchemeName(value = "userPhotoAlbum")
public class UserPhotoAlbumFragment extends TabFragment {
    @BindView(R.id.listview)
    MagListView listView;

    String userInfor ;
    String userid;
    View listHeadView;
    EventBus bus;
    DataPageAdapter adapter;
    UserHintLoginDataView userHintLoginDataView;
    JSONObject userJo;
    View rolelayoutV;
    TextView roleDesV;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_listview,null);
        view.setBackgroundResource(R.color.grey_bg);
        ButterKnife.bind(this,view);
        ProxyTool.inject(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userid = getArguments().getString("userid");
        bus = Ioc.get(EventBus.class);
        // The "userInfor" argument is expected as profile JSON text; userJo parsed from it
        // supplies role_type and role_des to the load callback.
        userInfor = getArguments().getString("userInfor");
        userJo = SafeJsonUtil.parseJSONObject(userInfor);

        // The adapter is created with caching, and its first page is requested before the list and
        // its headers and footers are set up.
        adapter = new DataPageAdapter(getActivity(), "https://app.example/mag/user/v2/User/userPhotoAlbumPage", UserPhotoAlbumItem.class , UserPhotoAlbumDataView.class);
        adapter.param("user_id", userid);
        adapter.cache();
        adapter.next();

        listHeadView = LayoutInflater.from(getContext()).inflate(R.layout.user_home_dongtai_index_list_head, null);

        listView.addHeaderView(listHeadView);
        // The empty-state block starts hidden until the first page's result decides whether to
        // show it.
        listHeadView.findViewById(R.id.privacy_layout).setVisibility(View.GONE);
        // Footer holding the role description; the load callback toggles roleDes.
        rolelayoutV = LayoutInflater.from(getActivity()).inflate(R.layout.userhome_role_foot_view, null);
        roleDesV = rolelayoutV.findViewById(R.id.roleDes);
        listView.addFooterView(rolelayoutV);

        // The hint footer is added only for guests, so setData always receives true here. Tapping
        // its "more" control refreshes the adapter and removes the footer.
        if(!UserApi.checkLogin()){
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
                // First page: a successful non-empty result hides the empty block. Otherwise, when
                // viewing someone else whose role_type is non-zero (for example 3), the role text
                // is shown, the empty block stays hidden and the method returns, keeping the hint
                // footer. In every other case the role text is hidden, the empty block shows own
                // or other-user wording, and the hint footer is removed.
                if(page ==1){
                    View emptyV = listHeadView.findViewById(R.id.privacy_layout);
                    if(task.getResult().success() && task.getResult().getList().size() >0){
                        emptyV.setVisibility(View.GONE);
                    }else{
                        if(!userid.equals(Ioc.get(UserPreference.class).getUserId() +"") && SafeJsonUtil.getInteger(userJo , "data.role_type") !=0){
                            roleDesV.setVisibility(View.VISIBLE);
                            roleDesV.setText(SafeJsonUtil.getString(userJo , "data.role_des"));
                            emptyV.setVisibility(View.GONE);
                            return ;
                        }else{
                            roleDesV.setVisibility(View.GONE);
                        }
                        emptyV.setVisibility(View.VISIBLE);
                        TextView desV =  listHeadView.findViewById(R.id.privacy_des);
                        desV.setText(userid.equals(Ioc.get(UserPreference.class).getUserId() +"") ? "快去发布动态吧" : "该用户还没有发布过动态");
                        if(userHintLoginDataView != null){
                            listView.removeFooterView(userHintLoginDataView.getRootView());
                        }
                    }
                }else{
                    // Later pages: a missing or failed result changes nothing. An empty list for
                    // another user with a non-zero role shows the role text; anything else,
                    // including a non-empty page, hides it.
                    if (task.getResult() == null || !task.getResult().success()) {
                        return;
                    }else{
                        List list = task.getResult().getList();
                        if(list !=null && list.size() ==0 &&  !userid.equals(Ioc.get(UserPreference.class).getUserId() +"")
                                && SafeJsonUtil.getInteger(userJo , "data.role_type") !=0){
                            roleDesV.setVisibility(View.VISIBLE);
                            roleDesV.setText(SafeJsonUtil.getString(userJo , "data.role_des"));
                        }else{
                            roleDesV.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        // Pull-to-refresh is off and auto loading is on; the adapter is attached last, after all
        // headers and footers.
        listView.isRefreshAble(false);
        listView.setAutoLoad();
        listView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is added on every resume and removed in onStop under the same key, so it is
        // active only while the fragment is started.
        bus.registerListener("loginSuccess", getClass().getSimpleName(), new
                OnEventListener() {
                    public boolean doInUI(Event event) {
                        adapter.refresh();
                        if(userHintLoginDataView !=null){
                            listView.removeFooterView(userHintLoginDataView.getRootView());
                        }
                        return super.doInUI(event);
                    }
                });
    }

    @Override
    public void onStop() {
        bus.unregisterListener("loginSuccess" ,getClass().getSimpleName());
        super.onStop();
    }

    /**
     * Returns the field directly; it is null until onActivityCreated has run.
     */
    @Override
    public DataPageAdapter getAdapter() {
        return adapter;
    }
}
