/*
 * Runs an SMS-code login screen: the user picks a region, requests a verification code for a phone
 * number, then submits phone and code. Region choices come from the JSON array in
 * SiteConfig.countryCode; with fewer than two entries the picker row is hidden, and codeGet uses
 * the single configured code. A successful code request starts a 60-step countdown on a worker
 * thread that reports to the UI, and isCodeGetting blocks new requests meanwhile. onLogin passes
 * phone, code and accountType to UserApi. A pic_captcha_success event, listened for between
 * onResume and onStop, calls codeGet again.
 */
package net.duohuo.magappx.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import net.duohuo.magappx.main.IndexTabActivity;

public class PhoneLoginActivity extends MagBaseActivity {
    /**
     * Request code for the country picker; onActivityResult applies a result only when it carries
     * this value.
     */
    private static final int country_choice = 5;

    @BindView(R.id.phone)
    EditText phoneV;

    @BindView(R.id.phone_clear)
    @ClickAlpha
    ImageView phoneClearV;

    @BindView(R.id.code)
    EditText codeV;

    @BindView(R.id.code_clear)
    @ClickAlpha
    ImageView codeClearV;

    @BindView(R.id.code_get)
    @ClickAlpha
    TextView codeGetV;

    @BindView(R.id.login_icon)
    ImageView loginIcon;

    @BindView(R.id.login_text)
    TextView loginText;

    @BindView(R.id.login)
    @ClickAlpha
    RelativeLayout loginV;

    LoadingIcon loadingIcon;

    @Inject
    EventBus bus;

    @Extra
    String accountType;

    @BindView(R.id.country)
    TextView countryV;

    @BindView(R.id.region)
    TextView regionV;

    @BindView(R.id.layout)
    View layoutV;

    /**
     * Each entry is read for "country" and "code"; codeGet follows the same size rules as
     * onCreate.
     */
    JSONArray country;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_by_phone_activity);
        setTitle(getResources().getString(R.string.sms_login));
        loadingIcon = new LoadingIcon(loginIcon);
        // Called once by hand so that the clear icons and the login text alpha match the fields'
        // starting text before any edit.
        onTextChanged();

        // 获取国家
        SiteConfig siteConfig = Ioc.get(SiteConfig.class);
        country = JSON.parseArray(siteConfig.countryCode);
        // Example: a single configured entry hides the picker row but still fills countryV and
        // regionV below.
        if(country == null || country.size() <= 1){
            layoutV.setVisibility(View.GONE);
        }
        // The first entry is only read when the list has at least one entry.
        if(country != null && country.size() > 0){
            countryV.setText(country.getJSONObject(0).getString("country").toString());
            regionV.setText(country.getJSONObject(0).getString("code").toString());
        }

        // Clears events under the same name that onResume listens for, before that listener is
        // first registered.
        bus.clearEvents("pic_captcha_success");
    }

    @OnClick(R.id.choice_country)
    public void choiceCountry() {
        Intent it= new Intent();
        it.setClass(this, CountryChoiceActivity.class);
        startActivityForResult(it,country_choice);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker keeps the previous selection; data is read only when the result is
        // RESULT_OK.
        if(resultCode == RESULT_OK){
            if(requestCode == country_choice){
                String country = data.getStringExtra("country");
                String region = data.getStringExtra("region");
                countryV.setText(country);
                regionV.setText(region);
            }

        }
    }

    @OnClick(R.id.login)
    public void onLogin(View btn) {
        // A tap while a login is in flight is ignored, so one press cannot start two logins.
        if(loadingIcon.isLoading()) {
            return;
        }
        final String phone = phoneV.getText().toString();
        if(TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        String code = codeV.getText().toString();
        if(TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        // Started only after both fields pass the checks, so an empty field never leaves the
        // spinner running.
        loadingIcon.loading();
        UserApi userLogin = new UserApi(getActivity());
        userLogin.loginByPhone(phone,code,accountType,new UserApi.LoginCallBack(){
            @Override
            public void onLoginFail() {
                super.onLoginFail();
                loadingIcon.stopLoading();
            }
            @Override
            public void onLogin() {
                loadingIcon.stopLoading();
                // On success, listeners of loginSuccess are notified, ActivityManager pops back to
                // IndexTabActivity, and this screen finishes.
                Ioc.get(EventBus.class).fireEvent("loginSuccess");
                Ioc.get(ActivityManager.class).popUntil(IndexTabActivity.class);
                finish();
            }
        });
    }

    /**
     * True from a code request until it fails or the 60 s countdown ends. While true, codeGet sends
     * nothing.
     */
    boolean isCodeGetting = false;

    @OnClick(R.id.code_get)
    public void codeGet() {
      // With several entries the typed regionV text is required; with one, the configured code is
      // required. With no entries or a null array, an empty string is sent.
      String region = "";
      if(country != null && country.size() > 0){
        if(country.size()>1){
              region = regionV.getText().toString();
              if(TextUtils.isEmpty(region)) {
                  showToast("请输入区号");
                  return;
              }
        }else{
            region = country.getJSONObject(0).getString("code").toString();
            if(TextUtils.isEmpty(region)) {
                showToast("请检查后台配置");
                return;
            }
        }
      }
        // The region checks above run even during a countdown; only the request itself is blocked.
        if (!isCodeGetting) {
          isCodeGetting = true;
          Net request = Net.url("https://api.example/mag/user/v1/user/registerPhoneCode");
          request.param("country_code", region);
          request.param("phone", phoneV.getText().toString());
          // Only a successful result starts the countdown. A failed result clears the flag and
          // leaves the button usable for retry.
          request.post(new Task<Result>() {
              @Override
              public void onError() {
                  super.onError();
                  isCodeGetting = false;
              }

              @Override
              public void onResult(Result result) {
                  if (result.success()) {
                      codeTime();
                      isCodeGetting = true;
                      // The flag was just set to true, so this picks light_round.
                      codeGetV.setBackgroundResource(isCodeGetting ? R.drawable.light_round : R.drawable.btn_round_link_n);
                      codeV.requestFocus();
                  } else {
                      isCodeGetting = false;
                  }
              }
          });
        }
    }

    public void codeTime() {
        // Each of the 60 steps sends 60 - i with code 1 to the UI, then sleeps one second: i = 0
        // shows 60 and i = 59 shows 1, about a minute in all.
        ThreadWorker.execute(new net.duohuo.core.thread.Task(getActivity()) {
            @Override
            public void doInBackground() {
                super.doInBackground();
                for(int i=0;i<60;i++){
                    transfer(60-i,1);
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {}
                }
            }

            @Override
            public void doInUI(Object obj, Integer what) {
                super.doInUI(obj, what);
                if(what == 1){
                    codeGetV.setText(obj + "s后重新获取");
                }else{
                    isCodeGetting = false;
                    codeGetV.setText("获取验证码");
                    codeGetV.setBackgroundResource(isCodeGetting ? R.drawable.light_round : R.drawable.btn_round_link_n);
                }
            }
        });
    }

    @OnTextChanged({
            R.id.phone, R.id.code
    })
    public void onTextChanged() {
        // Each clear icon shows only over a non-empty field; the login text is dimmed to 0.6 while
        // either field is empty and fully opaque once both have text.
        phoneClearV
                .setVisibility(TextUtils.isEmpty(phoneV.getText().toString()) ? View.GONE : View.VISIBLE);
        codeClearV
                .setVisibility(TextUtils.isEmpty(codeV.getText().toString()) ? View.GONE : View.VISIBLE);
        ViewHelper.setAlpha(loginText,
                TextUtils.isEmpty(phoneV.getText().toString()) || TextUtils.isEmpty(codeV.getText().toString()) ? 0.6f
                        : 1);
    }

    @OnClick({
            R.id.phone_clear, R.id.code_clear
    })
    public void onClear(View v) {
        ((EditText) ((ViewGroup) v.getParent()).getChildAt(1)).setText("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keyed by the class simple name, and removed in onStop, so the event triggers codeGet
        // only between onResume and onStop.
        bus.registerListener("pic_captcha_success", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                codeGet();
                return super.doInUI(event);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        bus.unregisterListener("pic_captcha_success", getClass().getSimpleName());
    }
}
