/*
 * Assigns the fragment's list and its LinearLayout container from the inflated view by id. unbind
 * nulls both fields and the stored target, so the views are not held after unbind, and a repeated
 * unbind throws IllegalStateException.
 */
package net.duohuo.magappx.circle.forum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Binds ForumStyleListFragment's list and the container the tab strip moves into.
 */
public class ForumStyleListFragment_ViewBinding<T extends ForumStyleListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ForumStyleListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    // Required as well; a layout without this id, or with a view that is not a LinearLayout, fails
    // binding.
    target.containV = Utils.findRequiredViewAsType(source, R.id.contain, "field 'containV'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    // Both views are released, matching the two assignments in the constructor.
    target.containV = null;

    this.target = null;
  }
}
