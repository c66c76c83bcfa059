/*
 * Fills FollowsActivity's action_name, fansCount and user_id from the launching intent. For each
 * field, the exact key is used when the intent has it; otherwise the key is passed through
 * StrUtil.camel2Underline, and that lookup's result, which may be null, is assigned. Both event
 * hooks do nothing.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class FollowsActivity$$Proxy implements IProxy<FollowsActivity> {
  @Override
  public void inject(Context context, FollowsActivity target) {
      if(target.getIntent().hasExtra("action_name") ) {
          target.action_name = target.getIntent().getStringExtra("action_name");
      }else{
          target.action_name = target.getIntent().getStringExtra(StrUtil.camel2Underline("action_name"));
      }
      if(target.getIntent().hasExtra("fans_count") ) {
          target.fansCount = target.getIntent().getStringExtra("fans_count");
      }else{
          target.fansCount = target.getIntent().getStringExtra(StrUtil.camel2Underline("fans_count"));
      }
      if(target.getIntent().hasExtra("user_id") ) {
          target.user_id = target.getIntent().getStringExtra("user_id");
      }else{
          target.user_id = target.getIntent().getStringExtra(StrUtil.camel2Underline("user_id"));
      }
  }

  @Override
  public void injectEvent(final FollowsActivity target) {

  }

  @Override
  public void unInjectEvent(final FollowsActivity target) {

  }
}
