/*
 * Gives a ForumColumnFragment its EventBus from the Ioc container for the given context; event
 * injection and removal do nothing.
 */
package net.duohuo.magappx.circle.forum;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;

public class ForumColumnFragment$$Proxy implements IProxy<ForumColumnFragment> {

  @Override
  public void inject(final Context context, final ForumColumnFragment target) {
    target.bus = Ioc.get(context, EventBus.class);
  }

  @Override
  public void injectEvent(ForumColumnFragment target) {

  }

  @Override
  public void unInjectEvent(ForumColumnFragment target) {

  }

}
