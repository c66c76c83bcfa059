/*
 * Copies the string extras typeV and circleId from the starting Intent into a ClockInTaskActivity.
 * Each key is tried in its camel-case form first, then in the underscore form from
 * StrUtil.camel2Underline, so callers may use either spelling. The event hooks do nothing.
 */
package net.duohuo.magappx.circle.clockin;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ClockInTaskActivity$$Proxy implements IProxy<ClockInTaskActivity> {
  @Override
  public void inject(Context context, final ClockInTaskActivity target) {
    if (target.getIntent().hasExtra("typeV")) {
      target.typeV = target.getIntent().getStringExtra("typeV");
    } else {
      // When neither spelling is present, getStringExtra returns null and the field is left null.
      target.typeV = target.getIntent().getStringExtra(StrUtil.camel2Underline("typeV"));
    }
    if (target.getIntent().hasExtra("circleId")) {
      target.circleId = target.getIntent().getStringExtra("circleId");
    } else {
      target.circleId = target.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
    }
  }

  @Override
  public void injectEvent(ClockInTaskActivity target) {
  }

  @Override
  public void unInjectEvent(ClockInTaskActivity target) {
  }
}
