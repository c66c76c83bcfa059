/*
 * Injection proxy for WeiBoInfoListDataView: inject fetches UserPreference from the Ioc container
 * for the given context and stores it in the view's preference field; no events are registered or
 * removed.
 */
package net.duohuo.magappx.info.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

public class WeiBoInfoListDataView$$Proxy implements IProxy<WeiBoInfoListDataView> {

  @Override
  public void inject(Context context, WeiBoInfoListDataView target) {
    target.preference = Ioc.get(context, UserPreference.class);
  }

  @Override
  public void injectEvent(WeiBoInfoListDataView target) {
  }

  @Override
  public void unInjectEvent(WeiBoInfoListDataView target) {
  }
}
