/*
 * Shows the user's extra profile fields as a single-page list, and the only way to leave is the
 * done action in the title bar. A DataPageAdapter loads the list from the profile list endpoint.
 * Each successful load installs the done click handler, which checks the loaded rows for required
 * fields that are still empty. When the check passes, a login success event is fired, the activity
 * stack is popped back to IndexTabActivity and the screen closes. A successful return from the
 * simple edit screen reloads the list, so the next check sees the new values.
 */
package net.duohuo.magappx.main.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.SimpleCookieJar;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.user.dataview.UserInfoDataView;
import net.duohuo.magappx.main.user.model.UserProfileItem;

import okhttp3.CookieJar;

public class UserMoreInfoActivity extends Activity {
    @BindView(R.id.navi_back)
    LinearLayout naviBack;
    @BindView(R.id.navi_title)
    TextView naviTitle;
    @BindView(R.id.navi_action_text)
    TextView naviActionText;
    @BindView(R.id.listview)
    MagListView listView;
    /**
     * Shared by onCreate, the done handler and onActivityResult; the done check reads its rows
     * through the task handed to the success callback.
     */
    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_information_activity);
        ButterKnife.bind(this);
        // The back button is hidden and onKeyDown swallows the hardware back key, so the done
        // action is the way out of this screen.
        naviBack.setVisibility(View.GONE);
        naviTitle.setText("更多资料");
        naviActionText.setVisibility(View.VISIBLE);
        naviActionText.setText("完成");

        adapter = new DataPageAdapter(this, "https://app.example/mag/user/v1/User/userProfileList",
                UserProfileItem.class, UserInfoDataView.class);
        // The list is set up as one cached page before next() issues the first load. Until that
        // load succeeds, the done text has no click listener and tapping it does nothing.
        adapter.singlePage();
        adapter.cache();
        adapter.next();
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        // Every successful load replaces the click listener, and the new closure captures that
        // load's task. The check below therefore reads the rows of the latest load that had
        // succeeded when the listener was set.
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                naviActionText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This starts a new load, which installs a fresh listener when it
                        // succeeds. The check that follows still uses the task captured with this
                        // listener.
                        adapter.refresh();
                        // Required profile fields must be filled before finishing
                        if(task.getResult().success()){
                            // The list is turned back into JSON and parsed as UserProfileItem
                            // groups, and each group's getItems() holds its fields. For example, a
                            // group with one field whose required flag is 1 and whose value is
                            // null or "" makes TextUtils.isEmpty true. That shows the toast and
                            // returns without leaving.
                            List<UserProfileItem> items = JSON.parseArray(task.getResult().getList().toJSONString(), UserProfileItem.class);
                            for(int i =0;i<items.size();i++){
                                if(items.get(i).getItems().size()>0){
                                    for(int j = 0;j<items.get(i).getItems().size();j++){
                                        if(items.get(i).getItems().get(j).getRequired()==1 && TextUtils.isEmpty(items.get(i).getItems().get(j).getValue())){
                                            Ioc.get(IDialog.class).showToastShort(UserMoreInfoActivity.this,"请完善资料后点击完成");
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                            // Reached when no required field is empty, and also when the captured
                            // result was not a success. fastLogin's onLogin closes the screen with
                            // the same three steps.
                            Ioc.get(EventBus.class).fireEvent("loginSuccess");
                            Ioc.get(ActivityManager.class).popUntil(IndexTabActivity.class);
                            finish();
                    }
                });
            }
        });
    }
    private void toNetLogOut() {
        Net request = Net.url("https://app.example/mag/user/v1/User/logout");
        request.showProgress(false);
        request.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    SimpleCookieJar cookieJar = (SimpleCookieJar) Ioc.get(CookieJar.class);
                    cookieJar.clearCookie();
                    fastLogin();
                }
            }
        });
    }

    /**
     * Logs in again using the name, password and account type passed as extras in the launching
     * intent. Only onLogin leaves the screen; a failed login runs the base callback's onLoginFail
     * and the screen stays open.
     */
    public void fastLogin() {
        UserApi userApi = new UserApi(this);
        Intent intent = this.getIntent();
        String name = intent.getStringExtra("name");
        String accountType = intent.getStringExtra("accountType");
        String pswd = intent.getStringExtra("pswd");
        userApi.login(name, pswd, accountType, new UserApi.LoginCallBack() {
            @Override
            public void onLoginFail() {
                super.onLoginFail();

            }

            @Override
            public void onLogin() {
                Ioc.get(EventBus.class).fireEvent("loginSuccess");
                Ioc.get(ActivityManager.class).popUntil(IndexTabActivity.class);
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the system does not finish the activity. Every
        // other key goes to the default handling.
        if(keyCode == android.view.KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return carrying the simple edit request code reloads the list. When
        // that load succeeds, it also reinstalls the done listener with the fresh data.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == IntentUtils.code_start_simple_edit)) {
            adapter.refresh();
        }
    }
}
