/*
 * Binds the component container and the head box of a UserInfoActivity in the constructor, and
 * clears both fields in unbind.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

/**
 * Binds the component box and the head box of a UserInfoActivity.
 */
public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.userComponentBoxV = Utils.findRequiredViewAsType(source, R.id.user_component_box, "field 'userComponentBoxV'", LinearLayout.class);
    // userHeadBox is looked up as a plain View with no type check, unlike userComponentBoxV, which
    // must be a LinearLayout or binding throws.
    target.userHeadBox = Utils.findRequiredView(source, R.id.user_head_box, "field 'userHeadBox'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userComponentBoxV = null;
    target.userHeadBox = null;

    this.target = null;
  }
}
