/*
 * When injected with a context and a ShowIndexListHeadDataView, passes its topicMoreV to
 * IUtil.touchAlpha; injecting and removing events do nothing.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class ShowIndexListHeadDataView$$Proxy implements IProxy<ShowIndexListHeadDataView> {

    @Override
    public void inject(Context context, ShowIndexListHeadDataView data) {
        IUtil.touchAlpha(data.topicMoreV);
    }

    @Override
    public void injectEvent(ShowIndexListHeadDataView data) {
    }

    @Override
    public void unInjectEvent(ShowIndexListHeadDataView data) {
    }
}
