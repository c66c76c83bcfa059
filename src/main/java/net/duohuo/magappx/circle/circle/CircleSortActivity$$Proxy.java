/*
 * Copies CircleSortActivity's intent extras into its cateId, title and type fields when inject
 * runs. Each extra is read under its own key, or else under the key StrUtil.camel2Underline makes
 * from it. The event hooks do nothing.
 */
package net.duohuo.magappx.circle.circle;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class CircleSortActivity$$Proxy implements IProxy<CircleSortActivity> {

  @Override
  public void inject(final Context context, final CircleSortActivity target) {
    // Each extra is read under its own name, else under its underscore form.
    if(target.getIntent().hasExtra("cateId")){
      // A key that is present wins even when its value is null.
      target.cateId = target.getIntent().getStringExtra("cateId");
    }else{
      // When neither key is present, the field is set to null.
      target.cateId = target.getIntent().getStringExtra(StrUtil.camel2Underline("cateId"));
    }
    if(target.getIntent().hasExtra("title")){
      target.title = target.getIntent().getStringExtra("title");
    }else{
      target.title = target.getIntent().getStringExtra(StrUtil.camel2Underline("title"));
    }
    if(target.getIntent().hasExtra("type")){
      target.type = target.getIntent().getStringExtra("type");
    }else{
      target.type = target.getIntent().getStringExtra(StrUtil.camel2Underline("type"));
    }
  }

  /**
   * Both event methods are empty, so injecting or removing events changes nothing for this
   * activity.
   */
  @Override
  public void injectEvent(CircleSortActivity target) {

  }

  @Override
  public void unInjectEvent(CircleSortActivity target) {

  }

}
