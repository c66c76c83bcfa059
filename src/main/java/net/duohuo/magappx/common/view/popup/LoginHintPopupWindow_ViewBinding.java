/*
 * Attaches a LoginHintPopupWindow to its views by storing the box view in boxV and wiring a
 * debounced click on the open view to openAndCloseClick, passing the clicked view along. unbind
 * clears that field, the listener and then the target, so it works only once.
 */
package net.duohuo.magappx.common.view.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class LoginHintPopupWindow_ViewBinding<T extends LoginHintPopupWindow> implements Unbinder {
  protected T target;

  private View openView;

  @UiThread
  public LoginHintPopupWindow_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView throws if the box id is absent from the inflated layout.
    target.boxV = Utils.findRequiredView(source, R.id.box, "field 'boxV'");
    View view;
    view = Utils.findRequiredView(source, R.id.open, "method 'openAndCloseClick'");
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAndCloseClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the field and listener lets the popup and its views be released without this
    // binding holding them.
    target.boxV = null;

    openView.setOnClickListener(null);
    openView = null;

    this.target = null;
  }
}
