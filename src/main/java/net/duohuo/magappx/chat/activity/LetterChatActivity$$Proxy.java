/*
 * Prepares LetterChatActivity before use: it gives the send button its touch effect and copies the
 * partner's "uid" and "name" from the intent. Each extra falls back to its camel2Underline key; no
 * events are wired.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

/**
 * Gives the send button its touch alpha and fills the letter partner from the intent.
 */
public class LetterChatActivity$$Proxy implements IProxy<LetterChatActivity> {
  @Override
  public void inject(Context context, LetterChatActivity target) {
      // This reads target.chatBottomSend, so that field must already hold its view when inject
      // runs.
      IUtil.touchAlpha(target.chatBottomSend);
      // If an extra is missing under both keys, its field is left null.
      if(target.getIntent().hasExtra("uid") ) {
          target.uid = target.getIntent().getStringExtra("uid");
      }else{
          target.uid = target.getIntent().getStringExtra(StrUtil.camel2Underline("uid"));
      }
      if(target.getIntent().hasExtra("name") ) {
          target.name = target.getIntent().getStringExtra("name");
      }else{
          target.name = target.getIntent().getStringExtra(StrUtil.camel2Underline("name"));
      }
  }

  @Override
  public void injectEvent(final LetterChatActivity target) {

  }

  @Override
  public void unInjectEvent(final LetterChatActivity target) {

  }
}
