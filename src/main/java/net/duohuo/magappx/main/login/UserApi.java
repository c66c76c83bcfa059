/*
 * Sends the account requests and keeps the logged-in user in UserPreference. checkLogin,
 * afterLogin and loginIm work from Ioc singletons alone, while the other calls use the activity
 * given to the constructor. Each login entry point builds a Net and hands it to post, which adds
 * account_type and, on success, runs loginSuccess before callBack.onLogin. loginSuccess copies the
 * response into UserPreference field by field and signs in to the IM; logout resets those fields
 * from a fresh UserPreference.
 */
package net.duohuo.magappx.main.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.fastjson.annotation.JSONField;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.openimui.AlichatHelper;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * The logged-in user (kept in UserPreference) and the account calls: logins, platform binds,
 * logout and the Youzan shop token. A finished login is announced by the screens with the
 * "loginSuccess" event; afterLogin waits for it to go on with what needed a user.
 */
public class UserApi {

    /** What to do once a user is logged in; onLoginFail hears a login that did not succeed. */
    public abstract static class LoginCallBack {
        /**
         * Runs after the user is stored, or at once in afterLogin when a user is already logged
         * in.
         */
        public abstract void onLogin();

        public void onLoginFail() {
        }
    }

    /**
     * Used for toasts, CacheUtils and string lookups.
     */
    Activity activity;

    public UserApi(Activity activity) {
        this.activity = activity;
    }

    public static boolean checkLogin() {
        // A user id above zero means a user is logged in.
        return Ioc.get(UserPreference.class).getUserId() > 0;
    }

    /**
     * Runs callBack at once for a logged-in user and returns true. Otherwise opens the login
     * screen, returns false, and runs callBack after the next "loginSuccess" that finds a user
     * logged in (only the last waiting callBack is kept).
     */
    public static boolean afterLogin(Activity activity, final LoginCallBack callBack) {
        if (checkLogin()) {
            if (callBack != null) {
                callBack.onLogin();
            }
            return true;
        }
        // With a null callBack, the login screen still opens but nothing waits for the result.
        if (callBack != null) {
            final EventBus bus = Ioc.get(EventBus.class);
            bus.registerListener("loginSuccess", UserApi.class.getName(), new OnEventListener() {
                @Override
                public boolean doInUI(Event event) {
                    // Unregistering only once checkLogin holds keeps the listener waiting through
                    // a loginSuccess that comes with no user stored.
                    if (checkLogin()) {
                        bus.unregisterListener("loginSuccess", UserApi.class.getName());
                        callBack.onLogin();
                    }
                    return false;
                }
            });
        }
        UrlSchemeProxy.login(activity).go();
        return false;
    }

    public void login(String account, String password, String accountType, LoginCallBack callBack) {
        Net net = Net.url(API.User.login);
        net.param("account", account);
        net.param("password", password);
        post(net, accountType, callBack);
    }

    public void loginByPhone(String phone, String code, String accountType, LoginCallBack callBack) {
        Net net = Net.url(API.User.phone_login);
        net.param("phone", phone);
        net.param("code", code);
        post(net, accountType, callBack);
    }

    public void loginAndBindPhone(String account, String password, String phone, String code, String accountType, LoginCallBack callBack) {
        Net net = Net.url(API.User.login);
        net.param("account", account);
        net.param("password", password);
        net.param("phone", phone);
        net.param("code", code);
        post(net, accountType, callBack);
    }

    public void qqConnectLogin(String token, String accountType, LoginCallBack callBack) {
        Net net = Net.url(API.User.loginByQQConnectCheck);
        net.param("token", token);
        post(net, accountType, callBack);
    }

    public void bindQQ(String openid, String accessToken, Task<Result> task) {
        bind(API.User.bindQQ, openid, accessToken, task);
    }

    public void bindWx(String openid, String accessToken, Task<Result> task) {
        bind(API.User.bindWx, openid, accessToken, task);
    }

    private void bind(String url, String openid, String accessToken, Task<Result> task) {
        Net net = Net.url(url);
        net.param("openid", openid);
        net.param("access_token", accessToken);
        net.post(task);
    }

    /** A login request: on success the user is stored and callBack.onLogin runs. */
    private void post(Net net, String accountType, final LoginCallBack callBack) {
        // A null or empty accountType sends no account_type at all.
        if (!TextUtils.isEmpty(accountType)) {
            net.param("account_type", accountType);
        }
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    loginSuccess(result);
                    callBack.onLogin();
                } else {
                    // A refusal without a message falls back to 登录失败.
                    Ioc.get(IDialog.class).showToastShort(activity, TextUtils.isEmpty(result.msg()) ? "登录失败" : result.msg());
                    callBack.onLoginFail();
                }
            }

            @Override
            public void onError() {
                // A network error calls onLoginFail without a toast of its own here.
                callBack.onLoginFail();
            }
        });
    }

    /** Stores the user of a login's data (keys as UserPreference names them) and keeps it. */
    public void loginSuccess(Result result) {
        JSONObject data = result.getData();
        UserPreference preference = Ioc.get(UserPreference.class);
        try {
            // getFields returns only public fields; static ones are skipped below.
            for (Field f : UserPreference.class.getFields()) {
                if (Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                JSONField name = f.getAnnotation(JSONField.class);
                // A @JSONField name replaces the field name as the data key; for example, a field
                // annotated name="uid" is filled from the data's "uid".
                String key = name != null ? name.name() : f.getName();
                // Keys missing from data leave the field's current value, so a partial response
                // does not wipe stored values; null data changes nothing but is still committed
                // and followed by the IM login.
                if (data != null && data.containsKey(key)) {
                    // getObject converts the value to the field's generic type before it is set.
                    f.set(preference, data.getObject(key, f.getGenericType()));
                }
            }
        } catch (IllegalAccessException e) {
            // Rethrown unchecked, so a failed copy stops before commit and loginIm.
            throw new IllegalStateException(e);
        }
        preference.commit();
        loginIm();
    }

    /**
     * Signs the logged-in user in to the IM with the chat token of the login: the IM account is
     * the site code followed by the user id, as the chat screens name it.
     */
    public static void loginIm() {
        UserPreference preference = Ioc.get(UserPreference.class);
        // With no user logged in, there is no IM login.
        if (preference.getUserId() <= 0) {
            return;
        }
        Context context = Ioc.getApplicationContext();
        // For example, app_code "abc" and user id 42 give the IM account "abc42".
        String account = context.getString(R.string.app_code) + preference.getUserId();
        AlichatHelper.getInstance().initImCore(account, context.getString(R.string.im_appkey));
        // The callbacks are empty, so the IM login's outcome never reaches the caller.
        AlichatHelper.getInstance().chatLogin(account, preference.getChatToken(), new IWxCallback() {
            @Override
            public void onSuccess(Object... result) {
            }

            @Override
            public void onError(int code, String info) {
            }

            @Override
            public void onProgress(int progress) {
            }
        });
    }

    /** Forgets the logged-in user (the guide flag stays) and the Youzan shop session. */
    public void logout() {
        UserPreference preference = Ioc.get(UserPreference.class);
        UserPreference blank = new UserPreference();
        try {
            for (Field f : UserPreference.class.getFields()) {
                // Every other public instance field goes back to the value a new UserPreference
                // holds.
                if (!Modifier.isStatic(f.getModifiers()) && !"hasShowGuide".equals(f.getName())) {
                    f.set(preference, f.get(blank));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        preference.commit();
        // Empty strings replace the Youzan session values that initYouZanToken stores.
        CacheUtils.putString(activity, "yz_access_token", "");
        CacheUtils.putString(activity, "yz_cookie_key", "");
        CacheUtils.putString(activity, "yz_cookie_value", "");
    }

    /** Logs the user in to the Youzan shop and keeps its token; "youzanLoginSuccess" follows. */
    public void initYouZanToken() {
        UserPreference preference = Ioc.get(UserPreference.class);
        Net net = Net.url(API.YouZan.loginYouZan);
        // Runs silently, with no progress dialog.
        net.showProgress(false);
        net.param("client_id", activity.getString(R.string.youzanClientId));
        net.param("client_secret", activity.getString(R.string.youzanClientSecret));
        // Sends whatever user UserPreference holds at the time of the call.
        net.param("open_user_id", preference.getUserId());
        net.param("nick_name", preference.getName());
        net.param("avatar", preference.getHead());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                JSONObject data = result.getData();
                // A response without data stores nothing and fires no event.
                if (data == null) {
                    return;
                }
                CacheUtils.putString(activity, "yz_access_token", data.getString("access_token"));
                CacheUtils.putString(activity, "yz_cookie_key", data.getString("cookie_key"));
                CacheUtils.putString(activity, "yz_cookie_value", data.getString("cookie_value"));
                // Fired only after all three values are cached, so listeners can read them.
                Ioc.get(EventBus.class).fireEvent(API.Event.youzanLoginSuccess);
            }
        });
    }
}
