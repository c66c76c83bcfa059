/*
 * Lists the accounts stored on the device through a single-page DataPageAdapter over listAccount,
 * and AccountView draws each row. A tap posts the row's id to childAccountLogin; on success
 * UserApi.loginSuccess handles the result, then the event fires and the screen closes. A long
 * press asks for confirmation, posts to delAccount and reloads the list. A return from the
 * add-account login with RESULT_OK reloads the list and announces the user that UserPreference
 * then holds.
 */
package net.duohuo.magappx.main.user;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * The accounts kept on this device (id, name, head). A tap switches to that account and fires
 * "switchAcccount" with its head; a long press deletes it; "添加" logs in one more
 * (AddAccountLoginActivity), which fires "addAccount" with the current user's id and head.
 */
@SchemeName("accountManage")
public class AccountManageActivity extends MagBaseActivity {

    MagListView listView;

    /**
     * Kept as a field so onActivityResult can refresh it after an account is added.
     */
    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        listView = (MagListView) findViewById(R.id.listview);
        setTitle("账号管理");
        getNavigator().setActionText("添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started for a result, so onActivityResult can tell by code_add_account that this
                // login has finished.
                UrlSchemeProxy.addAccountLogin(getActivity()).goForResult(IntentUtils.code_add_account);
            }
        });
        adapter = new DataPageAdapter(this, API.User.listAccount, JSONObject.class, AccountView.class);
        // Set before next, which starts the first load, so that load already runs in single-page
        // mode.
        adapter.singlePage();
        adapter.next();
        listView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: other request codes may return here, and a cancelled login comes
        // back without RESULT_OK, in which case nothing changes.
        if (resultCode == RESULT_OK && requestCode == IntentUtils.code_add_account) {
            adapter.refresh();
            UserPreference preference = Ioc.get(UserPreference.class);
            // The id and head are read from UserPreference at this moment, that is, from whichever
            // user is stored once the login screen has returned.
            Ioc.get(EventBus.class).fireEvent("addAccount", preference.getUserId(), preference.getHead());
        }
    }

    /** One account: round avatar and name. */
    public static class AccountView extends DataView<JSONObject> {
        FrescoImageView headV;

        TextView nameV;

        public AccountView(Context context) {
            super(context);
            // Inflated without a parent and then passed to setView. The click and long-click
            // listeners sit on this root view, so the whole row responds.
            View view = LayoutInflater.from(context).inflate(R.layout.simple_user_item, null);
            headV = (FrescoImageView) view.findViewById(R.id.head);
            nameV = (TextView) view.findViewById(R.id.name);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchAccount();
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    delete();
                    // Returning true consumes the long press, so the plain click, which switches
                    // account, does not fire as well.
                    return true;
                }
            });
            setView(view);
        }

        @Override
        public void bindView(JSONObject account) {
            // fastjson's getString gives null for a missing key, so an account without a head or
            // name is bound with null.
            headV.loadView(account.getString("head"), R.color.image_def, true);
            nameV.setText(account.getString("name"));
        }

        private void switchAccount() {
            Net net = Net.url(API.User.childAccountLogin);
            // getData is the JSONObject this row currently shows, so the id posted follows the
            // bound account even when the row view is reused.
            net.param("id", getData().getString("id"));
            net.post(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if (result.success()) {
                        // getContext is cast to MagBaseActivity here and to Activity below, so
                        // this row works only inside such an activity. loginSuccess handles the
                        // result before the event reads the head from UserPreference.
                        new UserApi((MagBaseActivity) getContext()).loginSuccess(result);
                        Ioc.get(EventBus.class).fireEvent("switchAcccount", Ioc.get(UserPreference.class).getHead());
                        ((Activity) getContext()).finish();
                    } else {
                        // On failure the screen stays open and the server's message is shown as a
                        // toast.
                        Ioc.get(IDialog.class).showToastShort(getContext(), result.msg());
                    }
                }
            });
        }

        private void delete() {
            Ioc.get(IDialog.class).showDialog(getContext(), "提示", "确定删除该账号？", new DialogCallBack() {
                @Override
                public void onClick(int which) {
                    // Any button other than the positive one, such as cancel, leaves the account
                    // untouched.
                    if (which != DialogInterface.BUTTON_POSITIVE) {
                        return;
                    }
                    Net net = Net.url(API.User.delAccount);
                    net.param("id", getData().getString("id"));
                    net.post(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            // getAdapter is the DataPageAdapter that owns this row; refresh
                            // reloads the list so the deleted account drops out. A failed delete
                            // shows nothing.
                            if (result.success()) {
                                ((DataPageAdapter) getAdapter()).refresh();
                            }
                        }
                    });
                }
            });
        }
    }
}
