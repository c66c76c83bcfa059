/*
 * Finds two required views in the activity's layout by id, the child-forum title TextView and the
 * LinearListView of child forums, and assigns them to childTitle and childsV. unbind nulls both
 * and the stored target; a second unbind throws IllegalStateException.
 */
package net.duohuo.magappx.circle.forum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.LinearListView;

/**
 * Binds ThreadInfoActivity's child forum title and list.
 */
public class ThreadInfoActivity_ViewBinding<T extends ThreadInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ThreadInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.childTitle = Utils.findRequiredViewAsType(source, R.id.child_title, "field 'childTitle'", TextView.class);
    // Each lookup fails alone, so a layout missing either id stops binding with that field's name.
    target.childsV = Utils.findRequiredViewAsType(source, R.id.childs, "field 'childsV'", LinearListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.childTitle = null;
    // Fields are cleared in the order they were bound; the target is cleared last.
    target.childsV = null;

    this.target = null;
  }
}
