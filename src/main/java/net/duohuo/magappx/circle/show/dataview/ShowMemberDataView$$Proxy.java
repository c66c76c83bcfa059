/*
 * Passes the itemV view of a ShowMemberDataView to IUtil.touchAlpha when injected; it attaches no
 * events, so injectEvent and unInjectEvent do nothing.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class ShowMemberDataView$$Proxy implements IProxy<ShowMemberDataView> {

    @Override
    public void inject(Context context, ShowMemberDataView data) {
        IUtil.touchAlpha(data.itemV);
    }

    @Override
    public void injectEvent(ShowMemberDataView data) {
    }

    @Override
    public void unInjectEvent(ShowMemberDataView data) {
    }
}
