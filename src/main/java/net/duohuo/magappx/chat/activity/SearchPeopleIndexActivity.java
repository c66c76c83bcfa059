/*
 * Shows a "find people" index: a list of official accounts and followed users, topped by a header
 * with fan, follow and group counts. setAdapter creates a paging adapter for the search-index
 * endpoint and registers this activity both as its list builder and as its load-success callback.
 * For each page, buildList turns the response into rows and onLoadSuccess fills the header. Both
 * only treat page 1 specially, so the header and the leading rows come from the first response
 * alone.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.ListUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.ConcernedUsers;
import net.duohuo.magappx.chat.bean.OptionData;
import net.duohuo.magappx.chat.dataview.ConcernedUsersDataView;
import net.duohuo.magappx.chat.dataview.FriendSearchHeaderDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("contactIndex")
public class SearchPeopleIndexActivity extends MagBaseActivity implements DataPage.DataBuilder, DataPage.OnLoadSuccessCallBack {

    /**
     * Shared by setAdapter, which creates it, and onLoadSuccess, which stores friend_count on it.
     */
    DataPageAdapter adapter;
    @BindView(R.id.friend_listView)
    MagListView friendListView;

    /**
     * Created in setAdapter and filled in onLoadSuccess only after page 1 loads.
     */
    private FriendSearchHeaderDataView headerDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_people_index);

        initView();

        setAdapter();
    }

    private void setAdapter() {
        adapter = new DataPageAdapter(this, "https://api.example/mag/user/v1/UserNotify/searchIndex", ConcernedUsers.class, ConcernedUsersDataView.class);
        headerDataView = new FriendSearchHeaderDataView(this);
        // The header is added before the adapter is attached to the list.
        friendListView.addHeaderView(headerDataView.getRootView());
        adapter.cache();
        // Asks the endpoint for up to 100 entries per page.
        adapter.param("step", 100);
        adapter.addOnLoadSuccessCallBack(this);
        adapter.setDataBuilder(this);
        // The builder and callback are registered before next() starts the first load, so page 1
        // already passes through buildList and onLoadSuccess.
        adapter.next();
        friendListView.setAutoLoad();
        friendListView.setAdapter(adapter);
    }

    private void initView() {
        getNavigator().setTitle("找人");
        getNavigator().setNaviBackTitle("消息");
    }

    @Override
    public List buildList(Result result, int page) {
        // Stays null when the result is not successful, so a failed page yields no list.
        List data = null;
        if (result.success()) {
            data = new ArrayList();

            //系统关注，好友的拼装
            List<ConcernedUsers> attentions = JSON.parseArray(result.getList().toJSONString(), ConcernedUsers.class);
            // On page 1, with 2 official accounts and 3 friends, the list has 5 rows. Official row
            // 0 carries officialTop and friend row 0 (the third row) carries userTop, which marks
            // where each group begins.
            if (page == 1) {

                //获取系统的公众号
                List<ConcernedUsers> system = JSON.parseArray(result.get("official_customer_arr").toString(), ConcernedUsers.class);

                if (system != null && system.size() > 0) {
                    ConcernedUsers cu = system.get(0);
                    cu.setOfficialTop(true);

                    ListUtil.addAll(data, system);
                }

                //拼装好友
                if (attentions != null && attentions.size() > 0) {
                    ConcernedUsers cu = attentions.get(0);
                    cu.setUserTop(true);

                    ListUtil.addAll(data, attentions);
                } else {
                    //添加一个好友
                    ConcernedUsers cu = new ConcernedUsers();
                    cu.setUserTop(true);
                    cu.setId(-1);

                    List<ConcernedUsers> tempList = new ArrayList<>();
                    tempList.add(cu);

                    ListUtil.addAll(data, tempList);
                }


            } else if (attentions != null) {
                ListUtil.addAll(data, attentions);
            }

        }
        return data;
    }

    @Override
    public void onLoadSuccess(Task task, int page) {

        //拼装头部
        if(task.getResult().success()){

            if(page == 1){
                // The raw friend_count value is kept on the adapter, where it is available to the
                // row views.
                adapter.set("friend_count", task.getResult().get("friend_count"));

                OptionData optionData = new OptionData();
                // A missing count becomes 0. A present but non-numeric value makes Integer.valueOf
                // throw a NumberFormatException.
                optionData.setFans(task.getResult().get("fans_count") != null ? Integer.valueOf(task.getResult().get("fans_count").toString()) : 0);
                optionData.setFollow(task.getResult().get("follow_count") != null ? Integer.valueOf(task.getResult().get("follow_count").toString()) : 0);
                optionData.setGroup(task.getResult().get("group_count") != null ? Integer.valueOf(task.getResult().get("group_count").toString()) : 0);
                headerDataView.setData(optionData);
            }
        }

    }
}
