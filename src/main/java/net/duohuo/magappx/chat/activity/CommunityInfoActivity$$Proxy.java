/*
 * Copies the "assistantId" intent extra into CommunityInfoActivity; the event hooks attach and
 * remove nothing.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

/**
 * Fills the assistant id from the intent.
 */
public class CommunityInfoActivity$$Proxy implements IProxy<CommunityInfoActivity> {
  @Override
  public void inject(Context context, CommunityInfoActivity target) {
      // If the exact key is absent, the value is read under the key StrUtil.camel2Underline builds
      // from the same name. If neither key is present, getStringExtra leaves the field null.
      if(target.getIntent().hasExtra("assistantId") ) {
          target.assistantId = target.getIntent().getStringExtra("assistantId");
      }else{
          target.assistantId = target.getIntent().getStringExtra(StrUtil.camel2Underline("assistantId"));
      }
  }

  @Override
  public void injectEvent(final CommunityInfoActivity target) {

  }

  @Override
  public void unInjectEvent(final CommunityInfoActivity target) {

  }
}
