/*
 * Attaches the list of a BlackListActivity from its content view and detaches it again. The
 * binding holds the activity until unbind, which may run only once.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SlideMagListView;

/**
 * Binds the swipeable list of a BlackListActivity.
 */
public class BlackListActivity_ViewBinding<T extends BlackListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BlackListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the view is missing or of another type, so a layout without R.id.listview fails at
    // bind time.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", SlideMagListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;

    this.target = null;
  }
}
