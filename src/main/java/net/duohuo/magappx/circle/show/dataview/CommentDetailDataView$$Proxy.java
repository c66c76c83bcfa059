/*
 * Calls IUtil.touchAlpha on the row's itemV, the field marked @ClickAlpha, when injected. The
 * event hooks are empty, so nothing is registered or removed.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class CommentDetailDataView$$Proxy implements IProxy<CommentDetailDataView> {


    @Override
    public void inject(Context context, CommentDetailDataView data) {
        IUtil.touchAlpha(data.itemV);
    }


    @Override
    public void injectEvent(CommentDetailDataView data) {

    }

    @Override
    public void unInjectEvent(CommentDetailDataView data) {

    }
}
