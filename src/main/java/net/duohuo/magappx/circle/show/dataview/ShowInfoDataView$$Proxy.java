/*
 * Works the same way for ShowInfoDataView: inject passes its memberV to IUtil.touchAlpha, and both
 * event hooks are empty.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class ShowInfoDataView$$Proxy implements IProxy<ShowInfoDataView> {

    @Override
    public void inject(Context context, ShowInfoDataView data) {
        IUtil.touchAlpha(data.memberV);
    }

    @Override
    public void injectEvent(ShowInfoDataView data) {
    }

    @Override
    public void unInjectEvent(ShowInfoDataView data) {
    }
}
