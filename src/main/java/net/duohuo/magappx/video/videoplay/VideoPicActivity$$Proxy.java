/*
 * Fills a VideoPicActivity's url and urlPic from its intent. Each field takes the extra under its
 * own name; when that extra is absent, it takes the one under the name StrUtil.camel2Underline
 * gives, and with neither present the field becomes null. No events are registered or removed.
 */
package net.duohuo.magappx.video.videoplay;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class VideoPicActivity$$Proxy implements IProxy<VideoPicActivity> {

  @Override
  public void inject(Context context, VideoPicActivity target) {
    if (target.getIntent().hasExtra("url")) {
      target.url = target.getIntent().getStringExtra("url");
    } else {
      target.url = target.getIntent().getStringExtra(StrUtil.camel2Underline("url"));
    }
    if (target.getIntent().hasExtra("urlPic")) {
      target.urlPic = target.getIntent().getStringExtra("urlPic");
    } else {
      target.urlPic = target.getIntent().getStringExtra(StrUtil.camel2Underline("urlPic"));
    }
  }

  @Override
  public void injectEvent(VideoPicActivity target) {
  }

  @Override
  public void unInjectEvent(VideoPicActivity target) {
  }
}
