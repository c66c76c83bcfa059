/*
 * Injection helper for MutualConcernActivity: inject takes the shared EventBus from the Ioc
 * container and stores it on the activity, and the two event hooks do nothing.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;

/**
 * Fills the event bus of a MutualConcernActivity.
 */
public class MutualConcernActivity$$Proxy implements IProxy<MutualConcernActivity> {
    @Override
    public void inject(Context context, MutualConcernActivity target) {
        target.bus = Ioc.get(context, EventBus.class);
    }

    @Override
    public void injectEvent(MutualConcernActivity target) {
    }

    @Override
    public void unInjectEvent(MutualConcernActivity target) {
    }
}
