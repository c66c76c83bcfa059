/*
 * Binds UserInfoFragment's four view fields for ButterKnife. The constructor looks up each id in
 * the source view and assigns it to the target, and unbind sets them back to null.
 */
package net.duohuo.magappx.main.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.NavibarView;

public class UserInfoFragment_ViewBinding<T extends UserInfoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public UserInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the source view; the field description is
    // used in the error message.
    target.userHeadBox = Utils.findRequiredView(source, R.id.user_head_box, "field 'userHeadBox'");
    target.userComponentBoxV = Utils.findRequiredViewAsType(source, R.id.user_component_box, "field 'userComponentBoxV'", LinearLayout.class);
    target.navibarView = Utils.findRequiredViewAsType(source, R.id.navibar, "field 'navibarView'", NavibarView.class);
    target.normalNaviV = Utils.findRequiredView(source, R.id.navigator_bar, "field 'normalNaviV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can run only once: it clears target at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userHeadBox = null;
    target.userComponentBoxV = null;
    target.navibarView = null;
    target.normalNaviV = null;

    this.target = null;
  }
}
