/*
 * Assigns the MagListView with id listview to a SelectTicketActivity's listV, and unbind clears
 * that field once.
 */
package net.duohuo.magappx.main.user.tool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Binds the list of a SelectTicketActivity.
 */
public class SelectTicketActivity_ViewBinding<T extends SelectTicketActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectTicketActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing view or one of the wrong type makes binding throw at once.
    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", MagListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Since the first unbind nulls target, a later call ends up in this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listV = null;

    this.target = null;
  }
}
