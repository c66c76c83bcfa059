/*
 * Reads circleId and userId from the launching intent, each under its own name first and otherwise
 * under the name StrUtil.camel2Underline derives. Either field stays null when neither key is set.
 * The two are looked up independently, so an intent may carry just one of them. Nothing is done
 * for events.
 */
package net.duohuo.magappx.circle.business;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class AllCouponActivity$$Proxy implements IProxy<AllCouponActivity> {
  @Override
  public void inject(Context context, final AllCouponActivity target) {
    if (target.getIntent().hasExtra("circleId")) {
      target.circleId = target.getIntent().getStringExtra("circleId");
    } else {
      target.circleId = target.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
    }
    if (target.getIntent().hasExtra("userId")) {
      target.userId = target.getIntent().getStringExtra("userId");
    } else {
      target.userId = target.getIntent().getStringExtra(StrUtil.camel2Underline("userId"));
    }
  }

  @Override
  public void injectEvent(AllCouponActivity target) {
  }

  @Override
  public void unInjectEvent(AllCouponActivity target) {
  }
}
