/*
 * Gives YouzanActivity the EventBus from the Ioc container. It registers no listeners, so both
 * event methods do nothing.
 */
package net.duohuo.magappx.common.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;

public class YouzanActivity$$Proxy implements IProxy<YouzanActivity> {
    @Override
    public void inject(Context context, YouzanActivity activity) {
        activity.bus = Ioc.get(context, EventBus.class);
    }

    @Override
    public void injectEvent(YouzanActivity activity) {

    }

    @Override
    public void unInjectEvent(YouzanActivity activity) {

    }
}
