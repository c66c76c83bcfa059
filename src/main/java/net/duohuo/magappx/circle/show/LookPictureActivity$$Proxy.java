/*
 * Gives the activity its EventBus through Ioc, looked up with the passed context. The event hooks
 * are empty, so no subscription is made or removed here.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;

public class LookPictureActivity$$Proxy implements IProxy<LookPictureActivity> {
  @Override
  public void inject(Context context, LookPictureActivity target) {
    target.bus = Ioc.get(context, EventBus.class);
  }

  @Override
  public void injectEvent(LookPictureActivity target) {
  }

  @Override
  public void unInjectEvent(LookPictureActivity target) {
  }
}
