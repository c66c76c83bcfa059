/*
 * Intent extras set the mode in onCreate. An openid or an account makes this a bind screen, and
 * only an openid shows the link for binding an existing account. First, codeGet asks for an SMS
 * code for the chosen country code and phone and starts a 60-second countdown. Then onLogin
 * validates the code and goes on to bindPhone (when an account is given) or register (otherwise);
 * register then binds the platform account when an openid is present. The country list comes from
 * SiteConfig, and CountryChoiceActivity replaces the shown country and region when it returns
 * RESULT_OK.
 */
package net.duohuo.magappx.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.LoadingIcon;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Registers an account with a phone number and an SMS code. Opened with a QQ or WeChat openid
 * ("qqWx": "qq" or "wx"), the new account is bound to that platform account, and an existing
 * account can be bound instead (LoginAndBindActivity). Opened with an account and password, the
 * phone is bound to that account. Each way ends with "loginSuccess".
 */
@SchemeName("registerPhone")
public class RegisterPhoneActivity extends MagBaseActivity {
    /** Request code of the country picker. */
    private static final int country_choice = 6;

    @BindView(R.id.phone)
    EditText phoneV;

    @BindView(R.id.phone_clear)
    ImageView phoneClearV;

    @BindView(R.id.code)
    EditText codeV;

    @BindView(R.id.code_clear)
    ImageView codeClearV;

    @BindView(R.id.code_get)
    TextView codeGetV;

    @BindView(R.id.login_icon)
    ImageView loginIcon;

    @BindView(R.id.login_text)
    TextView loginText;

    @BindView(R.id.login)
    RelativeLayout loginV;

    @BindView(R.id.pcode)
    EditText pcodeV;

    @BindView(R.id.piccode)
    FrescoImageView piccodeV;

    @BindView(R.id.codelayoutline)
    View codelayoutlineV;

    @BindView(R.id.codelayout)
    View codelayooutV;

    @BindView(R.id.choice_country)
    View choiceCoutryV;

    @BindView(R.id.layout)
    View layoutV;

    @BindView(R.id.country)
    TextView countryV;

    @BindView(R.id.region)
    TextView regionV;

    @BindView(R.id.register_text_line)
    LinearLayout registerTextLine;

    @BindView(R.id.bind_text_line)
    LinearLayout bindTextLine;

    /**
     * Platform login data from LoginActivity: qqWx is "qq", and any other value means WeChat;
     * openid, accessToken, name and heardUrl come from the platform authorization.
     */
    String qqWx;
    String openid;
    String accessToken;
    /**
     * Account and password of an existing account the phone is to be bound to; a non-empty account
     * sends onLogin to bindPhone.
     */
    String account;
    String password;
    String accountType;
    String name;
    String heardUrl;

    /**
     * Runs from onLogin through the validation and the bind or register request that follows; the
     * button ignores taps while it runs.
     */
    LoadingIcon loadingIcon;

    /**
     * Country entries parsed from SiteConfig.countryCode, each read for its "country" name and its
     * "code"; null when the config holds none.
     */
    JSONArray country;

    /** True from a code request until it fails or the countdown ends. */
    boolean isCodeGetting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_phone);
        Intent it = getIntent();
        qqWx = it.getStringExtra("qqWx");
        openid = it.getStringExtra("openid");
        accessToken = it.getStringExtra("accessToken");
        account = it.getStringExtra("account");
        password = it.getStringExtra("password");
        accountType = it.getStringExtra("accountType");
        name = it.getStringExtra("name");
        heardUrl = it.getStringExtra("heardUrl");
        // For example, opened from LoginActivity with an openid: bind is true, the title reads
        // 绑定手机号, the bind-existing line shows and the register line is hidden.
        boolean bind = !TextUtils.isEmpty(openid) || !TextUtils.isEmpty(account);
        setTitle(bind ? "绑定手机号" : "手机号注册");
        // An existing account can be bound only for a platform login.
        bindTextLine.setVisibility(TextUtils.isEmpty(openid) ? View.GONE : View.VISIBLE);
        registerTextLine.setVisibility(bind ? View.GONE : View.VISIBLE);
        loadingIcon = new LoadingIcon(loginIcon);
        onTextChanged();

        // With one country or none the picker is hidden and the first one is used.
        country = JSON.parseArray(Ioc.get(SiteConfig.class).countryCode);
        if (country == null || country.size() <= 1) {
            layoutV.setVisibility(View.GONE);
        }
        // With an empty or missing list, the country and region texts keep their layout values,
        // and that region text is what the code and register requests send.
        if (country != null && country.size() > 0) {
            countryV.setText(country.getJSONObject(0).getString("country"));
            regionV.setText(country.getJSONObject(0).getString("code"));
        }
    }

    /**
     * Each clear button follows its own field, and the button text is dimmed to 0.6 alpha unless
     * both phone and code are filled.
     */
    @OnTextChanged({R.id.phone, R.id.code})
    public void onTextChanged() {
        phoneClearV.setVisibility(TextUtils.isEmpty(phoneV.getText().toString()) ? View.GONE : View.VISIBLE);
        codeClearV.setVisibility(TextUtils.isEmpty(codeV.getText().toString()) ? View.GONE : View.VISIBLE);
        ViewHelper.setAlpha(loginText, TextUtils.isEmpty(phoneV.getText().toString())
                || TextUtils.isEmpty(codeV.getText().toString()) ? 0.6f : 1f);
    }

    /**
     * Each EditText must be the child at index 1 of its clear button's parent.
     */
    @OnClick({R.id.phone_clear, R.id.code_clear})
    public void onClear(View v) {
        ((EditText) ((ViewGroup) v.getParent()).getChildAt(1)).setText("");
    }

    @OnClick(R.id.choice_country)
    public void choiceCountry() {
        startActivityForResult(new Intent(this, CountryChoiceActivity.class), country_choice);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker may return no data, so data is read only for RESULT_OK from this
        // request code.
        if (resultCode == RESULT_OK && requestCode == country_choice) {
            countryV.setText(data.getStringExtra("country"));
            regionV.setText(data.getStringExtra("region"));
        }
    }

    /** Loads a new picture captcha; the time makes each address new. */
    @OnClick(R.id.piccode)
    public void refreshCode() {
        piccodeV.loadView(API.User.piccode + System.currentTimeMillis(), R.color.image_def);
    }

    @OnClick(R.id.code_get)
    public void codeGet() {
        // Blocks a second request while one is pending or the countdown is running.
        if (isCodeGetting) {
            return;
        }
        String phone = phoneV.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        // Set before the request, so quick repeated taps send only one request.
        isCodeGetting = true;
        Net net = Net.url(API.User.registerPhoneCode);
        // The code of the chosen country, as shown in regionV.
        net.param("country_code", regionV.getText().toString());
        net.param("phone", phone);
        net.post(new Task<Result>() {
            @Override
            public void onError() {
                super.onError();
                // A network error frees the button at once, with no countdown.
                isCodeGetting = false;
            }

            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // Stays true through the countdown; codeTime clears it at the end.
                    isCodeGetting = true;
                    codeTime();
                    codeV.requestFocus();
                } else {
                    isCodeGetting = false;
                    showToast(result.msg());
                }
            }
        });
    }

    /** Counts 60 s down on the button, then allows a new request. */
    public void codeTime() {
        // The loop runs on a worker thread and sleeps one second per step. Each transfer hands the
        // remaining count to doInUI on the UI thread: 60, 59 and so on down to 1.
        ThreadWorker.execute(new net.duohuo.core.thread.Task(getActivity()) {
            @Override
            public void doInBackground() {
                super.doInBackground();
                for (int i = 0; i < 60; i++) {
                    transfer(60 - i, 1);
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void doInUI(Object obj, Integer what) {
                super.doInUI(obj, what);
                // Tag 1 carries a count; any other tag ends the countdown, restoring the label and
                // allowing codeGet again.
                if (what == 1) {
                    codeGetV.setText(obj + "s后重新获取");
                } else {
                    isCodeGetting = false;
                    codeGetV.setText("获取验证码");
                }
            }
        });
    }

    /** Checks the code first; code 1005 means the phone belongs to another account. */
    @OnClick(R.id.login)
    public void onLogin(View view) {
        if (loadingIcon.isLoading()) {
            return;
        }
        final String phone = phoneV.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        final String code = codeV.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        loadingIcon.loading();
        Net net = Net.url(API.User.registerPhoneCodeValidate);
        net.param("phone", phone);
        net.param("code", code);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // 1005 is checked before success, so that code always gets its own message.
                if ("1005".equals(result.code())) {
                    loadingIcon.stopLoading();
                    showToast("手机号已绑定其他账号");
                } else if (!result.success()) {
                    loadingIcon.stopLoading();
                    showToast(result.msg());
                } else if (!TextUtils.isEmpty(account)) {
                    bindPhone(phone, code);
                } else {
                    register(phone, code);
                }
            }

            @Override
            public void onError() {
                super.onError();
                loadingIcon.stopLoading();
            }
        });
    }

    private void bindPhone(String phone, String code) {
        // Logs in with the account and password and sends the phone and code in the same request,
        // so the phone is attached as the login succeeds.
        new UserApi(getActivity()).loginAndBindPhone(account, password, phone, code, accountType, new UserApi.LoginCallBack() {
            @Override
            public void onLoginFail() {
                super.onLoginFail();
                loadingIcon.stopLoading();
            }

            @Override
            public void onLogin() {
                loadingIcon.stopLoading();
                done();
            }
        });
    }

    /** A platform account is bound to the new account once it is logged in. */
    private void register(String phone, String code) {
        Net net = Net.url(API.User.register);
        net.param("phone", phone);
        net.param("code", code);
        net.param("country_code", regionV.getText().toString());
        // Name and head are sent only when a platform profile name came with the intent, that is,
        // for a QQ or WeChat registration.
        if (!TextUtils.isEmpty(name)) {
            net.param("name", name);
            net.param("head", heardUrl);
        }
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                loadingIcon.stopLoading();
                if (!result.success()) {
                    showToast(result.msg());
                    return;
                }
                UserApi userApi = new UserApi(getActivity());
                // Must come before bindQQ or bindWx, which are sent as this new user.
                userApi.loginSuccess(result);
                if (TextUtils.isEmpty(openid)) {
                    done();
                    return;
                }
                // done runs when the bind request returns a result; the result is not checked, so
                // a refused bind still ends in loginSuccess.
                Task task = new Task() {
                    @Override
                    public void onResult(Object obj) {
                        done();
                    }
                };
                if ("qq".equals(qqWx)) {
                    userApi.bindQQ(openid, accessToken, task);
                } else {
                    userApi.bindWx(openid, accessToken, task);
                }
            }

            @Override
            public void onError() {
                super.onError();
                // Stops the icon after a network error so the button takes taps again; the user
                // stays on this screen.
                loadingIcon.stopLoading();
            }
        });
    }

    private void done() {
        // Fired before finish, so LoginActivity, which listens for loginSuccess, closes too, and
        // any afterLogin callback runs.
        Ioc.get(EventBus.class).fireEvent("loginSuccess");
        finish();
    }

    @OnClick({R.id.to_apply, R.id.phone_login})
    public void onClick(View v) {
        if (v.getId() == R.id.to_apply) {
            // Passes the platform credentials on, so the existing account logged in there can be
            // bound to them.
            Intent it = new Intent(getActivity(), LoginAndBindActivity.class);
            it.putExtra("qqWx", qqWx);
            it.putExtra("openid", openid);
            it.putExtra("accessToken", accessToken);
            startActivity(it);
        } else {
            Intent it = new Intent(getActivity(), PhoneLoginActivity.class);
            // The phone login keeps the same accountType.
            it.putExtra("accountType", accountType);
            startActivity(it);
        }
    }
}
