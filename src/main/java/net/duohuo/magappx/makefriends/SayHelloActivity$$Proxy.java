/*
 * Copies the intent's user id into the activity at injection: first under the key userId, then
 * under the key StrUtil.camel2Underline makes of it. A missing extra leaves the field null.
 */
package net.duohuo.magappx.makefriends;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class SayHelloActivity$$Proxy implements IProxy<SayHelloActivity> {

  @Override
  public void inject(Context context, SayHelloActivity target) {
    if (target.getIntent().hasExtra("userId")) {
      target.userId = target.getIntent().getStringExtra("userId");
    } else {
      target.userId = target.getIntent().getStringExtra(StrUtil.camel2Underline("userId"));
    }
  }

  @Override
  public void injectEvent(SayHelloActivity target) {
  }

  @Override
  public void unInjectEvent(SayHelloActivity target) {
  }
}
