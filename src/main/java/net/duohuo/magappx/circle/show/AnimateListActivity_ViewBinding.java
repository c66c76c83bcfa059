/*
 * Links the activity's list view to the inflated layout and clears that link on unbind. One
 * instance serves one target, and unbind works only once.
 */
package net.duohuo.magappx.circle.show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class AnimateListActivity_ViewBinding<T extends AnimateListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AnimateListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the listview id is missing or is not a MagListView, so the
    // layout must hold one under that id.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first unbind set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;

    this.target = null;
  }
}
