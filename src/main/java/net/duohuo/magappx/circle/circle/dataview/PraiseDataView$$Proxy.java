/*
 * Prepares a PraiseDataView by passing its itemV to IUtil.touchAlpha, so itemV must already be set
 * when inject runs. The event hooks do nothing.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class PraiseDataView$$Proxy implements IProxy<PraiseDataView> {

  @Override
  public void inject(final Context context, final PraiseDataView target) {
    IUtil.touchAlpha(target.itemV);
  }

  @Override
  public void injectEvent(PraiseDataView target) {

  }

  @Override
  public void unInjectEvent(PraiseDataView target) {

  }

}
