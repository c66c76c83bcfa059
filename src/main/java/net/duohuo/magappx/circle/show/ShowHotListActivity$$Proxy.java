/*
 * Sets circleId and title from the launch intent, and gives title a fallback when none arrives.
 * The event hooks are empty.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ShowHotListActivity$$Proxy implements IProxy<ShowHotListActivity> {
  @Override
  public void inject(Context context, ShowHotListActivity target) {
    // Each field is read under its exact key when that key exists, even with a null value.
    // Otherwise the key from StrUtil.camel2Underline of the same name is read.
    if (target.getIntent().hasExtra("circleId")) {
      target.circleId = target.getIntent().getStringExtra("circleId");
    } else {
      target.circleId = target.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
    }
    if (target.getIntent().hasExtra("title")) {
      target.title = target.getIntent().getStringExtra("title");
    } else {
      target.title = target.getIntent().getStringExtra(StrUtil.camel2Underline("title"));
    }
    // A missing or empty title both become the default; for example "" turns into "热门推荐".
    if (target.title == null || target.title.length() == 0) {
      target.title = "热门推荐";
    }
  }

  @Override
  public void injectEvent(ShowHotListActivity target) {
  }

  @Override
  public void unInjectEvent(ShowHotListActivity target) {
  }
}
