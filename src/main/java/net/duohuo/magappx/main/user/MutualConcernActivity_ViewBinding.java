/*
 * Connects the list and toast views of a MutualConcernActivity layout to its fields and
 * disconnects them again. The constructor looks both views up in the given root and assigns them.
 * unbind nulls both fields and drops the target, so one binding serves exactly one bind and unbind
 * cycle.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Binds the list and the toast text of a MutualConcernActivity.
 */
public class MutualConcernActivity_ViewBinding<T extends MutualConcernActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MutualConcernActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    target.toast = Utils.findRequiredViewAsType(source, R.id.toast, "field 'toast'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.toast = null;

    this.target = null;
  }
}
