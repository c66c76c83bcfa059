/*
 * Applies the press fade to a DraftDataView's row when inject runs. Both event methods are left
 * empty.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

/**
 * Fades the row of a DraftDataView while pressed.
 */
public class DraftDataView$$Proxy implements IProxy<DraftDataView> {
    @Override
    public void inject(Context context, DraftDataView target) {
        // layoutV must already hold the row view by now, since the fade is attached to it.
        IUtil.touchAlpha(target.layoutV);
    }

    @Override
    public void injectEvent(DraftDataView target) {
    }

    @Override
    public void unInjectEvent(DraftDataView target) {
    }
}
