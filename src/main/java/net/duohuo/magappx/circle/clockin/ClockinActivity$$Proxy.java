package net.duohuo.magappx.circle.clockin;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ClockinActivity$$Proxy implements IProxy<ClockinActivity> {
  @Override
  public void inject(Context context, final ClockinActivity target) {
    if (target.getIntent().hasExtra("circleId")) {
      target.circleId = target.getIntent().getStringExtra("circleId");
    } else {
      target.circleId = target.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
    }
    if (target.getIntent().hasExtra("taskId")) {
      target.taskId = target.getIntent().getStringExtra("taskId");
    } else {
      // A missing taskId stays null. The reminder notification in RemindComp only sends circleId,
      // so this is the usual case there.
      target.taskId = target.getIntent().getStringExtra(StrUtil.camel2Underline("taskId"));
    }
  }

  @Override
  public void injectEvent(ClockinActivity target) {
  }

  @Override
  public void unInjectEvent(ClockinActivity target) {
  }
}
