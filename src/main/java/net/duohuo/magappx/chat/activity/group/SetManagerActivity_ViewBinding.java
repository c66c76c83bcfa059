/*
 * Stores the MagListView with id listview in the manager activity's listView field and clears it
 * on unbind. Unbinding twice throws.
 */
package net.duohuo.magappx.chat.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Binds the manager list.
 */
public class SetManagerActivity_ViewBinding<T extends SetManagerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SetManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The view must exist and be a MagListView, or findRequiredViewAsType throws.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    this.target = null;
  }
}
