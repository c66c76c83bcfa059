/*
 * Copies title and userId from PhotoShopActivity's intent. For each field the exact key is tried
 * first, and the StrUtil.camel2Underline form of it is tried when the exact key is absent. A field
 * missing under both keys stays null, and no events are wired.
 */
package net.duohuo.magappx.circle.business;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class PhotoShopActivity$$Proxy implements IProxy<PhotoShopActivity> {
  @Override
  public void inject(Context context, final PhotoShopActivity target) {
    if (target.getIntent().hasExtra("title")) {
      target.title = target.getIntent().getStringExtra("title");
    } else {
      target.title = target.getIntent().getStringExtra(StrUtil.camel2Underline("title"));
    }
    if (target.getIntent().hasExtra("userId")) {
      target.userId = target.getIntent().getStringExtra("userId");
    } else {
      target.userId = target.getIntent().getStringExtra(StrUtil.camel2Underline("userId"));
    }
  }

  @Override
  public void injectEvent(PhotoShopActivity target) {
  }

  @Override
  public void unInjectEvent(PhotoShopActivity target) {
  }
}
