/*
 * Applies IUtil.touchAlpha to the friendFans and friendGroup views of a FriendOptionDataView
 * during inject; the event inject and uninject hooks do nothing.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class FriendOptionDataView$$Proxy implements IProxy<FriendOptionDataView> {

  @Override
  public void inject(Context context, final FriendOptionDataView target) {

		IUtil.touchAlpha(target.friendFans);
		IUtil.touchAlpha(target.friendGroup);

  }

  @Override
  public void injectEvent(FriendOptionDataView target) {
  }

  @Override
  public void unInjectEvent(FriendOptionDataView target) {
  }


}
