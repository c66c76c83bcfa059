/*
 * Binds the content EditText of a SimpleEditActivity in the constructor and clears it in unbind.
 * findRequiredViewAsType throws if the layout has no view with that id or if the view is not an
 * EditText.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

/**
 * Binds the edit field of a SimpleEditActivity.
 */
public class SimpleEditActivity_ViewBinding<T extends SimpleEditActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SimpleEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.contentV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentV'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentV = null;

    this.target = null;
  }
}
