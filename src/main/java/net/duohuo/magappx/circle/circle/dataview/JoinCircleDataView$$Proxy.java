/*
 * Prepares a JoinCircleDataView by passing its itemV to IUtil.touchAlpha, so itemV must already be
 * set when inject runs. The event hooks do nothing.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class JoinCircleDataView$$Proxy implements IProxy<JoinCircleDataView> {

  @Override
  public void inject(final Context context, final JoinCircleDataView target) {
    IUtil.touchAlpha(target.itemV);
  }

  @Override
  public void injectEvent(JoinCircleDataView target) {

  }

  @Override
  public void unInjectEvent(JoinCircleDataView target) {

  }

}
