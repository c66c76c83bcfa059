/*
 * Finds CircleSortActivity's list view in the given root on construction and clears that reference
 * in unbind. A binding may be unbound only once.
 */
package net.duohuo.magappx.circle.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Binds CircleSortActivity's list.
 */
public class CircleSortActivity_ViewBinding<T extends CircleSortActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CircleSortActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when the root has no view with id listview of type MagListView; the field text
    // appears in that message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    this.target = null;
  }
}
