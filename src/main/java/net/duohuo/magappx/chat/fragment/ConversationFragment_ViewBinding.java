/*
 * Fills ConversationFragment's listView from the source view when constructed and clears it on
 * unbind; the target is held only until unbind.
 */
package net.duohuo.magappx.chat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.view.ListSlideView;

/**
 * Binds the conversation list of ConversationFragment.
 */
public class ConversationFragment_ViewBinding<T extends ConversationFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ConversationFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when the layout has no view with this id or the view is not a ListSlideView, so the
    // fragment's layout must keep that id and type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListSlideView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    this.target = null;
  }
}
