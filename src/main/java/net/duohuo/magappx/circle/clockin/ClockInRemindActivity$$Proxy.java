/*
 * Fills the circleId and remindtime fields of ClockInRemindActivity from its intent. For each
 * field, the extra under the field's own name wins. If the intent lacks it, the extra under
 * StrUtil.camel2Underline of that name is read. When neither is present, the field stays null, and
 * the activity then keeps the picker's own time.
 */
package net.duohuo.magappx.circle.clockin;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ClockInRemindActivity$$Proxy implements IProxy<ClockInRemindActivity> {
  @Override
  public void inject(Context context, final ClockInRemindActivity target) {
    if (target.getIntent().hasExtra("circleId")) {
      target.circleId = target.getIntent().getStringExtra("circleId");
    } else {
      target.circleId = target.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
    }
    if (target.getIntent().hasExtra("remindtime")) {
      target.remindtime = target.getIntent().getStringExtra("remindtime");
    } else {
      target.remindtime = target.getIntent().getStringExtra(StrUtil.camel2Underline("remindtime"));
    }
  }

  @Override
  public void injectEvent(ClockInRemindActivity target) {
  }

  @Override
  public void unInjectEvent(ClockInRemindActivity target) {
  }
}
