/*
 * Fills the SetManagerActivity before use: bus comes from Ioc for the given context, and groupId
 * and longGroupId come from intent extras. The event hooks are empty.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;

/**
 * Fills the event bus and the group ids.
 */
public class SetManagerActivity$$Proxy implements IProxy<SetManagerActivity> {
  @Override
  public void inject(Context context, SetManagerActivity target) {
      // The bus is looked up through Ioc with the injecting context, before any intent extra is
      // read.
      target.bus = Ioc.get(context, EventBus.class);
      // Both ids use the exact key first and then the camel2Underline key. Each id is null when
      // neither of its keys is present.
      if(target.getIntent().hasExtra("groupId") ) {
          target.groupId = target.getIntent().getStringExtra("groupId");
      }else{
          target.groupId = target.getIntent().getStringExtra(StrUtil.camel2Underline("groupId"));
      }
      if(target.getIntent().hasExtra("longGroupId") ) {
          target.longGroupId = target.getIntent().getStringExtra("longGroupId");
      }else{
          target.longGroupId = target.getIntent().getStringExtra(StrUtil.camel2Underline("longGroupId"));
      }
  }

  @Override
  public void injectEvent(final SetManagerActivity target) {

  }

  @Override
  public void unInjectEvent(final SetManagerActivity target) {

  }
}
