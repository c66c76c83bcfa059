/*
 * Injects dependencies into ForumMultipleFragment: inject assigns the fragment's bus field the
 * EventBus that Ioc returns for the given context, and both event hooks do nothing.
 */
package net.duohuo.magappx.circle.forum;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;

public class ForumMultipleFragment$$Proxy implements IProxy<ForumMultipleFragment> {
    @Override
    public void inject(Context context, ForumMultipleFragment  target) {
        target.bus = Ioc.get(context, EventBus.class);
    }

    @Override
    public void injectEvent(ForumMultipleFragment  target){
    }

    @Override
    public void unInjectEvent(ForumMultipleFragment  target) {
    }
}
