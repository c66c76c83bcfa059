/*
 * Passes the showBoxV and topicMoreV views of a ShowListHeadDataView to IUtil.touchAlpha when
 * injected; the two event hooks are left empty.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class ShowListHeadDataView$$Proxy implements IProxy<ShowListHeadDataView> {

    @Override
    public void inject(Context context, ShowListHeadDataView data) {
        IUtil.touchAlpha(data.showBoxV);
        IUtil.touchAlpha(data.topicMoreV);
    }

    /**
     * Nothing is attached or detached here, so injectEvent and unInjectEvent may be called in any
     * order.
     */
    @Override
    public void injectEvent(ShowListHeadDataView data) {
    }

    @Override
    public void unInjectEvent(ShowListHeadDataView data) {
    }
}
