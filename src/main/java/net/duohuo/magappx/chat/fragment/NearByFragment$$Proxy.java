/*
 * Injection helper for NearByFragment: inject fills its bus field with the EventBus that Ioc
 * returns for the given context, and both event hooks do nothing.
 */
package net.duohuo.magappx.chat.fragment;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;

public class NearByFragment$$Proxy implements IProxy<NearByFragment> {

	@Override
	public void injectEvent(NearByFragment object) {
	}

	@Override
	public void inject(Context context, NearByFragment object) {

		object.bus = Ioc.get(context,EventBus.class);
	}

	@Override
	public void unInjectEvent(NearByFragment object) {
	}

}
