/*
 * Copies SimpleEditActivity's intent extras into its fields. Each key is tried first as written,
 * then in the form returned by StrUtil.camel2Underline. contentKey falls back to "name" and max
 * falls back to "2140" when missing or empty. content, title, url and commonJsonStr stay null when
 * neither key form is present, so the activity has to cope with null for these.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class SimpleEditActivity$$Proxy implements IProxy<SimpleEditActivity> {
  @Override
  public void inject(Context context, final SimpleEditActivity target) {
    // hasExtra is checked, not the value, so an extra present under the camel key with a null
    // value still wins over the fallback key.
    if (target.getIntent().hasExtra("title")) {
      target.title = target.getIntent().getStringExtra("title");
    } else {
      target.title = target.getIntent().getStringExtra(StrUtil.camel2Underline("title"));
    }
    if (target.getIntent().hasExtra("content")) {
      target.content = target.getIntent().getStringExtra("content");
    } else {
      target.content = target.getIntent().getStringExtra(StrUtil.camel2Underline("content"));
    }
    if (target.getIntent().hasExtra("contentKey")) {
      target.contentKey = target.getIntent().getStringExtra("contentKey");
    } else {
      target.contentKey = target.getIntent().getStringExtra(StrUtil.camel2Underline("contentKey"));
    }
    // An empty string counts as missing, so passing contentKey as "" still yields "name".
    if (target.contentKey == null || target.contentKey.length() == 0) {
      target.contentKey = "name";
    }
    if (target.getIntent().hasExtra("url")) {
      target.url = target.getIntent().getStringExtra("url");
    } else {
      target.url = target.getIntent().getStringExtra(StrUtil.camel2Underline("url"));
    }
    if (target.getIntent().hasExtra("max")) {
      target.max = target.getIntent().getStringExtra("max");
    } else {
      target.max = target.getIntent().getStringExtra(StrUtil.camel2Underline("max"));
    }
    if (target.max == null || target.max.length() == 0) {
      target.max = "2140";
    }
    if (target.getIntent().hasExtra("commonJsonStr")) {
      target.commonJsonStr = target.getIntent().getStringExtra("commonJsonStr");
    } else {
      target.commonJsonStr = target.getIntent().getStringExtra(StrUtil.camel2Underline("commonJsonStr"));
    }
  }

  @Override
  public void injectEvent(SimpleEditActivity target) {
  }

  @Override
  public void unInjectEvent(SimpleEditActivity target) {
  }
}
