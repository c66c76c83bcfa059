/*
 * Fills the non-view members of PhoneLoginActivity: the EventBus from Ioc, a touch-alpha effect on
 * four bound views, and accountType from the intent. It reads view fields, so view binding must
 * already have run.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

public class PhoneLoginActivity$$Proxy implements IProxy<PhoneLoginActivity> {

  @Override
  public void inject(Context context, PhoneLoginActivity _target) {
    _target.bus = Ioc.get(context, EventBus.class);
    IUtil.touchAlpha(_target.codeGetV);
    IUtil.touchAlpha(_target.codeClearV);
    IUtil.touchAlpha(_target.loginV);
    IUtil.touchAlpha(_target.phoneClearV);
    // Tries the camel-case key, then its underscore form; with neither present, accountType is
    // null.
    if(_target.getIntent().hasExtra("accountType")){
      _target.accountType = _target.getIntent().getStringExtra("accountType");
    }else{
      _target.accountType = _target.getIntent().getStringExtra(StrUtil.camel2Underline("accountType"));
    }
  }

  @Override
  public void injectEvent(PhoneLoginActivity _target) {
  }

  @Override
  public void unInjectEvent(PhoneLoginActivity _target) {
  }
}
