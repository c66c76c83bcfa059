/*
 * Finds the box view in the given source view when constructed, and clears it again on unbind. The
 * target is held only between those two calls.
 */
package net.duohuo.magappx.main.user.tool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

/**
 * Binds the box of a ShareTaskClickActivity.
 */
public class ShareTaskClickActivity_ViewBinding<T extends ShareTaskClickActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShareTaskClickActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the layout has no view with id box or that view is
    // not a LinearLayout. The quoted text names the field in that message.
    target.boxV = Utils.findRequiredViewAsType(source, R.id.box, "field 'boxV'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.boxV = null;

    this.target = null;
  }
}
