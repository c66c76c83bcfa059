/*
 * Fills BusinessCircleActivity's userId from the launching intent, trying the userId extra first
 * and then the name StrUtil.camel2Underline derives. The field is null when neither key is set,
 * and no events are registered.
 */
package net.duohuo.magappx.circle.business;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class BusinessCircleActivity$$Proxy implements IProxy<BusinessCircleActivity> {
  @Override
  public void inject(Context context, final BusinessCircleActivity target) {
    if (target.getIntent().hasExtra("userId")) {
      target.userId = target.getIntent().getStringExtra("userId");
    } else {
      target.userId = target.getIntent().getStringExtra(StrUtil.camel2Underline("userId"));
    }
  }

  @Override
  public void injectEvent(BusinessCircleActivity target) {
  }

  @Override
  public void unInjectEvent(BusinessCircleActivity target) {
  }
}
