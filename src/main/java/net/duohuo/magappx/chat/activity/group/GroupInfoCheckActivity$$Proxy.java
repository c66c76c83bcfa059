/*
 * Copies the intent extra "id" into the activity's id field when inject runs; the event hooks do
 * nothing.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

/**
 * Fills the group id from the intent.
 */
public class GroupInfoCheckActivity$$Proxy implements IProxy<GroupInfoCheckActivity> {
  @Override
  public void inject(Context context, GroupInfoCheckActivity target) {
      // Starters must pass the key "id". The camel2Underline key is read only when that exact key
      // is absent, and null results if both are missing.
      if(target.getIntent().hasExtra("id") ) {
          target.id = target.getIntent().getStringExtra("id");
      }else{
          target.id = target.getIntent().getStringExtra(StrUtil.camel2Underline("id"));
      }
  }

  @Override
  public void injectEvent(final GroupInfoCheckActivity target) {

  }

  @Override
  public void unInjectEvent(final GroupInfoCheckActivity target) {

  }
}
