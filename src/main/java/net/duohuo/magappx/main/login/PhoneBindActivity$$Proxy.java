/*
 * Fills PhoneBindActivity's non-view members. It gets the EventBus from Ioc, applies touchAlpha to
 * the four @ClickAlpha views, and copies the key, value and type intent extras. The views come
 * from the target's fields, so they must already be bound when inject runs.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

public class PhoneBindActivity$$Proxy implements IProxy<PhoneBindActivity>{


	@Override
	public void inject(Context context, PhoneBindActivity target) {
		target.bus=Ioc.get(context, EventBus.class);
		IUtil.touchAlpha(target.phoneClearV);
		IUtil.touchAlpha(target.codeClearV);
		IUtil.touchAlpha(target.codeGetV);
		IUtil.touchAlpha(target.loginV);
		// The exact name is preferred and the camel2Underline form is the fallback; when neither
		// extra is present, getStringExtra yields null.
		if(target.getIntent().hasExtra("value")){
			target.value = target.getIntent().getStringExtra("value");
		}else{
		target.value = target.getIntent().getStringExtra(StrUtil.camel2Underline("value"));
		}
		if(target.getIntent().hasExtra("key")){
			target.key = target.getIntent().getStringExtra("key");
		}else{
		target.key = target.getIntent().getStringExtra(StrUtil.camel2Underline("key"));
		}
		if(target.getIntent().hasExtra("type")){
			target.type = target.getIntent().getStringExtra("type");
		}else{
		target.type = target.getIntent().getStringExtra(StrUtil.camel2Underline("type"));
		}


	}

	@Override
	public void injectEvent(PhoneBindActivity target) {

	}

	@Override
	public void unInjectEvent(PhoneBindActivity target) {

	}

}
