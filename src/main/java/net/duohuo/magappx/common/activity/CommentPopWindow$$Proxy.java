/*
 * Fills picupload of CommentPopWindow from its intent and applies IUtil.touchAlpha to its face
 * button. It subscribes to no events, so both event methods do nothing.
 */
package net.duohuo.magappx.common.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

public class CommentPopWindow$$Proxy implements IProxy<CommentPopWindow> {
	/**
	 * The extra is read by its own name first, then by the underscore form of that name.
	 */
	public void inject(Context context, CommentPopWindow t) {
		if(t.getIntent().hasExtra("picupload")) {
		t.picupload = t.getIntent().getStringExtra("picupload");
		}else{
		// With neither name present, picupload stays null.
		t.picupload = t.getIntent().getStringExtra(StrUtil.camel2Underline("picupload"));
		}
		IUtil.touchAlpha(t.faceV);
	}
	public void injectEvent(CommentPopWindow t) {

	}
	public void unInjectEvent(CommentPopWindow t) {

	}
}
