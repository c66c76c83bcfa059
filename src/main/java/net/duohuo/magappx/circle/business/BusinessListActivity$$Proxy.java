/*
 * Fills BusinessListActivity's circleId and fid from the launching intent, each under its own name
 * first and otherwise under the name StrUtil.camel2Underline derives. Either field stays null when
 * neither key is set, and the two are read independently, so one can be present without the other.
 * The event hooks are empty.
 */
package net.duohuo.magappx.circle.business;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class BusinessListActivity$$Proxy implements IProxy<BusinessListActivity> {
  @Override
  public void inject(Context context, final BusinessListActivity target) {
    if (target.getIntent().hasExtra("circleId")) {
      target.circleId = target.getIntent().getStringExtra("circleId");
    } else {
      target.circleId = target.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
    }
    if (target.getIntent().hasExtra("fid")) {
      target.fid = target.getIntent().getStringExtra("fid");
    } else {
      target.fid = target.getIntent().getStringExtra(StrUtil.camel2Underline("fid"));
    }
  }

  @Override
  public void injectEvent(BusinessListActivity target) {
  }

  @Override
  public void unInjectEvent(BusinessListActivity target) {
  }
}
