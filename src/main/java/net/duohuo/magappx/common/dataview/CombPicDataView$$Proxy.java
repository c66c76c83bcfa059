/*
 * Passes each of the six image fields of a CombPicDataView that are marked ClickAlpha to
 * IUtil.touchAlpha when inject runs, and the two event hooks do nothing.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class CombPicDataView$$Proxy implements IProxy<CombPicDataView> {

	@Override
	public void inject(Context context, CombPicDataView p) {
		IUtil.touchAlpha(p.forthPicV);
		IUtil.touchAlpha(p.firstPicV);
		IUtil.touchAlpha(p.rlFirstPic);
		IUtil.touchAlpha(p.secondPicV);
		IUtil.touchAlpha(p.rlSecondPic);
		IUtil.touchAlpha(p.thirdPicV);
	}

	@Override
	public void injectEvent(CombPicDataView p) {
	}

	@Override
	public void unInjectEvent(CombPicDataView p) {
	}
}
