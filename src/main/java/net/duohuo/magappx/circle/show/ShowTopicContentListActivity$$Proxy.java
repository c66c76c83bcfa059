/*
 * Fills the activity's topicId from its launching Intent. It prefers the "topicId" extra and falls
 * back to the key produced by StrUtil.camel2Underline("topicId"). injectEvent and unInjectEvent do
 * nothing.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ShowTopicContentListActivity$$Proxy implements IProxy<ShowTopicContentListActivity> {
  @Override
  public void inject(Context context, ShowTopicContentListActivity target) {
    if (target.getIntent().hasExtra("topicId")) {
      target.topicId = target.getIntent().getStringExtra("topicId");
    } else {
      // When neither extra is present, topicId ends up null.
      target.topicId = target.getIntent().getStringExtra(StrUtil.camel2Underline("topicId"));
    }
  }

  @Override
  public void injectEvent(ShowTopicContentListActivity target) {
  }

  @Override
  public void unInjectEvent(ShowTopicContentListActivity target) {
  }
}
