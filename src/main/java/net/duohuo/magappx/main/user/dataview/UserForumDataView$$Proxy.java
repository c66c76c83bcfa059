/*
 * Implements the IProxy hook for UserForumDataView: both event methods do nothing, and inject only
 * applies the touch-alpha effect to the item's dynamic box view.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class UserForumDataView$$Proxy implements IProxy<UserForumDataView>{
    @Override
    public void injectEvent(UserForumDataView ui) {

    }

    @Override
    public void unInjectEvent(UserForumDataView ui) {

    }

    @Override
    public void inject(Context context, UserForumDataView ui) {
        IUtil.touchAlpha(ui.friendDynamicBoxV);
    }
}
