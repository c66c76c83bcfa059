/*
 * Confirms a payment by phone code: the screen shows the stored phone number, lets the user pick
 * an area code from the site's country list, requests a code, counts down sixty seconds before
 * another request, and sends the typed code for checking. The country list is parsed once in
 * onCreate and read again by codeGet to choose the area code. isCodeGetting is shared by the
 * request callback and the countdown, and it blocks further requests while either is running. When
 * the code is accepted, a "payVerify" event carrying the code is fired on the bus and the screen
 * closes; a "pic_captcha_success" event received between onResume and onStop starts another code
 * request.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.main.login.CountryChoiceActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

@SchemeName("payVerify")
public class PayVerifyActivity extends MagBaseActivity {


    @BindView(R.id.country_layout)
    View countryLayoutV;
    @BindView(R.id.country)
    TextView countryV;
    @BindView(R.id.region)
    TextView regionV;
    @BindView(R.id.phone)
    TextView phoneV;
    @BindView(R.id.code_get)
    @ClickAlpha
    TextView codeGetV;
    @BindView(R.id.code)
    TextView codeV;

    @BindColor(R.color.grey_bg)
    int grey_bg;
    @BindColor(R.color.grey_light)
    int grey_light;
    @BindColor(R.color.text_link)
    int text_link;

    @Inject
    UserPreference preference;
    @Inject
    EventBus bus;
    /**
     * Country entries from the site configuration, each read through its "country" and "code"
     * keys; may be null, which every reader checks first.
     */
    private JSONArray country;
    /**
     * Stays true from a send until the request fails or the countdown resets the button; codeGet
     * returns early while it is set.
     */
    boolean isCodeGetting = false;//标识获取验证码过程

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_verify);
        getNavigator().setBackgroundColor(grey_bg);
        getNavigator().hideLineV();

        getNavigator().setIconNaviBackVisible(View.INVISIBLE);
        getNavigator().setNaviBackTitle("关闭");

        setTitle("支付验证");
        phoneV.setText(preference.phone);
        SiteConfig siteConfig = Ioc.get(SiteConfig.class);
        country = JSON.parseArray(siteConfig.countryCode);
        // A choice exists only with two or more entries, and the first entry is shown as the
        // default; with one entry or none the country row is hidden and codeGet takes the single
        // entry's code itself.
        if (country != null && country.size() > 1) {//初始化国家区号
            countryV.setText(country.getJSONObject(0).getString("country").toString());
            regionV.setText(country.getJSONObject(0).getString("code").toString());
        } else {
            countryLayoutV.setVisibility(View.GONE);
        }

        // Drops pic_captcha_success events held by the bus before onResume registers its listener
        // for them.
        bus.clearEvents("pic_captcha_success");
    }


    @OnClick(R.id.choice_country)
    public void choiceCountry() {
        // The chosen country comes back through onActivityResult under this same request code.
        Intent it = new Intent(this, CountryChoiceActivity.class);
        startActivityForResult(it, IntentUtils.code_choice_country);
    }


    @OnClick(R.id.code_get)
    public void codeGet() {
        if (isCodeGetting) {
            return;
        }
        // Stays empty when the country list is null or empty, and is then sent as an empty
        // country_code.
        String areaCode = "";
        if (country != null && country.size() > 0) {
            if (country.size() > 1) {//可选择

                // Takes the code shown on screen, which is either the first entry's code or the
                // one returned by CountryChoiceActivity.
                areaCode = regionV.getText().toString();
                if (TextUtils.isEmpty(areaCode)) {
                    showToast("请输入区号");
                    return;
                }
            } else {
                // With exactly one configured country its code is used directly. An empty array
                // does not reach this line and is treated like no country list.
                areaCode = country.getJSONObject(0).getString("code").toString();
                if (TextUtils.isEmpty(areaCode)) {
                    showToast("请检查后台配置");
                    return;
                }
            }
        }
        // The number comes from the stored preference, not from the phone field on screen.
        String phone = preference.phone;
        if (TextUtils.isEmpty(phone)) {
            showToast("请去绑定手机号");
            return;
        }
        // isCodeGetting is set before the request, so quick taps before the reply send nothing.
        isCodeGetting = true;
        Net net = Net.url("https://site.example/core/pay/pay/getPhoneCode");
        net.param("country_code", areaCode);
        net.param("phone", phone);
        net.post(new Task<Result>() {
            @Override
            public void onError() {
                super.onError();
                isCodeGetting = false;
            }

            @Override
            public void onResult(Result result) {
                // On success the countdown starts and the button turns grey_light; isCodeGetting
                // stays true until the countdown resets it.
                if (result.success()) {
                    codeTime();
                    isCodeGetting = true;
                    codeGetV.setTextColor(isCodeGetting ? grey_light : text_link);
                    codeV.requestFocus();
                } else {
                    isCodeGetting = false;
                }
            }
        });
    }


    /**
     * Counts down on a worker thread: step i passes 60 - i with state 1, so the label reads 60s,
     * 59s and so on down to 1s, one second apart. Any doInUI call with a state other than 1
     * re-enables requests and restores the label and the link colour.
     */
    public void codeTime() {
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
            public void doInUI(Object transfer, Integer state) {
                super.doInUI(transfer, state);
                if (state == 1) {//倒计时过程
                    codeGetV.setText(transfer + "s后重新获取");
                } else {
                    isCodeGetting = false;
                    codeGetV.setText("获取验证码");
                    codeGetV.setTextColor(isCodeGetting ? grey_light : text_link);
                }
            }
        });
    }

    @OnClick(R.id.to_pay)
    public void payClick() {
        // Only a successful check is acted on in this method; on success the code goes to
        // "payVerify" listeners before the screen closes.
        final String code = codeV.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
        } else {
            Net net = Net.url("https://site.example/core/pay/pay/validatePhoneCode");
            net.param("phone_code", code);
            net.post(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if (result.success()) {
                        Ioc.get(EventBus.class).fireEvent("payVerify", code);
                        finish();
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies to the country choice are applied; the "country" and "region"
        // extras fill the name and area code on screen, which codeGet then sends.
        if (resultCode == RESULT_OK) {
            if (requestCode == IntentUtils.code_choice_country) {
                String country = data.getStringExtra("country");
                String region = data.getStringExtra("region");
                countryV.setText(country);
                regionV.setText(region);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registered under the class's simple name, the same key onStop uses to remove it, so a
        // captcha success while the screen is visible triggers a new code request.
        bus.registerListener("pic_captcha_success", this.getClass().getSimpleName(), new OnEventListener() {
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

        bus.unregisterListener("pic_captcha_success", this.getClass().getSimpleName());
    }
}
