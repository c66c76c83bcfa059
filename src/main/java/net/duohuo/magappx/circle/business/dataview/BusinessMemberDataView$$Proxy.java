/*
 * inject reads the target's itemV and hands it to IUtil.touchAlpha, so that field must already be
 * set when inject runs. injectEvent and unInjectEvent are empty.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

/**
 * Adds the touch alpha effect to the member row of BusinessMemberDataView; it registers no events.
 */
public class BusinessMemberDataView$$Proxy implements IProxy<BusinessMemberDataView> {

  @Override
  public void inject(Context context, final BusinessMemberDataView target) {
    IUtil.touchAlpha(target.itemV);
  }

  @Override
  public void injectEvent(BusinessMemberDataView target) {
  }

  @Override
  public void unInjectEvent(BusinessMemberDataView target) {
  }
}
