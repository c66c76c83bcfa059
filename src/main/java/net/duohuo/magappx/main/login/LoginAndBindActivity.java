/*
 * Signs in to an existing account and then binds a qq or wx authorization (openid plus
 * accessToken) to it. onLogin posts account and password; on success, loginSuccess hands the
 * result to UserApi, runs bindQQ or bindWx, then fires "loginSuccess" and pops back to
 * LoginActivity. When the server answers 1004, the screen swaps to a phone-and-code form: codeGet
 * requests an SMS code under the isCodeGetting guard and starts a 60-step countdown, and
 * onLoginBind validates the code, calls loginAndBindPhone and reuses loginSuccess. onResume
 * registers a "pic_captcha_success" listener that retries codeGet, and onStop removes it.
 */
package net.duohuo.magappx.main.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.LoadingIcon;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class LoginAndBindActivity extends MagBaseActivity {

    @BindView(R.id.name)
    EditText nameV;

    @BindView(R.id.name_clear)
    @ClickAlpha
    View nameClearV;

    @BindView(R.id.password)
    EditText passwordV;

    @BindView(R.id.password_clear)
    @ClickAlpha
    View passwordClearV;

    @BindView(R.id.password_show_or_hide)
    @ClickAlpha
    TextView passwordShowOrHide;

    @BindView(R.id.login)
    @ClickAlpha
    View loginV;

    @BindView(R.id.login_icon)
    ImageView loginIcon;

    @BindView(R.id.login_text)
    TextView loginText;

    @BindView(R.id.phone)
    EditText phoneV;

    @BindView(R.id.phone_clear)
    @ClickAlpha
    ImageView phoneClearV;

    @BindView(R.id.code)
    EditText codeV;

    @BindView(R.id.code_get)
    TextView codeGetV;

    @BindView(R.id.code_clear)
    @ClickAlpha
    ImageView codeClearV;

    @BindView(R.id.country)
    TextView countryV;

    @BindView(R.id.region)
    TextView regionV;

    /**
     * Request code passed to startActivityForResult; onActivityResult only acts on results
     * carrying this value.
     */
    private static final int country_choice = 9;

    @BindView(R.id.layout)
    View layoutV;

    @Inject
    EventBus bus;
    /**
     * Filled from the intent; "qq" selects bindQQ in loginSuccess, and any other value, including
     * the default, selects bindWx.
     */
    @Extra(def = "qqWx")
    String qqWx;

    @Extra
    String accessToken;

    @Extra
    String openid;

    /**
     * Created in onCreate; onLogin and onLoginBind check it before anything else.
     */
    LoadingIcon loadingIcon;

    Handler handler = new Handler();

    /**
     * Country list from SiteConfig; it may be null or of any size, and onCreate and codeGet check
     * both cases.
     */
    JSONArray country;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_wx_bind_account);
        setTitle("绑定已有账号");
        // Called directly so the clear buttons and login text alpha match the fields before any
        // typing.
        onTextChanged();

        SiteConfig siteConfig = Ioc.get(SiteConfig.class);
        country = JSON.parseArray(siteConfig.countryCode);
        // With zero or one entry the country picker row is hidden; a single entry still fills
        // countryV and regionV below and fixes the code codeGet sends.
        if(country==null || country.size()<=1){//未配置国家代码
            layoutV.setVisibility(View.GONE);
        }

        // Index 0 is the default country. This only runs when the parsed array is non-null and has
        // at least one element.
        if(country!=null && country.size()>0){
            countryV.setText(country.getJSONObject(0).getString("country").toString());
            regionV.setText(country.getJSONObject(0).getString("code").toString());
        }

        loadingIcon = new LoadingIcon(loginIcon);
        // Moves the cursor to the end of any name already in the field.
        nameV.setSelection(nameV.length());
        bus.clearEvents("pic_captcha_success");
    }

    @OnTextChanged({R.id.name, R.id.password,R.id.code,R.id.phone})
    public void onTextChanged(){
        nameClearV.setVisibility(TextUtils.isEmpty(nameV.getText().toString()) ? View.GONE : View.VISIBLE);
        passwordClearV.setVisibility(TextUtils.isEmpty(passwordV.getText().toString()) ? View.GONE : View.VISIBLE);
        // Example: name "a" with an empty password shows the name clear button, hides the password
        // one, and sets the login text alpha to 0.6; both filled gives 1.
        ViewHelper.setAlpha(loginText,(TextUtils.isEmpty(nameV.getText().toString()) || TextUtils.isEmpty(passwordV.getText().toString())) ? 0.6f: 1f);
    }

    @OnClick({R.id.password_show_or_hide})
    public void setPasswordShowOrHide(View view){
        TextView textView = (TextView) view;
        // The current label decides the state; any label other than the first literal takes the
        // else branch, which masks the password.
        if("显示".equals(textView.getText())){
            textView.setText("隐藏");
            passwordV.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else{
            textView.setText("显示");
            passwordV.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end after the transformation method changes.
        passwordV.setSelection(passwordV.length());
    }

    @OnClick({R.id.name_clear, R.id.password_clear, R.id.phone_clear,R.id.code_clear})
    public void onClear(View view){
        // Requires the clear button's parent to hold the EditText at child index 1; any other
        // layout breaks the cast or the lookup.
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        ((EditText) viewGroup.getChildAt(1)).setText("");
    }

    @OnClick(R.id.country_layout)
    public void choiceCountry(){
        Intent intent = new Intent();
        intent.setClass(this,CountryChoiceActivity.class);
        startActivityForResult(intent,country_choice);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads the extras only for an OK result to this activity's own request code.
        if(resultCode==Activity.RESULT_OK&& requestCode==country_choice){
            String country= data.getStringExtra("country");
            String region = data.getStringExtra("region");
            countryV.setText(country);
            regionV.setText(region);
        }
    }
    @OnClick({R.id.login})
    public void onLogin(View view){
        // Taps are ignored while the loading icon is active.
        if (loadingIcon.isLoading()) {
            return;
        }
        String name = nameV.getText().toString();
        if(TextUtils.isEmpty(name)){
            showToast("请输入用户名");
            return;
        }
        String password = passwordV.getText().toString();
        if(TextUtils.isEmpty(password)){
            showToast("请输入密码");
            return;
        }
        Net net = Net.url("https://api.example/mag/user/v1/user/login");
        net.param("account", name);
        net.param("password", password);
        net.post(new Task<Result>() {
            @Override
            public Object buildResult(Result result) {
                // Runs before onResult: a 1004 answer gets "need_bind_phone" under "code" in the
                // result JSON, which onResult then tests.
                if ("1004".equals(result.code())) {//用户尚未绑定手机号
                    result.json().put("code", "need_bind_phone");
                }
                return result;
            }

            @Override
            public void onResult(Result result) {
                String code = result.code();
                // 1006 is checked first, then the bind-phone case, then success; any other failure
                // shows nothing here.
                if ("1006".equals(code)) {
                    showToast("用户不存在");
                } else if ("need_bind_phone".equals(code)) {
                    showToast("当前用户不存在手机号请先绑定手机号");
                    // Hides the account/password block and login button and shows the phone/code
                    // block and login_bind, so the next submit goes through onLoginBind.
                    findViewById(R.id.accout_pswd).setVisibility(View.GONE);
                    findViewById(R.id.phone_code).setVisibility(View.VISIBLE);
                    findViewById(R.id.login).setVisibility(View.GONE);
                    findViewById(R.id.login_bind).setVisibility(View.VISIBLE);
                    //绑定手机号
                } else if (result.success()) {
                    loginSuccess(result);
                }

            }
        });
    }

    private void loginSuccess(Result result) {
        // Its onResult fires "loginSuccess" and pops activities down to LoginActivity; it runs
        // only when the bind call invokes it.
        Task task = new Task() {
            @Override
            public void onResult(Object obj) {
                Ioc.get(EventBus.class).fireEvent("loginSuccess");
                Ioc.get(ActivityManager.class).popUntil(LoginActivity.class);
            }
        };
        UserApi userApi = new UserApi(getActivity());
        userApi.loginSuccess(result);
        // qqWx is never null after injection, so equals is called on a value; "qqWx" goes to
        // bindWx.
        if (qqWx.equals("qq")) {
            userApi.bindQQ(openid, accessToken, task);
        } else {
            userApi.bindWx(openid, accessToken, task);
        }
    }

    @OnClick({R.id.login_bind})
    public void onLoginBind(View view) {
        if (loadingIcon.isLoading()) {
            return;
        }
        String phone = phoneV.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        String code = codeV.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }

        // Account and password are read from the hidden fields, so what was typed before the form
        // switch is sent with the phone and code.
        String account = nameV.getText().toString();
        String password = passwordV.getText().toString();
        loadingIcon.loading();

        Net net = Net.url("https://api.example/mag/user/v1/user/registerPhoneCodeValidate");
        net.param("phone", phone);
        net.param("code", code);
        net.loading(loadingIcon);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                String resultCode = result.code();
                // 1005 is tested before success, so that code is reported as already bound rather
                // than as a generic failure.
                if ("1005".equals(resultCode)) {
                    showToast("手机号已绑定其他账号");
                } else if (result.success()) {
                    UserApi userApi = new UserApi(LoginAndBindActivity.this.getActivity());
                    userApi.loginAndBindPhone(account, password, phone, code, "", new UserApi.LoginCallBack() {
                        @Override
                        public void onLogin() {
                            // Passes the validation request's result to loginSuccess, not a result
                            // from loginAndBindPhone.
                            loginSuccess(result);
                        }
                    });
                } else {
                    showToast("登录失败");
                }
            }
        });

    }

    @OnClick(R.id.code_get)
    public void codeGet(){
        // Stops overlapping code requests and repeat taps during the countdown; every early return
        // below resets the flag to false.
        if(isCodeGetting){
            return ;
        }
        isCodeGetting=true;
        String country_code = "";
        // More than one entry: the user's region text must be non-empty. Exactly one: the
        // configured code is used. Null or empty list: "" is sent.
        if(country!=null && country.size()>0){
            if(country.size()>1){
                country_code = regionV.getText().toString();
                if (TextUtils.isEmpty(country_code)) {
                    showToast("请输入区号");
                    isCodeGetting=false;
                    return;
                }
            }else{
                country_code = country.getJSONObject(0).getString("code").toString();
                if (TextUtils.isEmpty(country_code)) {
                    showToast("请检查后台配置");
                    isCodeGetting=false;
                    return;
                }
            }
        }
        String phone = phoneV.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            isCodeGetting=false;
            return;
        }
        Net net = Net.url("https://api.example/mag/user/v1/user/registerPhoneCode");
        net.param("country_code",country_code);
        net.param("phone",phoneV.getText().toString());
        net.post(new Task<Result>(){
            @Override
            public void onError() {
                super.onError();
                // A transport error releases the guard, as does a non-success result below.
                isCodeGetting=false;
            }

            @Override
            public void onResult(Result result) {
                if(result.success()){
                    codeTime();
                    // Stays true through the countdown; codeTime's UI callback is what resets it.
                    isCodeGetting=true;
                }else{
                    isCodeGetting=false;
                }
            }
        });
    }



    /**
     * True from the start of a code request until the countdown ends or the request fails.
     */
    boolean isCodeGetting = false;


    /**
     * The background loop sends the seconds left with code 1 once per second; the UI shows them,
     * and any other code restores the label and releases the guard.
     */
    public void codeTime(){
        ThreadWorker.execute(new net.duohuo.core.thread.Task(getActivity()){
            @Override
            public void doInBackground() {
                super.doInBackground();
                for (int i=0;i<60 ;i++){  //60秒倒计时
                    // Example: i = 0 sends 60 and i = 59 sends 1, so the label counts 60 down to 1
                    // over about 60 seconds.
                    transfer(60-i,1);
                    // An exception during sleep is ignored, and the loop goes on to the next
                    // second.
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void doInUI(Object result, Integer result_code) {
                super.doInUI(result, result_code);
                if(result_code==1){
                    codeGetV.setText(result+"s后重新获取");
                }
                else{
                    isCodeGetting=false;
                    codeGetV.setText("获取验证码");
                }

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Keyed by the class's simple name; onStop unregisters with the same key, so the two must
        // match.
        bus.registerListener("pic_captcha_success", this.getClass().getSimpleName(), new OnEventListener(){
            @Override
            public boolean doInUI(Event evt) {
                // codeGet rechecks isCodeGetting, so during a countdown this retry returns at
                // once.
                codeGet();//图形验证成功后继续获取短信验证码
                return super.doInUI(evt);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        bus.unregisterListener("pic_captcha_success", this.getClass().getSimpleName());
    }
}
