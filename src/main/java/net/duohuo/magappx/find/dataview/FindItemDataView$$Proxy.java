/*
 * Injection proxy for FindItemDataView: inject reads the view's findLayoutV and passes it to
 * IUtil.touchAlpha, and the two event hooks do nothing.
 */
package net.duohuo.magappx.find.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class FindItemDataView$$Proxy implements IProxy<FindItemDataView> {

	@Override
	public void inject(Context context, FindItemDataView p) {
		// findLayoutV must already be set on p when inject runs, because it is read here.
		IUtil.touchAlpha(p.findLayoutV);
	}

	@Override
	public void injectEvent(FindItemDataView p) {
	}

	@Override
	public void unInjectEvent(FindItemDataView p) {
	}
}
