/*
 * Shows and edits the signed-in account's security settings from the UserPreference held in Ioc.
 * onCreate only fetches the preference. onResume rewrites the name, the phone and the QQ and
 * WeChat states every time the screen shows, so changes made on the phone or bind screens appear
 * on return. The click handlers open those screens; a QQ or WeChat already bound only gets a
 * toast.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * The signed-in account's security: its name and phone, changing the password or the phone, and
 * binding QQ and WeChat. The states are read from the stored user each time the screen shows.
 */
@SchemeName("accountSecurity")
public class AccountSecurityActivity extends MagBaseActivity {

    @BindView(R.id.name)
    TextView nameV;

    @BindView(R.id.phone)
    TextView phoneV;

    @BindView(R.id.change_password_layout)
    View changePwdLayoutV;

    @BindView(R.id.qqstatue)
    TextView qqStatueV;

    @BindView(R.id.wxstatue)
    TextView wxstatueV;

    /**
     * Fetched once in onCreate, before the first onResume reads it.
     */
    UserPreference preference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        setTitle("账号与安全");
        preference = Ioc.get(UserPreference.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        nameV.setText(preference.getName());
        // A null or empty phone shows the not-bound text instead of a number.
        phoneV.setText(TextUtils.isEmpty(preference.getPhone()) ? "未绑定" : preference.getPhone());
        // QQ and WeChat each have three states: not bound; bound with a stored name, which is
        // shown; bound without a name, which shows the generic bound text.
        qqStatueV.setText(preference.hasBindQQ ? (TextUtils.isEmpty(preference.qqname) ? "已绑定" : preference.qqname) : "未绑定");
        wxstatueV.setText(preference.hasBindWX ? (TextUtils.isEmpty(preference.wxname) ? "已绑定" : preference.wxname) : "未绑定");
    }

    @OnClick(R.id.change_password_layout)
    public void changPwdLayoutClick(View view) {
        UrlSchemeProxy.change_pwd(this).go();
    }

    /** Without a phone the phone screen binds one ("1004"), else it changes it. */
    @OnClick(R.id.change_phone_layout)
    public void changePhoneClick() {
        UrlSchemeProxy.phoneToBind(this).code(TextUtils.isEmpty(preference.getPhone()) ? "1004" : null).go();
    }

    @OnClick(R.id.bindqqLayout)
    public void bindQQ() {
        // Binding is offered only while unbound; a bound account cannot be bound again from here.
        if (preference.hasBindQQ) {
            showToast("已绑定QQ");
        } else {
            UrlSchemeProxy.qqBind(this).go();
        }
    }

    @OnClick(R.id.bindwxlayout)
    public void bindWx() {
        if (preference.hasBindWX) {
            showToast("已绑定微信");
        } else {
            UrlSchemeProxy.wxBind(this).go();
        }
    }
}
