/*
 * Every login path here (account and password, QQ, WeChat, fast login) ends with UserApi storing
 * the returned user and then loginDone firing "loginSuccess". The listener that onCreate registers
 * under the class's simple name then finishes the screen, and onDestroy removes that listener. The
 * optional "accountType" extra is read in onCreate and passed on to the password login, the
 * registration and phone-login screens, and the bind registration for an unknown platform account.
 * The LoadingIcon on the login button marks a password login in flight and turns away repeated
 * taps. onActivityResult hands results to UMShareAPI so that QQ and WeChat authorization can
 * report back to platformLogin's listener.
 */
package net.duohuo.magappx.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.nineoldandroids.view.ViewHelper;
import com.ta.utdid2.device.UTDevice;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.LoadingIcon;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Logs in with an account and password, or through QQ or WeChat, or with the account this device
 * used before (fast login). A QQ or WeChat account that has no account here yet goes on to
 * RegisterPhoneActivity to register one with a phone number; the title bar's 注册 opens it for a
 * new user. The screen closes on "loginSuccess", fired here or by the screens it opened.
 */
@SchemeName("login")
public class LoginActivity extends MagBaseActivity {

    @BindView(R.id.name)
    EditText nameV;

    @BindView(R.id.name_clear)
    View nameClearV;

    @BindView(R.id.password)
    EditText passwordV;

    @BindView(R.id.password_clear)
    View passwordClearV;

    @BindView(R.id.password_show_or_hide)
    TextView passwordShowOrHide;

    @BindView(R.id.login)
    View loginV;

    @BindView(R.id.login_icon)
    ImageView loginIcon;

    @BindView(R.id.login_text)
    TextView loginText;

    @BindView(R.id.qq_login)
    View qqLoginV;

    @BindView(R.id.wx_login)
    View wxLoginV;

    @BindView(R.id.phone_login)
    View phoneLoginV;

    @BindView(R.id.forget)
    View forgetV;

    @BindView(R.id.code)
    EditText codeV;

    @BindView(R.id.piccode)
    FrescoImageView piccodeV;

    @BindView(R.id.codelayoutline)
    View codelayoutlineV;

    @BindView(R.id.codelayout)
    View codelayooutV;

    @BindView(R.id.fast_login)
    LinearLayout fastLogin;

    @BindView(R.id.fast_tips)
    TextView fastTipsV;

    /**
     * May be null; UserApi.post then sends no account_type for the password login.
     */
    String accountType;

    /**
     * Wraps loginIcon; isLoading is true from loading() in onLogin until one of its callbacks
     * calls stopLoading.
     */
    LoadingIcon loadingIcon;

    /**
     * The app-wide bus from Ioc, kept so onDestroy can unregister the listener added in onCreate.
     */
    EventBus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitle("登录");
        accountType = getIntent().getStringExtra("accountType");
        getNavigator().setActionText("注册", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlSchemeProxy.registerPhone(getActivity()).accountType(accountType).go();
            }
        });
        loadingIcon = new LoadingIcon(loginIcon);
        // Called once directly so that the clear buttons and the login text start out matching the
        // empty fields.
        onTextChanged();
        // Asks the server in the background whether this device can log in with one tap; the row
        // is shown only if a name comes back.
        checkFastLogin();
        bus = Ioc.get(EventBus.class);
        // A login kept from before would close this screen at once.
        bus.clearEvents("loginSuccess");
        // Any loginSuccess closes this screen, whether it is fired here or by
        // RegisterPhoneActivity or another screen opened from here.
        bus.registerListener("loginSuccess", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                finish();
                return super.doInUI(event);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bus.unregisterListener("loginSuccess", getClass().getSimpleName());
    }

    /**
     * Runs on every edit of either field. Each clear button shows only while its field has text,
     * and the login text is dimmed to 0.6 alpha unless both fields are filled. For example, name
     * "a" with an empty password gives 0.6; the button still takes taps, and onLogin does the
     * empty checks.
     */
    @OnTextChanged({R.id.name, R.id.password})
    public void onTextChanged() {
        nameClearV.setVisibility(TextUtils.isEmpty(nameV.getText().toString()) ? View.GONE : View.VISIBLE);
        passwordClearV.setVisibility(TextUtils.isEmpty(passwordV.getText().toString()) ? View.GONE : View.VISIBLE);
        ViewHelper.setAlpha(loginText, (TextUtils.isEmpty(nameV.getText().toString())
                || TextUtils.isEmpty(passwordV.getText().toString())) ? 0.6f : 1f);
    }

    /**
     * The layout must put each EditText at index 1 of the same parent as its clear button, or a
     * different view is cast and cleared.
     */
    @OnClick({R.id.name_clear, R.id.password_clear})
    public void onClear(View view) {
        ((EditText) ((ViewGroup) view.getParent()).getChildAt(1)).setText("");
    }

    @OnClick(R.id.password_show_or_hide)
    public void setPasswordShowOrHide(View view) {
        TextView textView = (TextView) view;
        // "显示" means the password is hidden now.
        if ("显示".equals(textView.getText().toString())) {
            textView.setText("隐藏");
            passwordV.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            textView.setText("显示");
            passwordV.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end of the text after the transformation changes, so typing
        // continues where it left off.
        passwordV.setSelection(passwordV.length());
    }

    @OnClick(R.id.login)
    public void onLogin(View view) {
        // A password login is already in flight, so the tap is ignored rather than sending a
        // second request.
        if (loadingIcon.isLoading()) {
            return;
        }
        String name = nameV.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入用户名");
            return;
        }
        String password = passwordV.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        // Stays loading until one of the callbacks below runs; UserApi calls onLoginFail both for
        // a refused login (after its toast) and for a network error.
        loadingIcon.loading();
        new UserApi(getActivity()).login(name, password, accountType, new UserApi.LoginCallBack() {
            @Override
            public void onLoginFail() {
                super.onLoginFail();
                loadingIcon.stopLoading();
            }

            @Override
            public void onLogin() {
                loadingIcon.stopLoading();
                // UserApi has already stored the user before onLogin runs; firing loginSuccess
                // closes this screen and wakes any UserApi.afterLogin waiter.
                loginDone();
            }
        });
    }

    @OnClick(R.id.qq_login)
    public void onQQLogin(View view) {
        platformLogin(SHARE_MEDIA.QQ, "qq");
    }

    @OnClick(R.id.wx_login)
    public void onWxLogin(View view) {
        platformLogin(SHARE_MEDIA.WEIXIN, "wx");
    }

    /** QQ connect runs in a web page; the page reports the login back through the web bridge. */
    @OnClick(R.id.qq_connect_login)
    public void qqConnectLogin(View view) {
        UrlScheme.toUrl(getActivity(), API.User.loginByQQConnectJump);
    }

    @OnClick(R.id.phone_login)
    public void toPhoneLogin() {
        // Passes the accountType extra on, so a phone login carries the same account type.
        Intent it = new Intent(getActivity(), PhoneLoginActivity.class);
        it.putExtra("accountType", accountType);
        startActivity(it);
    }

    @OnClick(R.id.forget)
    public void toForget(View view) {
        UrlSchemeProxy.change_pwd(this).fromWhere("forget").go();
    }

    /** Loads a new picture captcha; the time makes each address new. */
    @OnClick(R.id.piccode)
    public void refreshCode() {
        piccodeV.loadView(API.User.piccode + System.currentTimeMillis(), R.color.image_def);
    }

    /** Offers fast login when this device has logged in before: the server names the account. */
    private void checkFastLogin() {
        // The UTDevice id is appended to the URL, so the answer concerns this device and not any
        // account typed in.
        Net net = Net.url(API.User.fastLoginState + UTDevice.getUtdid(this));
        // Runs without the progress dialog, so the screen stays usable while the check is pending.
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed request or a missing name leaves the fast login row as the layout has
                // it.
                String name = result.success() ? SafeJsonUtil.getString(result.getData(), "name") : null;
                if (!TextUtils.isEmpty(name)) {
                    fastLogin.setVisibility(View.VISIBLE);
                    fastTipsV.setText("一键登录：" + name);
                }
            }
        });
    }

    @OnClick(R.id.fast_login)
    public void fastLogin() {
        // Logs in as the account the server ties to this device id; on success the result goes
        // through the same loginSuccess storage as the other paths.
        Net net = Net.url(API.User.fastLogin + UTDevice.getUtdid(this));
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    new UserApi(getActivity()).loginSuccess(result);
                    loginDone();
                } else {
                    showToast(result.msg());
                }
            }
        });
    }

    /** Authorizes with the platform, then logs in with its openid and access token. */
    private void platformLogin(SHARE_MEDIA platform, final String qqWx) {
        UMShareAPI.get(this).doOauthVerify(this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // An authorization without an openid cannot be sent to the server, so it is
                // treated as a failure.
                if (data == null || TextUtils.isEmpty(data.get("openid"))) {
                    showToast("授权失败,请重新授权");
                    return;
                }
                // Passes on the platform's name and avatar, so a later registration can send them
                // with the new account.
                platformLoginToNet(qqWx, data.get("openid"), data.get("access_token"), data.get("name"), data.get("iconurl"));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                showToast("授权失败,请重新授权");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });
    }

    /**
     * Code 1006 (no such user) means the platform account has no account here yet: it is
     * registered with a phone number on RegisterPhoneActivity, which binds it.
     */
    private void platformLoginToNet(final String qqWx, final String openid, final String accessToken,
                                    final String name, final String head) {
        // Any qqWx other than "qq" is treated as WeChat.
        Net net = Net.url("qq".equals(qqWx) ? API.User.qqLogin : API.User.wxLogin);
        net.param("openid", openid);
        net.param("access_token", accessToken);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    new UserApi(getActivity()).loginSuccess(result);
                    loginDone();
                } else if ("1006".equals(result.code())) {
                    UrlSchemeProxy.registerPhone(getActivity()).type("bind").qqWx(qqWx).openid(openid)
                            .accessToken(accessToken).name(name).heardUrl(head).accountType(accountType).go();
                } else {
                    showToast(result.msg());
                }
            }
        });
    }

    private void loginDone() {
        // Only fires the event; the screen is finished by the listener registered in onCreate.
        bus.fireEvent("loginSuccess");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets UMShareAPI deliver the result of the platform's authorization screen to
        // platformLogin's listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
