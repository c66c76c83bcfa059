/*
 * Sets catId of RollingNoticeActivity from its launch intent; it subscribes to no events.
 */
package net.duohuo.magappx.common.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class RollingNoticeActivity$$Proxy implements IProxy<RollingNoticeActivity> {
	/**
	 * The extra is read by its own name first, then by the underscore form of that name.
	 */
	public void inject(Context context, RollingNoticeActivity t) {
		if(t.getIntent().hasExtra("catId")) {
		t.catId = t.getIntent().getStringExtra("catId");
		}else{
		// With neither name present, catId stays null; no default is set here.
		t.catId = t.getIntent().getStringExtra(StrUtil.camel2Underline("catId"));
		}
	}
	public void injectEvent(RollingNoticeActivity t) {

	}
	public void unInjectEvent(RollingNoticeActivity t) {

	}
}
