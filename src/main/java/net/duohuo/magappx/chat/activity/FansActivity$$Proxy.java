/*
 * Copies three string extras into FansActivity's fields. Each is looked up by its literal key
 * first and then by the key StrUtil.camel2Underline derives from it; the event hooks do nothing.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

/**
 * Fills the user id, fan count and action name from the intent.
 */
public class FansActivity$$Proxy implements IProxy<FansActivity> {
  @Override
  public void inject(Context context, FansActivity target) {
      // Each field is read on its own, so a missing extra leaves only that field null.
      if(target.getIntent().hasExtra("user_id") ) {
          target.user_id = target.getIntent().getStringExtra("user_id");
      }else{
          target.user_id = target.getIntent().getStringExtra(StrUtil.camel2Underline("user_id"));
      }
      if(target.getIntent().hasExtra("fans_count") ) {
          // The fan count arrives and is kept as a string, not a number, and stays null when
          // neither key is in the intent.
          target.fansCount = target.getIntent().getStringExtra("fans_count");
      }else{
          target.fansCount = target.getIntent().getStringExtra(StrUtil.camel2Underline("fans_count"));
      }
      if(target.getIntent().hasExtra("action_name") ) {
          target.action_name = target.getIntent().getStringExtra("action_name");
      }else{
          target.action_name = target.getIntent().getStringExtra(StrUtil.camel2Underline("action_name"));
      }
  }

  @Override
  public void injectEvent(final FansActivity target) {

  }

  @Override
  public void unInjectEvent(final FansActivity target) {

  }
}
