/*
 * Shows the signed-in user's own centre screen: a header filled from a UserInfo model and a column
 * of component views built from the response list, both from one cached myCenter request. loadData
 * is the single refresh path. It runs in onActivityCreated, again whenever one of the account
 * events registered in setEventBus fires, and when the user-info screen returns RESULT_OK. The
 * EventBus, database and preference come from Ioc in onCreateView, so they exist before
 * onActivityCreated uses them. Listeners are keyed by this class's simple name and removed by the
 * same key in onDestroy.
 */
package net.duohuo.magappx.main.user.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.NavibarView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.UserInfoHeadView;
import net.duohuo.magappx.main.user.model.DraftBean;
import net.duohuo.magappx.main.user.model.UserInfo;

public class UserInfoFragment extends TabFragment {

    @BindView(R.id.user_head_box)
    View userHeadBox;

    @BindView(R.id.user_component_box)
    LinearLayout userComponentBoxV;

    @BindView(R.id.navibar)
    NavibarView navibarView;


    @BindView(R.id.navigator_bar)
    View normalNaviV;

    UserInfoHeadView userInfoHeadView;

    EventBus bus;

    DhDB db;

    UserPreference preference;

    boolean isShowTiped = false;

    private  boolean isFirst = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_user_info , null);
        ButterKnife.bind(this , view);
        bus = Ioc.get(EventBus.class);
        preference = Ioc.get(UserPreference.class);
        db = Ioc.get(DhDB.class);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With the default of -1 the plain navigator bar is shown. A non-negative position, for
        // example 0, shows the navibar set to that position and hides the plain bar.
        int position = getArguments().getInt("position", -1);
        if(position >=0){
            navibarView.setData(position);
            navibarView.setVisibility(View.VISIBLE);
            normalNaviV.setVisibility(View.GONE);
        }else{
            navibarView.setVisibility(View.GONE);
            normalNaviV.setVisibility(View.VISIBLE);
        }
        // The header view wraps the bound userHeadBox and must exist before loadData, because the
        // request callback writes into it.
        userInfoHeadView = new UserInfoHeadView(getActivity() ,userHeadBox);

        loadData();
        setEventBus();
    }

    private void loadData() {
        Net request = Net.url("https://app.example/mag/user/v1/user/myCenter");
        request.cache();
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // The payload is turned into text and parsed into UserInfo with fastjson; the
                    // header is updated only when parsing yields an object.
                    UserInfo userInfo = JSON.parseObject(result.getData().toJSONString(), UserInfo.class);
                    if(userInfo!=null){
                        userInfoHeadView.setData(userInfo);
                    }
                    // The column is emptied before it is rebuilt, so each reload replaces the
                    // component views instead of appending a second copy.
                    userComponentBoxV.removeAllViews();
                    DataViewUtil.addView(userComponentBoxV,result.getList());
                }
            }
        });
    }
    /**
     * Every listener reacts the same way, by calling loadData, and returns whatever the base
     * doInUI returns. Each event name registered here needs a matching unregister in onDestroy.
     */
    private void setEventBus() {
        bus.registerListener("change_sign", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                loadData();
                return super.doInUI(event);
            }
        });
        // clearEvents is called for "loginOut" before its listener is registered.
        bus.clearEvents("loginOut");
        bus.registerListener("loginOut", getClass().getSimpleName(), new OnEventListener() {
            public boolean doInUI(Event event) {
                loadData();
                return super.doInUI(event);
            }

        });

        bus.registerListener("changeUserHead", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                loadData();
                return super.doInUI(event);
            }
        });

        bus.registerListener("change_pwd", getClass().getSimpleName(), new OnEventListener() {
            public boolean doInUI(Event event) {

                loadData();
                return super.doInUI(event);
            }

        });

        //切换用户
        bus.registerListener("switchAcccount", getClass().getSimpleName(), new OnEventListener() {
            public boolean doInUI(Event event) {
                loadData();
                return super.doInUI(event);

            }

        });

        //添加新用户
        bus.registerListener("addAccount", getClass().getSimpleName(), new OnEventListener() {
            public boolean doInUI(Event event) {
                loadData();
                return super.doInUI(event);
            }

        });

        bus.registerListener("loginSuccess", getClass().getSimpleName(), new OnEventListener() {
            public boolean doInUI(Event event) {
                loadData();
                return super.doInUI(event);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // The draft query runs only when a user is logged in and filters drafts by the stored user
        // id.
        if (UserApi.checkLogin()) {
            DhDB db = Ioc.get(DhDB.class);
            db.queryList(DraftBean.class, "userid='" + preference.getUserId() + "'").size();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // bus is assigned in onCreateView, so it is still null if the view was never created. The
        // seven names below mirror the seven registrations in setEventBus.
        if (bus != null) {
            bus.unregisterListener("change_sign", getClass().getSimpleName());
            bus.unregisterListener("loginOut", getClass().getSimpleName());
            bus.unregisterListener("changeUserHead", getClass().getSimpleName());
            bus.unregisterListener("change_pwd", getClass().getSimpleName());
            bus.unregisterListener("switchAcccount", getClass().getSimpleName());
            bus.unregisterListener("addAccount", getClass().getSimpleName());
            bus.unregisterListener("loginSuccess", getClass().getSimpleName());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A reload happens only when the request code is IntentUtils.code_start_userinfo and the
        // result is RESULT_OK; other results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == IntentUtils.code_start_userinfo) {
                loadData();
            }
        }
    }

}
