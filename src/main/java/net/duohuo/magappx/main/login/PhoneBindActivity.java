/*
 * Binds a phone number by sending an SMS verification code and then logging in by phone with that
 * code. The country list from SiteConfig decides whether the region picker is shown and where the
 * area code comes from. codeGet posts the code request, and on success codeTime counts down on a
 * worker thread. The isCodeGetting flag blocks new requests until the request fails or the
 * countdown ends. onResume registers a bus listener that calls codeGet again on
 * pic_captcha_success, and onStop removes it.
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
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.LoadingIcon;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * The views are bound from phone_bind_activity; the bus and extras are filled by
 * PhoneBindActivity$$Proxy.
 */
@SchemeName("phoneBind")
public class PhoneBindActivity extends MagBaseActivity {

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

  @BindView(R.id.login)
  @ClickAlpha
  RelativeLayout loginV;
  @BindView(R.id.login_icon)
  ImageView loginIcon;
  @BindView(R.id.login_text)
  TextView loginText;

  @BindView(R.id.code_get)
  @ClickAlpha
  TextView codeGetV;

  @BindView(R.id.layout)
  View layoutV;

  @BindView(R.id.country)
  TextView countryV;
  @BindView(R.id.region)
  TextView regionV;


  /**
   * This becomes true when a code is requested. It is set back to false when the request fails or
   * the countdown ends, so another code can be requested.
   */
  boolean isCodeGetting = false;

  /**
   * Parsed from SiteConfig.countryCode; each element is read for its "country" and "code" strings.
   */
  JSONArray country;

  /**
   * Wraps loginIcon; while it is loading, onLogin ignores taps, so a login cannot be sent twice.
   */
  LoadingIcon loadingIcon;

  public static final String type_qq = "qq";
  public static final String type_wx = "wx";
  public static final String type_account = "account";

  @Extra
  String key;
  @Extra
  String value;
  @Extra
  String type;

  @Inject
  EventBus bus;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.phone_bind_activity);
    setTitle("绑定手机号");
    // The icon must be bound before this line, so setContentView has to run first.
    loadingIcon = new LoadingIcon(loginIcon);
    // Called once so the clear buttons and the login text alpha match the empty fields on first
    // display.
    onTextChanged();
    SiteConfig siteConfig = Ioc.get(SiteConfig.class);
    country = JSON.parseArray(siteConfig.countryCode);
    // With no parsed list or only one country, the region row is hidden, and codeGet takes the
    // area code from the config instead of the label.
    if (country == null || country.size() <= 1) {
      layoutV.setVisibility(View.GONE);
    }
    if (country != null && country.size() > 0) {
      // An empty parsed array leaves the labels unset.
      countryV.setText(country.getJSONObject(0).getString("country").toString());
      regionV.setText(country.getJSONObject(0).getString("code").toString());

    }

    // This drops pending events for the key that onResume listens to, so an old captcha result
    // does not trigger codeGet.
    bus.clearEvents("pic_captcha_success");
  }

  @OnClick({R.id.choice_country})
  public void choiceCountry() {
    Intent it = new Intent();
    it.setClass(this, CountryChoiceActivity.class);
    // The result comes back in onActivityResult under request code country_choice.
    startActivityForResult(it, country_choice);
  }

  private final static int country_choice = 8;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled pick leaves the current labels; on success, data carries "country" and "region"
    // strings.
    if (resultCode == RESULT_OK) {
      if (requestCode == country_choice) {
        String country = data.getStringExtra("country");
        String region = data.getStringExtra("region");
        countryV.setText(country);
        regionV.setText(region);
      }
    }
  }

  @OnClick(R.id.login)
  public void onLogin(View view) {
    // Checked before validation, so a tap during a pending login does nothing, not even a toast.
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
    loadingIcon.loading();
    UserApi userLogin = new UserApi(getActivity());

    // The third argument is an empty string; both callbacks stop the spinner, and a successful
    // login also closes this screen.
    userLogin.loginByPhone(phone, code, "", new UserApi.LoginCallBack() {

      @Override
      public void onLoginFail() {
        super.onLoginFail();
        loadingIcon.stopLoading();
      }

      @Override
      public void onLogin() {
        loadingIcon.stopLoading();
        finish();
      }
    });
  }

  @OnClick(R.id.code_get)
  public void codeGet() {
    // Blocks new code requests from the request on. After an error or a refusal it is reset so the
    // user can try again.
    if (isCodeGetting) {
      return;
    }
    String areaCode = "";
    // With two or more countries, the code is read from the region label. With exactly one, it
    // comes from the config entry. With no list, an empty area code is sent. For example, a single
    // entry whose "code" is empty stops here with a toast.
    if (country != null && country.size() > 0) {
      if (country.size() > 1) {
        areaCode = regionV.getText().toString();
        if (TextUtils.isEmpty(areaCode)) {
          showToast("请输入区号");
          return;
        }
      } else {
        areaCode = country.getJSONObject(0).getString("code").toString();
        if (TextUtils.isEmpty(areaCode)) {
          showToast("请检查后台配置");
          return;
        }
      }
    }
    String phone = phoneV.getText().toString();
    if (TextUtils.isEmpty(phone)) {
      showToast("请输入手机号");
      return;
    }
    // Set before posting, so a second tap or a captcha event during the request is ignored.
    isCodeGetting = true;
    Net http = Net.url("https://app.example/mag/user/v1/user/phoneLoginCode");
    http.param("country_code", areaCode);
    http.param("phone", phoneV.getText().toString());
    http.post(new Task<Result>() {
      @Override
      public void onError() {
        super.onError();
        isCodeGetting = false;
      }

      @Override
      public void onResult(Result result) {
        // On success the flag stays true through the countdown, and doInUI clears it at the end.
        if (result.success()) {
          codeTime();
          isCodeGetting = true;
        } else {
          isCodeGetting = false;
        }
      }
    });
  }

  public void codeTime() {
    // Counts down from 60 to 1, updating once a second. The "获取验证码" branch in doInUI runs for
    // a code other than 1, which the Task sends once doInBackground returns.
    ThreadWorker.execute(new net.duohuo.core.thread.Task(getActivity()) {
      @Override
      public void doInBackground() {
        super.doInBackground();
        // count down 60 seconds, one UI update per second
        for (int i = 0; i < 60; i++) {
          // i = 0 sends 60 and i = 59 sends 1, so the label shows 60 down to 1, about a second
          // apart.
          transfer(60 - i, 1);
          try {
            // An interrupted sleep is swallowed and the loop goes on, which only shortens that one
            // step.
            Thread.sleep(1000);
          } catch (Exception e) {
          }
        }
      }

      @Override
      public void doInUI(Object obj, Integer what) {
        super.doInUI(obj, what);
        // Code 1 marks a countdown tick sent by transfer above.
        if (what.intValue() == 1) {
          codeGetV.setText(obj + "s后重新获取");
        } else {
          codeGetV.setText("获取验证码");
          isCodeGetting = false;
        }

      }
    });
  }


  /**
   * Bound to both the phone and code fields; each clear button shows only while its field has
   * text.
   */
  @OnTextChanged({R.id.phone, R.id.code})
  public void onTextChanged() {
    phoneClearV.setVisibility(TextUtils.isEmpty(phoneV.getText().toString()) ? View.GONE : View.VISIBLE);
    codeClearV.setVisibility(TextUtils.isEmpty(codeV.getText().toString()) ? View.GONE : View.VISIBLE);
    // The login text is drawn at 0.6 alpha while either field is empty and at full alpha once both
    // have text. This only changes how it looks; onLogin still checks each field.
    ViewHelper.setAlpha(loginText, TextUtils.isEmpty(phoneV.getText().toString()) || TextUtils.isEmpty(codeV.getText().toString()) ? 0.6f : 1f);

  }

  @OnClick({R.id.phone_clear, R.id.code_clear})
  public void onClear(View v) {
    // the input field is the second child of the clear button's parent
    EditText editText = (EditText) ((ViewGroup) v.getParent()).getChildAt(1);
    // Setting empty text fires the field's watcher, so onTextChanged hides this clear button
    // again.
    editText.setText("");
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The listener is keyed by the simple class name and runs only between onResume and onStop. A
    // captcha success retries codeGet, which still obeys isCodeGetting.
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
    // Removes the listener under the same key it was registered with in onResume.
    bus.unregisterListener("pic_captcha_success", getClass().getSimpleName());
  }
}
