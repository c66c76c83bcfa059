/*
 * Injection helper for UserReplyActivity. inject fills the bus field with the EventBus that Ioc
 * returns for the given context. Both event hooks are empty, so the activity registers its own
 * listener in onStart.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;

public class UserReplyActivity$$Proxy implements IProxy<net.duohuo.magappx.main.user.UserReplyActivity> {


    @Override
    public void inject(Context context, net.duohuo.magappx.main.user.UserReplyActivity target) {
        target.bus = Ioc.get(context, EventBus.class);
    }

    @Override
    public void injectEvent(net.duohuo.magappx.main.user.UserReplyActivity target) {
    }

    @Override
    public void unInjectEvent(net.duohuo.magappx.main.user.UserReplyActivity target) {
    }
}
