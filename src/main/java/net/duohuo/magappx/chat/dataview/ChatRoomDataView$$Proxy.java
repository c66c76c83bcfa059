/*
 * Implements IProxy for ChatRoomDataView. Only inject does work: it passes the row's itemlayout to
 * IUtil.touchAlpha. injectEvent and unInjectEvent are empty, so there is nothing to undo.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

/**
 * Adds the touch alpha effect to the row of ChatRoomDataView; it registers no events.
 */
public class ChatRoomDataView$$Proxy implements IProxy<ChatRoomDataView> {

  @Override
  public void inject(Context context, final ChatRoomDataView target) {
    IUtil.touchAlpha(target.itemlayout);
  }

  @Override
  public void injectEvent(ChatRoomDataView target) {
  }

  @Override
  public void unInjectEvent(ChatRoomDataView target) {
  }
}
