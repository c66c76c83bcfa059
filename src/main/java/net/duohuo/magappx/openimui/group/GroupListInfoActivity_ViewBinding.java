/*
 * Looks up the member list and the hint text view in the given layout and stores them on the
 * target activity. unbind later drops both references and the target.
 */
package net.duohuo.magappx.openimui.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Binds the member list and the no-result hint.
 */
public class GroupListInfoActivity_ViewBinding<T extends GroupListInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GroupListInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the layout lacks the id or the view is
    // of another type.
    target.groupMemberLv = Utils.findRequiredViewAsType(source, R.id.listview, "field 'groupMemberLv'", MagListView.class);
    target.toast = Utils.findRequiredViewAsType(source, R.id.toast, "field 'toast'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupMemberLv = null;
    target.toast = null;

    this.target = null;
  }
}
