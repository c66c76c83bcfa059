/*
 * Fills BusinessMemberActivity's circle_id and fid from its launch intent. Each field reads the
 * extra under its own name and, when that key is absent, the key given by StrUtil.camel2Underline
 * of the name. A field whose extra is missing under both keys ends up null. No events are wired,
 * so injectEvent and unInjectEvent do nothing.
 */
package net.duohuo.magappx.circle.business;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class BusinessMemberActivity$$Proxy implements IProxy<BusinessMemberActivity> {
  @Override
  public void inject(Context context, final BusinessMemberActivity target) {
    if (target.getIntent().hasExtra("circle_id")) {
      target.circle_id = target.getIntent().getStringExtra("circle_id");
    } else {
      target.circle_id = target.getIntent().getStringExtra(StrUtil.camel2Underline("circle_id"));
    }
    if (target.getIntent().hasExtra("fid")) {
      target.fid = target.getIntent().getStringExtra("fid");
    } else {
      target.fid = target.getIntent().getStringExtra(StrUtil.camel2Underline("fid"));
    }
  }

  @Override
  public void injectEvent(BusinessMemberActivity target) {
  }

  @Override
  public void unInjectEvent(BusinessMemberActivity target) {
  }
}
