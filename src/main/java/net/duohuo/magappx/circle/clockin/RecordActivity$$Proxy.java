/*
 * Copies the circleId extra from the Intent into a RecordActivity, trying "circleId" and then its
 * underscore form; its event hooks are empty.
 */
package net.duohuo.magappx.circle.clockin;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class RecordActivity$$Proxy implements IProxy<RecordActivity> {
  @Override
  public void inject(Context context, final RecordActivity target) {
    if (target.getIntent().hasExtra("circleId")) {
      target.circleId = target.getIntent().getStringExtra("circleId");
    } else {
      // With neither key present, circleId is null and the post is sent without a usable circle.
      target.circleId = target.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
    }
  }

  @Override
  public void injectEvent(RecordActivity target) {
  }

  @Override
  public void unInjectEvent(RecordActivity target) {
  }
}
