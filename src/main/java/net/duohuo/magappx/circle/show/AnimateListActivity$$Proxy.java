/*
 * Fills the activity's topicId from its launch intent; the two event hooks are empty, so nothing
 * is registered or removed.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class AnimateListActivity$$Proxy implements IProxy<AnimateListActivity> {
  @Override
  public void inject(Context context, AnimateListActivity target) {
    // The exact key "topicId" wins when present, even with a null value. Only when it is absent is
    // the StrUtil.camel2Underline("topicId") key read, and topicId is null if neither key exists.
    if (target.getIntent().hasExtra("topicId")) {
      target.topicId = target.getIntent().getStringExtra("topicId");
    } else {
      target.topicId = target.getIntent().getStringExtra(StrUtil.camel2Underline("topicId"));
    }
  }

  @Override
  public void injectEvent(AnimateListActivity target) {
  }

  @Override
  public void unInjectEvent(AnimateListActivity target) {
  }
}
