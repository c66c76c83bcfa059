/*
 * Fills the target's preference field with the UserPreference that Ioc returns for the context;
 * the event hooks have empty bodies, so no events are registered or removed.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ForumItemDataView$$Proxy implements IProxy<ForumItemDataView> {

  @Override
  public void inject(final Context context, final ForumItemDataView target) {
    target.preference = Ioc.get(context, UserPreference.class);
  }

  @Override
  public void injectEvent(ForumItemDataView target) {

  }

  @Override
  public void unInjectEvent(ForumItemDataView target) {

  }

}
