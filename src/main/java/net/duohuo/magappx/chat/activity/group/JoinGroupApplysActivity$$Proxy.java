/*
 * Copies the intent extra "groupId" into the activity's groupId field when inject runs; the event
 * hooks do nothing.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

/**
 * Fills the group id from the intent.
 */
public class JoinGroupApplysActivity$$Proxy implements IProxy<JoinGroupApplysActivity> {
  @Override
  public void inject(Context context, JoinGroupApplysActivity target) {
      // This activity reads the camelCase key "groupId" first. The fallback key from
      // StrUtil.camel2Underline is read only when that key is absent.
      if(target.getIntent().hasExtra("groupId") ) {
          target.groupId = target.getIntent().getStringExtra("groupId");
      }else{
          target.groupId = target.getIntent().getStringExtra(StrUtil.camel2Underline("groupId"));
      }
  }

  @Override
  public void injectEvent(final JoinGroupApplysActivity target) {

  }

  @Override
  public void unInjectEvent(final JoinGroupApplysActivity target) {

  }
}
