/*
 * Fills the injected state of a LoginAndBindActivity: the EventBus comes from Ioc for the given
 * context, IUtil.touchAlpha is applied to six view fields as they stand, and three string extras
 * are read from the launching intent. Each extra is looked up under its camel-case key and, if
 * absent, under StrUtil.camel2Underline of that key. injectEvent and unInjectEvent are empty.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

public class LoginAndBindActivity$$Proxy implements IProxy<LoginAndBindActivity> {
    @Override
    public void inject(Context context, LoginAndBindActivity t){
        t.bus = Ioc.get(context, EventBus.class);
        IUtil.touchAlpha(t.passwordClearV);
        IUtil.touchAlpha(t.nameClearV);
        IUtil.touchAlpha(t.passwordShowOrHide);
        IUtil.touchAlpha(t.codeClearV);
        IUtil.touchAlpha(t.phoneClearV);
        IUtil.touchAlpha(t.loginV);
        if(t.getIntent().hasExtra("qqWx")){
            t.qqWx = t.getIntent().getStringExtra("qqWx");
        }else{
            t.qqWx = t.getIntent().getStringExtra(StrUtil.camel2Underline("qqWx"));
        }
        // Only qqWx gets a default: null or empty becomes "qqWx"; accessToken and openid may stay
        // null.
        if (t.qqWx == null || t.qqWx.length() == 0) {
            t.qqWx = "qqWx";
        }
        if(t.getIntent().hasExtra("accessToken")){
            t.accessToken = t.getIntent().getStringExtra("accessToken");
        }else{
            t.accessToken = t.getIntent().getStringExtra(StrUtil.camel2Underline("accessToken"));
        }
        if(t.getIntent().hasExtra("openid")){
            t.openid = t.getIntent().getStringExtra("openid");
        }else{
            t.openid = t.getIntent().getStringExtra(StrUtil.camel2Underline("openid"));
        }
    }

    @Override
    public void injectEvent(LoginAndBindActivity t){
    }
    @Override
    public void unInjectEvent(LoginAndBindActivity t){
    }
}
