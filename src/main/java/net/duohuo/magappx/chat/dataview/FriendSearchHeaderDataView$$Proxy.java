/*
 * Implements IProxy for FriendSearchHeaderDataView. Only inject does work: it passes the target's
 * friendSearch view to IUtil.touchAlpha. injectEvent and unInjectEvent do nothing, so there are no
 * listeners to remove later.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

/**
 * Adds the touch alpha effect to FriendSearchHeaderDataView's friend search entry; it registers no events.
 */
public class FriendSearchHeaderDataView$$Proxy implements IProxy<FriendSearchHeaderDataView> {

  @Override
  public void inject(Context context, final FriendSearchHeaderDataView target) {
    IUtil.touchAlpha(target.friendSearch);
  }

  @Override
  public void injectEvent(FriendSearchHeaderDataView target) {
  }

  @Override
  public void unInjectEvent(FriendSearchHeaderDataView target) {
  }
}
