/*
 * Gives the target's preference field the UserPreference that Ioc returns for the context; both
 * event hooks are empty, so this target registers no events through them.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

public class FroumDataViewStyleWeiBo$$Proxy implements IProxy<FroumDataViewStyleWeiBo> {

  @Override
  public void inject(final Context context, final FroumDataViewStyleWeiBo target) {
    target.preference = Ioc.get(context, UserPreference.class);
  }

  @Override
  public void injectEvent(FroumDataViewStyleWeiBo target) {

  }

  @Override
  public void unInjectEvent(FroumDataViewStyleWeiBo target) {

  }

}
