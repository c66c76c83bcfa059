/*
 * Gives four of CommentApplaudView's bound views touch-alpha press feedback. The event hooks do
 * nothing. inject reads the view fields, so it has to run after those fields have been bound.
 */
package net.duohuo.magappx.common.comp.comment;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class CommentApplaudView$$Proxy implements IProxy<CommentApplaudView> {
    @Override
    public void inject(Context context, CommentApplaudView proxyView) {

        IUtil.touchAlpha(proxyView.iconShareV);
        IUtil.touchAlpha(proxyView.commentV);
        IUtil.touchAlpha(proxyView.pageV);
        IUtil.touchAlpha(proxyView.applaudsIconV);
    }

    @Override
    public void injectEvent(CommentApplaudView proxyView) {

    }

    @Override
    public void unInjectEvent(CommentApplaudView proxyView) {

    }
}
