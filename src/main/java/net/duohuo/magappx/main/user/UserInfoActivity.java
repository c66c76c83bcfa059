/*
 * Personal center screen: it loads the user summary and a list of component views from the
 * myCenter endpoint, then fills the header view and the component box. loadData is called at
 * creation, after certain bus events and after a returning activity result, so the screen redraws
 * itself whenever account data may have changed. Bus listeners are registered in onCreate and
 * removed under the same names and key in onDestroy. The logout and password change events close
 * the screen instead of reloading it.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.UserInfoHeadView;
import net.duohuo.magappx.main.user.model.DraftBean;
import net.duohuo.magappx.main.user.model.UserInfo;

import java.util.List;

@SchemeName("userInfo")
public class UserInfoActivity extends MagBaseActivity {
    private boolean isFirst = true;
    UserInfoHeadView userInfoHeadView;
    @BindView(R.id.user_component_box)
    LinearLayout userComponentBoxV;
    @BindView(R.id.user_head_box)
    View userHeadBox;
    @Inject
    EventBus bus;
    @Inject
    DhDB db;
    boolean isShowTiped = false;//是否提示过草稿箱内有内容
    @Inject
    UserPreference preference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        setTitle("我的");
        getNavigator().setNaviBackTitle("首页");


        // The header must exist before loadData, because the network callback writes into it.
        userInfoHeadView = new UserInfoHeadView(this, userHeadBox);

        loadData();
        setEventBus();
    }

    /**
     * On success, parses the data into a UserInfo for the header and rebuilds the component box
     * from the result list. On failure nothing on screen changes.
     */
    private void loadData() {
        Net net = Net.url("https://app.example/mag/user/v1/user/myCenter");
        net.cache();
        net.get(new Task<Result>() {

            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    UserInfo userInfo = JSON.parseObject(result.getData().toJSONString(), UserInfo.class);
                    // A null parse result leaves the old header data in place, but the component
                    // box below is still rebuilt.
                    if (userInfo != null) {
                        userInfoHeadView.setData(userInfo);
                    }
                    // Old views are removed first, so reloads triggered by events or results
                    // replace the components instead of stacking duplicates.
                    userComponentBoxV.removeAllViews();
                    DataViewUtil.addView(userComponentBoxV, result.getList());
                }
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Drafts are queried only for a logged-in user, filtered by the stored user id.
        if (UserApi.checkLogin()) {
            DhDB db = Ioc.get(DhDB.class);
            List<DraftBean> list = db.queryList(DraftBean.class, "userid='" + preference.getUserId() + "'");
            int drSize = list.size();
        }
    }

    private void setEventBus() {
        // Every listener uses the class's simple name as its key, and onDestroy uses that key to
        // unregister each of them.
        bus.registerListener("change_sign", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                loadData();
                return super.doInUI(event);
            }
        });
        // The loginOut events are cleared before the listener is added, so clearEvents acts on
        // that name before this screen listens for it.
        bus.clearEvents("loginOut");
        bus.registerListener("loginOut", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                finish();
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
        // A password change closes the screen, like loginOut does, instead of reloading the data.
        bus.registerListener("change_pwd", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                finish();
                return super.doInUI(event);
            }
        });

        bus.registerListener("switchAcccount", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                loadData();
                return super.doInUI(event);
            }
        });

        bus.registerListener("addAccount", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                loadData();
                return super.doInUI(event);
            }
        });

        bus.registerListener("loginSuccess", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                loadData();
                return super.doInUI(event);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy in which the bus was never injected.
        if (bus != null) {
            bus.unregisterListener("change_sign", getClass().getSimpleName());
            bus.unregisterListener("loginOut", getClass().getSimpleName());
            bus.unregisterListener("changeUserHead", getClass().getSimpleName());
            bus.unregisterListener("change_pwd", getClass().getSimpleName());
            // Each name must match its registration string character for character, or that
            // listener stays registered.
            bus.unregisterListener("switchAcccount", getClass().getSimpleName());
            bus.unregisterListener("addAccount", getClass().getSimpleName());
            bus.unregisterListener("loginSuccess", getClass().getSimpleName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads only when the activity started with code_start_userinfo returns RESULT_OK; other
        // results and cancels are ignored.
        if (resultCode == RESULT_OK && requestCode == IntentUtils.code_start_userinfo) {
            loadData();
        }
    }
}
