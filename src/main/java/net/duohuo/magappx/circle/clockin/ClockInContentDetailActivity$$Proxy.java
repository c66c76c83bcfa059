/*
 * Fills the two @Extra fields of ClockInContentDetailActivity from its intent. For each field, the
 * extra under the field's own name wins. If the intent lacks it, the extra under
 * StrUtil.camel2Underline of that name is read instead. When neither exists, getStringExtra leaves
 * the field null. The activity's onCreate reads both fields, so this has to have run by then.
 */
package net.duohuo.magappx.circle.clockin;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ClockInContentDetailActivity$$Proxy implements IProxy<ClockInContentDetailActivity> {
  @Override
  public void inject(Context context, final ClockInContentDetailActivity target) {
    if (target.getIntent().hasExtra("id")) {
      target.id = target.getIntent().getStringExtra("id");
    } else {
      target.id = target.getIntent().getStringExtra(StrUtil.camel2Underline("id"));
    }
    if (target.getIntent().hasExtra("comment_id")) {
      target.comment_id = target.getIntent().getStringExtra("comment_id");
    } else {
      target.comment_id = target.getIntent().getStringExtra(StrUtil.camel2Underline("comment_id"));
    }
  }

  @Override
  public void injectEvent(ClockInContentDetailActivity target) {
  }

  @Override
  public void unInjectEvent(ClockInContentDetailActivity target) {
  }
}
