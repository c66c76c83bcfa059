/*
 * Copies the circleId and pushCardNum string extras from the Intent into a RankListActivtiy. Each
 * key is read in camel case, falling back to the underscore form. The event hooks are empty.
 */
package net.duohuo.magappx.circle.clockin;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class RankListActivtiy$$Proxy implements IProxy<RankListActivtiy> {
  @Override
  public void inject(Context context, final RankListActivtiy target) {
    if (target.getIntent().hasExtra("circleId")) {
      target.circleId = target.getIntent().getStringExtra("circleId");
    } else {
      target.circleId = target.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
    }
    if (target.getIntent().hasExtra("pushCardNum")) {
      target.pushCardNum = target.getIntent().getStringExtra("pushCardNum");
    } else {
      // pushCardNum is read as a string, not a number; a missing value leaves it null, and the
      // screen then shows no header.
      target.pushCardNum = target.getIntent().getStringExtra(StrUtil.camel2Underline("pushCardNum"));
    }
  }

  @Override
  public void injectEvent(RankListActivtiy target) {
  }

  @Override
  public void unInjectEvent(RankListActivtiy target) {
  }
}
