/*
 * Stores the MagListView with id group_black_list_lv in the activity's field and clears it on
 * unbind. A second unbind throws.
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
 * Binds the list of muted members.
 */
public class GroupBlackListActivity_ViewBinding<T extends GroupBlackListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GroupBlackListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The view must exist and be a MagListView, or findRequiredViewAsType throws while the
    // activity is starting.
    target.groupBlackListLv = Utils.findRequiredViewAsType(source, R.id.group_black_list_lv, "field 'groupBlackListLv'", MagListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null only at the end of the first unbind, so this check stops a repeated
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupBlackListLv = null;

    this.target = null;
  }
}
