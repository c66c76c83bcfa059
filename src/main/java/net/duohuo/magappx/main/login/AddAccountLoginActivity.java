/*
 * Screen for adding another account by name and password. onLogin checks both fields are
 * non-empty, posts them to API.User.addChildrenAccount and, on a successful result, finishes with
 * RESULT_OK for the caller, while the loading icon blocks repeat submissions. onTextChanged keeps
 * the clear buttons and the login label's dimming in step with the fields.
 */
package net.duohuo.magappx.main.login;

import android.app.Activity;
import android.os.Bundle;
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

import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.net.LoadingIcon;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

@SchemeName("addAccountLogin")
public class AddAccountLoginActivity extends MagBaseActivity {

    @BindView(R.id.login_icon)
    ImageView loginIcon;

    @BindView(R.id.name)
    EditText nameV;

    @ClickAlpha
    @BindView(R.id.name_clear)
    View nameClearV;

    @BindView(R.id.password)
    EditText passwordV;

    @ClickAlpha
    @BindView(R.id.password_clear)
    View passwordClearV;

    @BindView(R.id.login_text)
    TextView loginText;

    /**
     * Shows progress on the login icon and doubles as the in-flight flag read by onLogin.
     */
    LoadingIcon loadingIcon;

    @Inject
    UserPreference preference;
    @Inject
    EventBus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_account_login);
        setSwipeBackEnable(false);
        setTitle("登录");
        getNavigator().setNaviBackTitle("取消");
        loadingIcon = new LoadingIcon(loginIcon);
        // Text watchers fire only on changes, so one manual call sets the initial clear-button and
        // dimming state.
        onTextChanged();
        nameV.setSelection(nameV.length());
        bus.clearEvents("loginSuccess");
    }

    /**
     * The tapped view's own label records the mode; the cursor is moved back to the end after
     * swapping the transformation method.
     */
    @OnClick(R.id.password_show_or_hide)
    public void setPasswordShowOrHide(View view) {
        TextView textView = (TextView) view;
        if ("显示".equals(textView.getText())) {
            textView.setText("隐藏");
            passwordV.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            textView.setText("显示");
            passwordV.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        passwordV.setSelection(passwordV.length());
    }

    /**
     * Relies on the layout: the EditText must be the second child of the clear button's parent, or
     * the cast fails; clearing fires the watcher, which hides the button.
     */
    @OnClick({R.id.name_clear, R.id.password_clear})
    public void onClear(View view) {
        ((EditText) (((ViewGroup) view.getParent()).getChildAt(1))).setText("");
    }


    @OnClick(R.id.login)
    public void onLogin(View view) {
        // Ignores taps while a request is in flight.
        if(loadingIcon.isLoading()){
            return;
        }
        String account = nameV.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showToast("请输入用户名");
            return;
        }
        String password = passwordV.getText().toString();

        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        loadingIcon.loading();
        Net net = Net.url(API.User.addChildrenAccount);
        net.param("account", account);
        net.param("password", password);
        net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // The loading icon stops on any answer, so a refused add can be tried again.
                        loadingIcon.stopLoading();
                        // On a refused result the screen stays open with the fields unchanged, and
                        // no message is shown here.
                        if(result.success()){
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError() {
                        loadingIcon.stopLoading();
                    }
                });
    }

    /**
     * For example, name "a" with an empty password shows only the name clear button and draws the
     * login label at alpha 0.6; both fields filled gives alpha 1.
     */
    @OnTextChanged(value = {R.id.name, R.id.password}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged() {
        nameClearV.setVisibility(TextUtils.isEmpty(nameV.getText().toString()) ? View.GONE : View.VISIBLE);

        passwordClearV.setVisibility(TextUtils.isEmpty(passwordV.getText().toString()) ? View.GONE : View.VISIBLE);

        ViewHelper.setAlpha(loginText, (TextUtils.isEmpty(nameV.getText().toString()) || TextUtils.isEmpty(passwordV.getText().toString())) ? 0.6f : 1f);

    }

    /**
     * Opens the password-change flow marked as coming from "forget".
     */
    @OnClick(R.id.forget)
    public void toForget(View view) {
        UrlSchemeProxy.change_pwd(this).fromWhere("forget").go();
    }

}
