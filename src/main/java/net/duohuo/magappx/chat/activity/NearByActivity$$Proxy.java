/*
 * Connects NearByActivity to the Ioc container: inject fills its bus field with the EventBus
 * instance, and the event hooks do nothing.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;

public class NearByActivity$$Proxy implements IProxy<NearByActivity> {


    @Override
    public void inject(Context context, NearByActivity bean) {
        bean.bus = Ioc.get(context, EventBus.class);
    }

    @Override
    public void injectEvent(NearByActivity bean) {
    }

    @Override
    public void unInjectEvent(NearByActivity bean) {
    }

}
