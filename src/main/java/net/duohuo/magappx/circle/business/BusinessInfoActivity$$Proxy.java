/*
 * typeShare is the only field filled, and it becomes null when neither key is present because
 * getStringExtra returns null for a missing extra. No events are registered or removed.
 */
package net.duohuo.magappx.circle.business;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

/**
 * Fills BusinessInfoActivity's typeShare from the "typeShare" extra, else from "type_share".
 */
public class BusinessInfoActivity$$Proxy implements IProxy<BusinessInfoActivity> {
  @Override
  public void inject(Context context, final BusinessInfoActivity target) {
    if (target.getIntent().hasExtra("typeShare")) {
      target.typeShare = target.getIntent().getStringExtra("typeShare");
    } else {
      target.typeShare = target.getIntent().getStringExtra(StrUtil.camel2Underline("typeShare"));
    }
  }

  @Override
  public void injectEvent(BusinessInfoActivity target) {
  }

  @Override
  public void unInjectEvent(BusinessInfoActivity target) {
  }
}
