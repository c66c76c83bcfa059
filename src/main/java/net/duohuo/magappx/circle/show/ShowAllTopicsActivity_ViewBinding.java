/*
 * Attaches the activity's list view from the layout and detaches it on unbind. Each instance binds
 * one target and can be unbound a single time.
 */
package net.duohuo.magappx.circle.show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ShowAllTopicsActivity_ViewBinding<T extends ShowAllTopicsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShowAllTopicsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The listview id must name a MagListView, or binding fails here.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    this.target = null;
  }
}
