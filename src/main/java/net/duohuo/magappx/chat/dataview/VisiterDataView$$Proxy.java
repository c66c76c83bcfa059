/*
 * Applies the touch alpha effect to a visitor row's itemlayout during inject; the event hooks are
 * empty, so injecting or removing events changes nothing.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

/**
 * Adds the touch alpha effect to the row of VisiterDataView; it registers no events.
 */
public class VisiterDataView$$Proxy implements IProxy<VisiterDataView> {

  @Override
  public void inject(Context context, final VisiterDataView target) {
    IUtil.touchAlpha(target.itemlayout);
  }

  @Override
  public void injectEvent(VisiterDataView target) {
  }

  @Override
  public void unInjectEvent(VisiterDataView target) {
  }
}
