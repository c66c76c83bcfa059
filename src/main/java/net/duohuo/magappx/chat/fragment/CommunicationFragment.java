/*
 * Tab that lists the signed-in user's contacts as a paged DataPageAdapter list, fed from the
 * searchIndex endpoint, with a header that shows fans, follow and group counts. setAdapter builds
 * the adapter and header. The fragment is the adapter's DataBuilder and load callback: buildList
 * turns each page's result into rows, and onLoadSuccess fills the header counts from page 1.
 * EventBus listeners refresh the list on login, and on logout they empty it and zero the header.
 * The listeners are registered in onActivityCreated and removed in onDestroy under the class's
 * simple name.
 */
package net.duohuo.magappx.chat.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.ListUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.ConcernedUsers;
import net.duohuo.magappx.chat.bean.OptionData;
import net.duohuo.magappx.chat.dataview.ConcernedUsersDataView;
import net.duohuo.magappx.chat.dataview.FriendSearchHeaderDataView;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;

public class CommunicationFragment extends TabFragment implements DataPage.DataBuilder, DataPage.OnLoadSuccessCallBack {
    @BindView(R.id.friend_listView)
    MagListView friendListView;

    DataPageAdapter adapter;
    private FriendSearchHeaderDataView headerDataView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root layout's layout_ attributes are not applied.
        View view = inflater.inflate(R.layout.fragment_communicationlist, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setAdapter must run first, because the login check and both event listeners use adapter
        // and headerDataView.
        setAdapter();
        // Guests get no first page here; a later loginSuccess event loads it through refresh.
        if (UserApi.checkLogin()) {
            adapter.next();
        }
        // The listener key is the class's simple name, and onDestroy uses the same key to
        // unregister it.
        Ioc.get(EventBus.class).registerListener("loginSuccess", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });
        Ioc.get(EventBus.class).registerListener("loginOut", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // The null check keeps a logout event from touching a list whose adapter was never
                // set up.
                if(adapter!=null){
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                    // Zeroed counts clear the header figures left over from the previous user.
                    OptionData data = new OptionData();
                    data.setFans(0);
                    data.setFollow(0);
                    data.setGroup(0);
                    // The parent fragment must be a MessageFragment for the onMessage call that
                    // follows.
                    headerDataView.setData(data);
                    ((MessageFragment)getParentFragment()).onMessage();
                }
                return super.doInUI(event);
            }
        });
    }

    private void setAdapter(){
        // Each ConcernedUsers item from this endpoint is shown by a ConcernedUsersDataView row.
        adapter = new DataPageAdapter(getActivity(), "https://app.example/mag/user/v1/UserNotify/searchIndex", ConcernedUsers.class, ConcernedUsersDataView.class);
        headerDataView = new FriendSearchHeaderDataView(getActivity());
        // The header is added before the adapter is set on the list.
        friendListView.addHeaderView(headerDataView.getRootView());
        // adapter.cache and param("step", 100) configure the adapter itself; the step value goes
        // out with its requests.
        adapter.cache();
        adapter.param("step", 100);
        // This fragment supplies both the page-success callback and the list builder.
        adapter.addOnLoadSuccessCallBack(this);
        adapter.setDataBuilder(this);
        friendListView.setAutoLoad();
        friendListView.setAdapter(adapter);
    }

    @Override
    public List buildList(Result result, int page) {
        List list = null;
        if (result.success()) {
            list = new ArrayList();
            List<ConcernedUsers> friendList = JSON.parseArray(result.getList().toJSONString(), ConcernedUsers.class);

            if (page == 1) {
                // The official_customer_arr key is read only on page 1, so official accounts never
                // repeat on later pages.
                List<ConcernedUsers> officialList = JSON.parseArray(result.get("official_customer_arr").toString(), ConcernedUsers.class);
                if (officialList != null && officialList.size() > 0) {
                    ConcernedUsers officialUsers = officialList.get(0);
                    officialUsers.setOfficialTop(true);
                    ListUtil.addAll(list, officialList);
                }
                if (friendList != null && friendList.size() > 0) {
                    ConcernedUsers concernedUsers = friendList.get(0);
                    concernedUsers.setUserTop(true);
                    ListUtil.addAll(list, friendList);
                } else {
                    // This entry keeps a userTop row at the head of the friends section even when
                    // the page holds no friends.
                    ConcernedUsers concernedUsers = new ConcernedUsers();
                    concernedUsers.setUserTop(true);
                    concernedUsers.setId(-1);
                    friendList = new ArrayList<>();
                    friendList.add(concernedUsers);
                    ListUtil.addAll(list, friendList);
                }
            } else if (friendList != null) {
                ListUtil.addAll(list, friendList);
            }
        }
        return list;
    }

    @Override
    public void onLoadSuccess(Task task, int page) {
        // The header counts come only from the first page of a successful load.
        if (task.getResult().success() && page == 1) {
            // The raw friend_count is stored on the adapter under the same key.
            adapter.set("friend_count", task.getResult().get("friend_count"));
            OptionData data = new OptionData();
            // A missing count becomes 0; any other value is parsed from its string form, so 12 and
            // "12" both give 12.
            data.setFans(task.getResult().get("fans_count") != null ? Integer.valueOf(task.getResult().get("fans_count").toString()) : 0);
            data.setFollow(task.getResult().get("follow_count") != null ? Integer.valueOf(task.getResult().get("follow_count").toString()) : 0);
            data.setGroup(task.getResult().get("group_count") != null ? Integer.valueOf(task.getResult().get("group_count").toString()) : 0);
            headerDataView.setData(data);
        }
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.i("zmh", hidden+"");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i("zmh", "resume");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same keys as the registrations in onActivityCreated, so both listeners stop once the
        // fragment is destroyed.
        Ioc.get(EventBus.class).unregisterListener("loginSuccess", getClass().getSimpleName());
        Ioc.get(EventBus.class).unregisterListener("loginOut", getClass().getSimpleName());
    }
}
