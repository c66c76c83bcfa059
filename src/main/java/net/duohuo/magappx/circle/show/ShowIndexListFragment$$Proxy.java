/*
 * Fills ShowIndexListFragment's EventBus from the Ioc container in inject, while both event hooks
 * do nothing.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;

public class ShowIndexListFragment$$Proxy implements IProxy<ShowIndexListFragment> {

    @Override
    public void unInjectEvent(ShowIndexListFragment target) {

    }

	@Override
	public void inject(Context context, ShowIndexListFragment target) {
    	target.bus = Ioc.get(context, EventBus.class);
	}


	@Override
	public void injectEvent(ShowIndexListFragment target) {

	}
	
}
