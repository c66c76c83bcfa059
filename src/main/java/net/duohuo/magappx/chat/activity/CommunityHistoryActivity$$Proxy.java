/*
 * Fills CommunityHistoryActivity.assistantId from the launching intent. It tries the extra key
 * "assistantId" first and, when that key is absent, the key that StrUtil.camel2Underline produces
 * from it. Both event hooks do nothing.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class CommunityHistoryActivity$$Proxy implements IProxy<CommunityHistoryActivity> {
  @Override
  public void inject(Context context, CommunityHistoryActivity target) {
      if(target.getIntent().hasExtra("assistantId") ) {
          target.assistantId = target.getIntent().getStringExtra("assistantId");
      }else{
          target.assistantId = target.getIntent().getStringExtra(StrUtil.camel2Underline("assistantId"));
      }
  }

  @Override
  public void injectEvent(final CommunityHistoryActivity target) {

  }

  @Override
  public void unInjectEvent(final CommunityHistoryActivity target) {

  }
}
