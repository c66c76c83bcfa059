/*
 * Fills a SettingActivity's injected fields (user preference, event bus, database) from the Ioc
 * container and gives its avatar, clear-cache and logout views the touch-alpha press effect. It
 * reads those view fields, so they must already be bound when inject runs for the effect to reach
 * the real views. The event hooks do nothing.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

public class SettingActivity$$Proxy implements IProxy<SettingActivity> {
  @Override
  public void inject(Context context, final SettingActivity target) {
    target.preference = Ioc.get(context, UserPreference.class);
    target.bus = Ioc.get(context,EventBus.class);
    target.db = Ioc.get(context,DhDB.class);
    IUtil.touchAlpha(target.headV);
    IUtil.touchAlpha(target.clearCacheV);
    IUtil.touchAlpha(target.logoutV);
  }

  @Override
  public void injectEvent(SettingActivity target) {
  }

  @Override
  public void unInjectEvent(SettingActivity target) {
  }
}
