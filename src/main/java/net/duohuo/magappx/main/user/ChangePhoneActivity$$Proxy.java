/*
 * Prepares a ChangePhoneActivity before use. It sets the EventBus from Ioc, and the "code" extra
 * from the exact key or else its camel2Underline form.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;

/**
 * Fills the event bus and the "code" extra of a ChangePhoneActivity.
 */
public class ChangePhoneActivity$$Proxy implements IProxy<ChangePhoneActivity> {
    @Override
    public void inject(Context context, ChangePhoneActivity target) {
        target.bus = Ioc.get(context, EventBus.class);
        if (target.getIntent().hasExtra("code")) {
            target.code = target.getIntent().getStringExtra("code");
        } else {
            // No default is applied, so code stays null when neither key is in the intent.
            target.code = target.getIntent().getStringExtra(StrUtil.camel2Underline("code"));
        }
    }

    @Override
    public void injectEvent(ChangePhoneActivity target) {
    }

    @Override
    public void unInjectEvent(ChangePhoneActivity target) {
    }
}
