/*
 * Sets the target's preference field to the UserPreference that Ioc returns for the context;
 * injectEvent and unInjectEvent have empty bodies and do nothing.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

public class FroumDataView$$Proxy implements IProxy<FroumDataView> {

  @Override
  public void inject(final Context context, final FroumDataView target) {
    target.preference = Ioc.get(context, UserPreference.class);
  }

  @Override
  public void injectEvent(FroumDataView target) {

  }

  @Override
  public void unInjectEvent(FroumDataView target) {

  }

}
