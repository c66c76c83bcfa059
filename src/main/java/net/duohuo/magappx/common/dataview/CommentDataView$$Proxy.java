/*
 * Prepares a bound comment row: inject gives the whole row its touch feedback, and the row has no
 * events to attach or detach.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class CommentDataView$$Proxy implements IProxy<CommentDataView> {

	@Override
	public void inject(Context context, CommentDataView p) {
		IUtil.touchAlpha(p.itemV);
	}

	@Override
	public void injectEvent(CommentDataView p) {
	}

	@Override
	public void unInjectEvent(CommentDataView p) {
	}
}
