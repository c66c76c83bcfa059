/*
 * A form activity whose state lives in its views and two guards. onTextChanged keeps the clear
 * buttons and the submit text's alpha in step with the fields. codeGet and codeTime guard the code
 * button with isCodeGetting, and onChangePassword checks the fields in order before one post
 * guarded by loadingIcon. The country starts from SiteConfig.countryCode and changes after a
 * CountryChoiceActivity pick; regionV's text is sent as country_code with both requests.
 * tipsTouchEvent returns false so that tipsLongClick on the same view still fires.
 */
package net.duohuo.magappx.main.login;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.EventBus;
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
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Sets a new password with the phone number and an SMS code, entered twice. fromWhere "forget"
 * comes from the login screens; otherwise the signed-in user's phone is filled in. The server's
 * last message stays under the form, and a long press copies it. Success fires "change_pwd".
 */
@SchemeName("change_pwd")
public class ChangePasswordActivity extends MagBaseActivity {
    /** Request code of the country picker. */
    private static final int country_choice = 7;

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

    @BindView(R.id.password)
    EditText passwordV;

    @BindView(R.id.password_clear)
    ImageView passwordClearV;

    @BindView(R.id.change_password_icon)
    ImageView changePasswordIcon;

    @BindView(R.id.change_password_text)
    TextView changePasswordText;

    @BindView(R.id.change_password)
    RelativeLayout changePasswordV;

    @BindView(R.id.new_password)
    EditText newPassword;

    @BindView(R.id.new_password_clear)
    ImageView newPasswordClear;

    @BindView(R.id.password_box)
    LinearLayout passwordBox;

    @BindView(R.id.country)
    TextView countryV;

    @BindView(R.id.region)
    TextView regionV;

    @BindView(R.id.layout)
    View layoutV;

    @BindView(R.id.tips)
    TextView tipsV;

    @BindColor(R.color.text_link)
    int textLink;

    /**
     * The tips view's colour from the layout, captured in onCreate so it can be restored after a
     * press.
     */
    int tipsColor;

    /**
     * Wraps the submit icon; while a request runs, its isLoading() blocks a second submit.
     */
    LoadingIcon loadingIcon;

    /** True from a code request until it fails or the countdown ends. */
    boolean isCodeGetting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Any other or missing fromWhere value counts as a change, not a reset.
        boolean forget = "forget".equals(getIntent().getStringExtra("fromWhere"));
        setTitle(forget ? "找回密码" : "修改密码");
        // The stored phone is filled in only outside the forget flow and only when it is not
        // empty.
        if (!forget && !TextUtils.isEmpty(Ioc.get(UserPreference.class).getPhone())) {
            phoneV.setText(Ioc.get(UserPreference.class).getPhone());
        }
        loadingIcon = new LoadingIcon(changePasswordIcon);
        tipsColor = tipsV.getCurrentTextColor();
        // Called once so that the clear buttons and the submit alpha match the fields before any
        // typing, including a pre-filled phone.
        onTextChanged();

        // With one country or none the picker is hidden and the first one is used.
        JSONArray country = JSON.parseArray(Ioc.get(SiteConfig.class).countryCode);
        if (country == null || country.size() <= 1) {
            layoutV.setVisibility(View.GONE);
        }
        // Entry 0 is read only when at least one entry exists; with none, countryV and regionV
        // keep their layout text.
        if (country != null && country.size() > 0) {
            countryV.setText(country.getJSONObject(0).getString("country"));
            regionV.setText(country.getJSONObject(0).getString("code"));
        }
    }

    @OnTextChanged({R.id.phone, R.id.code, R.id.password, R.id.new_password})
    public void onTextChanged() {
        phoneClearV.setVisibility(TextUtils.isEmpty(phoneV.getText().toString()) ? View.GONE : View.VISIBLE);
        codeClearV.setVisibility(TextUtils.isEmpty(codeV.getText().toString()) ? View.GONE : View.VISIBLE);
        passwordClearV.setVisibility(TextUtils.isEmpty(passwordV.getText().toString()) ? View.GONE : View.VISIBLE);
        newPasswordClear.setVisibility(TextUtils.isEmpty(newPassword.getText().toString()) ? View.GONE : View.VISIBLE);
        // Only phone, code and the first password decide the alpha, not the repeat field: all
        // three filled gives 1, and any one empty gives 0.6. The button stays clickable at 0.6,
        // and onChangePassword repeats the checks.
        ViewHelper.setAlpha(changePasswordText, TextUtils.isEmpty(phoneV.getText().toString())
                || TextUtils.isEmpty(codeV.getText().toString())
                || TextUtils.isEmpty(passwordV.getText().toString()) ? 0.6f : 1f);
    }

    /**
     * Depends on the layout: the field to clear must be child 1 of the clear button's parent.
     * Clearing fires onTextChanged, which then hides this button.
     */
    @OnClick({R.id.phone_clear, R.id.code_clear, R.id.password_clear, R.id.new_password_clear})
    public void onClear(View v) {
        ((EditText) ((ViewGroup) v.getParent()).getChildAt(1)).setText("");
    }

    @OnClick(R.id.choice_country)
    public void choiceCountry() {
        // The result comes back in onActivityResult under country_choice.
        startActivityForResult(new Intent(this, CountryChoiceActivity.class), country_choice);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a different request code leaves the country unchanged; data is read
        // only on RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == country_choice) {
            countryV.setText(data.getStringExtra("country"));
            regionV.setText(data.getStringExtra("region"));
        }
    }

    @OnClick(R.id.code_get)
    public void codeGet() {
        // Ignores taps while a request or the countdown is running.
        if (isCodeGetting) {
            return;
        }
        String phone = phoneV.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        // Set before posting so that a quick second tap cannot send a second request.
        isCodeGetting = true;
        Net net = Net.url(API.User.changePasswordPhoneCode);
        net.param("country_code", regionV.getText().toString());
        net.param("phone", phone);
        net.post(new Task<Result>() {
            @Override
            public void onError() {
                super.onError();
                // A failed request frees the button at once, without a countdown.
                isCodeGetting = false;
            }

            @Override
            public void onResult(Result result) {
                // The server's message shows in tips whether or not the request succeeded.
                tipsV.setText(result.msg());
                if (result.success()) {
                    // Stays true until the last UI step of codeTime clears it.
                    isCodeGetting = true;
                    codeTime();
                    codeV.requestFocus();
                } else {
                    isCodeGetting = false;
                }
            }
        });
    }

    /** Counts 60 s down on the button, then allows a new request. */
    public void codeTime() {
        // The loop runs in the background; each transfer(value, 1) is paired with the what == 1
        // branch of doInUI, which updates the button label.
        ThreadWorker.execute(new net.duohuo.core.thread.Task(getActivity()) {
            @Override
            public void doInBackground() {
                super.doInBackground();
                // Sixty one-second steps: the label reads 60 first and 1 last.
                for (int i = 0; i < 60; i++) {
                    transfer(60 - i, 1);
                    try {
                        // An interrupted sleep is swallowed and the countdown moves on to the next
                        // step.
                        Thread.sleep(1000);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void doInUI(Object obj, Integer what) {
                super.doInUI(obj, what);
                if (what == 1) {
                    codeGetV.setText(obj + "s后重新获取");
                } else {
                    // Any other what resets the flag and the label, so a new code can be
                    // requested.
                    isCodeGetting = false;
                    codeGetV.setText("获取验证码");
                }
            }
        });
    }

    @OnClick(R.id.change_password)
    public void onChangePassword(View view) {
        // While a submit is in flight, further taps do nothing.
        if (loadingIcon.isLoading()) {
            return;
        }
        // Checks run in the order phone, code, password, repeat; the first failure shows its toast
        // and stops the submit.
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
        String password = passwordV.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast("请输入新密码");
            return;
        }
        // An exact string match, so a trailing space in either field makes them differ.
        if (!password.equals(newPassword.getText().toString())) {
            showToast("两次输入的密码不一致");
            return;
        }
        // Set before the post; stopLoading runs on both result and error, so submitting is
        // possible again afterwards.
        loadingIcon.loading();
        Net net = Net.url(API.User.changePassword);
        // regionV holds the code from the first country entry or from the picker's "region" extra.
        net.param("country_code", regionV.getText().toString());
        net.param("phone", phone);
        net.param("code", code);
        net.param("password", password);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                loadingIcon.stopLoading();
                if (result.success()) {
                    showToast("密码修改成功");
                    // Fired before finish so that listeners hear of the change as this screen
                    // closes.
                    Ioc.get(EventBus.class).fireEvent("change_pwd");
                    finish();
                } else {
                    // On failure the form stays filled, so the user can correct it and submit
                    // again.
                    tipsV.setText(result.msg());
                }
            }

            @Override
            public void onError() {
                super.onError();
                loadingIcon.stopLoading();
            }
        });
    }

    @OnLongClick(R.id.tips)
    public boolean tipsLongClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the current tips text, which may be the layout's text before any server message
        // arrives.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, tipsV.getText()));
        showToast("已复制");
        // Returning true consumes the long press.
        return true;
    }

    /** The message shows in the link colour while pressed; the press goes on to the long click. */
    @OnTouch(R.id.tips)
    public boolean tipsTouchEvent(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            tipsV.setTextColor(textLink);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // CANCEL also restores the colour, so a press that slides off the view does not leave
            // it in the link colour.
            tipsV.setTextColor(tipsColor);
        }
        return false;
    }
}
