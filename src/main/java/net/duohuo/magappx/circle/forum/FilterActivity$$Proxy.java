/*
 * Fills a FilterActivity from the intent that launched it: it gives the reset and submit views
 * touch-alpha feedback and reads four string extras. Each extra is read under its own name when
 * present, and otherwise under the name returned by StrUtil.camel2Underline, so callers may use
 * either form. Event injection and removal do nothing.
 */
package net.duohuo.magappx.circle.forum;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

public class FilterActivity$$Proxy implements IProxy<FilterActivity> {

  @Override
  public void inject(final Context context, final FilterActivity target) {
    // The reset and submit fields are read here, so view binding must have run before inject.
    IUtil.touchAlpha(target.resetV);
    IUtil.touchAlpha(target.submitV);
    if(target.getIntent().hasExtra("fid")){
      target.fid = target.getIntent().getStringExtra("fid");
    }else{
      target.fid = target.getIntent().getStringExtra(StrUtil.camel2Underline("fid"));
    }
    if(target.getIntent().hasExtra("sortid")){
      target.sortid = target.getIntent().getStringExtra("sortid");
    }else{
      target.sortid = target.getIntent().getStringExtra(StrUtil.camel2Underline("sortid"));
    }
    if(target.getIntent().hasExtra("secondJsonStr")){
      target.secondJsonStr = target.getIntent().getStringExtra("secondJsonStr");
    }else{
      target.secondJsonStr = target.getIntent().getStringExtra(StrUtil.camel2Underline("secondJsonStr"));
    }
    if(target.getIntent().hasExtra("firstJsonStr")){
      target.firstJsonStr = target.getIntent().getStringExtra("firstJsonStr");
    }else{
      // If neither key is present the field stays null, and onCreate turns that into an empty JSON
      // object through its TextUtils.isEmpty check.
      target.firstJsonStr = target.getIntent().getStringExtra(StrUtil.camel2Underline("firstJsonStr"));
    }
  }

  @Override
  public void injectEvent(FilterActivity target) {

  }

  @Override
  public void unInjectEvent(FilterActivity target) {

  }

}
