/*
 * Injection proxy for GuideActivity: inject fetches AppPreference and EventBus from the Ioc
 * container for the given context and stores them in the target's fields; no events are
 * registered.
 */
package net.duohuo.magappx.main;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.common.util.AppPreference;

public class GuideActivity$$Proxy implements IProxy<GuideActivity> {

    @Override
    public void inject(Context context, GuideActivity target) {
        target.appPreference = Ioc.get(context, AppPreference.class);
        target.bus = Ioc.get(context, EventBus.class);
    }


    @Override
    public void injectEvent(GuideActivity target) {

    }


    @Override
    public void unInjectEvent(GuideActivity target) {

    }

}
