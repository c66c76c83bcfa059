/*
 * Injects dependencies into a PayVerifyActivity: the stored user preference and the event bus come
 * from the Ioc container, and then the code button gets its press fade.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Fills the stored user and the event bus of a PayVerifyActivity and fades its code button
 * while pressed.
 */
public class PayVerifyActivity$$Proxy implements IProxy<PayVerifyActivity> {
    @Override
    public void inject(Context context, PayVerifyActivity target) {
        target.preference = Ioc.get(context, UserPreference.class);
        target.bus = Ioc.get(context, EventBus.class);
        // This reads codeGetV as it stands, so the view binding must already have filled that
        // field when inject runs.
        IUtil.touchAlpha(target.codeGetV);
    }

    @Override
    public void injectEvent(PayVerifyActivity target) {
    }

    @Override
    public void unInjectEvent(PayVerifyActivity target) {
    }
}
