/*
 * Fills AllBusinessActivity's circleId from the launching intent. The extra named circleId wins
 * when present; otherwise the name that StrUtil.camel2Underline derives from it is read, and if
 * neither key is set the field is null. The event hooks are empty.
 */
package net.duohuo.magappx.circle.business;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class AllBusinessActivity$$Proxy implements IProxy<AllBusinessActivity> {
  @Override
  public void inject(Context context, final AllBusinessActivity target) {
    if (target.getIntent().hasExtra("circleId")) {
      target.circleId = target.getIntent().getStringExtra("circleId");
    } else {
      target.circleId = target.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
    }
  }

  @Override
  public void injectEvent(AllBusinessActivity target) {
  }

  @Override
  public void unInjectEvent(AllBusinessActivity target) {
  }
}
