/*
 * Butter Knife binding that sets CommunicationFragment's list view from the inflated layout and
 * clears it again on unbind, which throws if it is called twice.
 */
package net.duohuo.magappx.chat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class CommunicationFragment_ViewBinding<T extends CommunicationFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CommunicationFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when the layout has no friend_listView or that view is not a MagListView.
    target.friendListView = Utils.findRequiredViewAsType(source, R.id.friend_listView, "field 'friendListView'", MagListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.friendListView = null;

    this.target = null;
  }
}
