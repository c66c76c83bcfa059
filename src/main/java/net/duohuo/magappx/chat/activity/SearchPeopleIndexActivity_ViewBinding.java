/*
 * Attaches SearchPeopleIndexActivity's friend list field to the friend_listView view and clears it
 * on unbind.
 */
package net.duohuo.magappx.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Binds the contact list.
 */
public class SearchPeopleIndexActivity_ViewBinding<T extends SearchPeopleIndexActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchPeopleIndexActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws while binding if the layout lacks friend_listView or that view is not a MagListView.
    target.friendListView = Utils.findRequiredViewAsType(source, R.id.friend_listView, "field 'friendListView'", MagListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the field drops the activity's hold on the view; calling unbind again throws because
    // target is already null.
    target.friendListView = null;

    this.target = null;
  }
}
