/*
 * Fills a UserHomeActivity's fields before it is used. The event bus and the user preference come
 * from the Ioc container. The username, openBusinessHome and userId strings are read from the
 * launching Intent.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

public class UserHomeActivity$$Proxy implements IProxy<UserHomeActivity>{
  @Override
  public void inject(Context context,UserHomeActivity target){
    target.bus = Ioc.get(context,EventBus.class);
    target.preference = Ioc.get(context,UserPreference.class);
    // Each extra is read under its camel-case key first. Only when that key is absent is the key
    // from StrUtil.camel2Underline tried. If neither key exists, getStringExtra returns null and
    // the field is set to null.
    if(target.getIntent().hasExtra("username")){
      target.username=(java.lang.String)target.getIntent().getStringExtra("username");
    }else{
      target.username=(java.lang.String)target.getIntent().getStringExtra(StrUtil.camel2Underline("username"));
    }
    if(target.getIntent().hasExtra("openBusinessHome")){
      target.openBusinessHome=(java.lang.String)target.getIntent().getStringExtra("openBusinessHome");
    }else{
      target.openBusinessHome=(java.lang.String)target.getIntent().getStringExtra(StrUtil.camel2Underline("openBusinessHome"));
    }
    if(target.getIntent().hasExtra("userId")){
      target.userId=(java.lang.String)target.getIntent().getStringExtra("userId");
    }else{
      target.userId=(java.lang.String)target.getIntent().getStringExtra(StrUtil.camel2Underline("userId"));
    }
  }

  /**
   * No event subscriptions are made, so both event hooks are empty.
   */
  @Override
  public void injectEvent(UserHomeActivity target){}

  @Override
  public void unInjectEvent(UserHomeActivity target){}

}
