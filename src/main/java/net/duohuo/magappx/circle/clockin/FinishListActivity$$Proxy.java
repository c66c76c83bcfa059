/*
 * Copies the circleId extra, under either spelling, from the Intent into a FinishListActivity; its
 * event hooks are empty.
 */
package net.duohuo.magappx.circle.clockin;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class FinishListActivity$$Proxy implements IProxy<FinishListActivity> {
  @Override
  public void inject(Context context, final FinishListActivity target) {
    if (target.getIntent().hasExtra("circleId")) {
      target.circleId = target.getIntent().getStringExtra("circleId");
    } else {
      // If neither key is present, circleId stays null.
      target.circleId = target.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
    }
  }

  @Override
  public void injectEvent(FinishListActivity target) {
  }

  @Override
  public void unInjectEvent(FinishListActivity target) {
  }
}
