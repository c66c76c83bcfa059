/*
 * Fills ShowListActivity's injected members: the EventBus comes from the Ioc container, and
 * circleId comes from the intent. The event hooks do nothing.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;

public class ShowListActivity$$Proxy implements IProxy<ShowListActivity> {
  @Override
  public void inject(Context context, ShowListActivity target) {
    target.bus = Ioc.get(context, EventBus.class);
    if (target.getIntent().hasExtra("circleId")) {
      target.circleId = (java.lang.String) target.getIntent().getStringExtra("circleId");
    } else {
      // When neither key is present circleId ends up null, and ShowListActivity then falls back to
      // the site configuration.
      target.circleId = (java.lang.String) target.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
    }
  }

  @Override
  public void injectEvent(ShowListActivity target) {
  }

  @Override
  public void unInjectEvent(ShowListActivity target) {

  }
}
