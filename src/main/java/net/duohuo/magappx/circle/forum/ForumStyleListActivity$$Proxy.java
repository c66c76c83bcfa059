/*
 * Prepares a ForumStyleListActivity for use by taking an EventBus from Ioc and copying the
 * circleId and fid intent extras into its fields; the event hooks do nothing.
 */
package net.duohuo.magappx.circle.forum;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;

public class ForumStyleListActivity$$Proxy implements IProxy<ForumStyleListActivity> {

  @Override
  public void inject(Context context, ForumStyleListActivity object) {
    
    
    object.bus = Ioc.get(context, EventBus.class);
    // Each extra is read under its camel-case key first, and only if that key is absent under the
    // StrUtil.camel2Underline form; if both are absent the field stays null.
    if(object.getIntent().hasExtra("circleId")){
      object.circleId = object.getIntent().getStringExtra("circleId");
    }else {
      object.circleId = object.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
    }
    if(object.getIntent().hasExtra("fid")){
      object.fid = object.getIntent().getStringExtra("fid");
    }else {
      object.fid = object.getIntent().getStringExtra(StrUtil.camel2Underline("fid"));
    }

  }
  
  @Override
  public void injectEvent(ForumStyleListActivity object) {
    
  }
  
  @Override
  public void unInjectEvent(ForumStyleListActivity object) {
    
  }
  
}
