/*
 * Injector for ForumTopListFragment: inject takes the EventBus for the given context from Ioc and
 * stores it in bus, and both event hooks register nothing.
 */
package net.duohuo.magappx.circle.forum;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;

// codegen, don't modify it
public class ForumTopListFragment$$Proxy implements IProxy<ForumTopListFragment> {
  @Override
  public void inject(Context context, ForumTopListFragment target){
    target.bus = Ioc.get(context,EventBus.class);
  }

  @Override
  public void injectEvent(ForumTopListFragment target) {
  }

  @Override
  public void unInjectEvent(ForumTopListFragment target) {
  }
}
