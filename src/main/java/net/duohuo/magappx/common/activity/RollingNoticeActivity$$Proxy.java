package net.duohuo.magappx.common.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class RollingNoticeActivity$$Proxy implements IProxy<RollingNoticeActivity> {
	/**
	 * The extra is read by its own name first, then by the underscore form of that name; missing
	 * or empty, it takes its default.
	 */
	public void inject(Context context, RollingNoticeActivity t) {
		if(t.getIntent().hasExtra("catId")) {
		t.catId = t.getIntent().getStringExtra("catId");
		}else{
		t.catId = t.getIntent().getStringExtra(StrUtil.camel2Underline("catId"));
		}
		if(t.catId == null || t.catId.length() == 0){
		 t.catId = "cat_id";
		}
	}
	public void injectEvent(RollingNoticeActivity t) {

	}
	public void unInjectEvent(RollingNoticeActivity t) {

	}
}
