/*
 * Attaches the press fade to a FriendDynamicDataView's content box when inject runs. It registers
 * and removes no events.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

/**
 * Fades the content box of a FriendDynamicDataView while pressed.
 */
public class FriendDynamicDataView$$Proxy implements IProxy<FriendDynamicDataView> {
    @Override
    public void inject(Context context, FriendDynamicDataView target) {
        // friendDynamicBoxV must already be set when inject is called, or there is no view to
        // fade.
        IUtil.touchAlpha(target.friendDynamicBoxV);
    }

    @Override
    public void injectEvent(FriendDynamicDataView target) {
    }

    @Override
    public void unInjectEvent(FriendDynamicDataView target) {
    }
}
