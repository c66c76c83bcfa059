/*
 * Hooks three rows of a SystemNotifyDialog's view tree to its onClick without storing any of them
 * on the dialog, and unbinds them again. Because the dialog has no fields for these rows, the
 * three private saved views are the only handle unbind has on them. The constructor binds once,
 * and unbind is allowed once.
 */
package net.duohuo.magappx.chat.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

/**
 * Routes the clear, setting and cancel rows of the system notification sheet to onClick.
 */
public class SystemNotifyDialog_ViewBinding<T extends SystemNotifyDialog> implements Unbinder {
  protected T target;

  private View view2131559041;

  private View view2131559043;

  private View view2131559038;

  @UiThread
  public SystemNotifyDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.panel_clearNotify, "method 'onClick'");
    view2131559041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // panel_setting must exist in the layout, like the other two rows, or construction fails with
    // the method name in the message.
    view = Utils.findRequiredView(source, R.id.panel_setting, "method 'onClick'");
    view2131559043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_cancel, "method 'onClick'");
    view2131559038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null at the end of unbind, so a repeated call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131559041.setOnClickListener(null);
    view2131559041 = null;
    view2131559043.setOnClickListener(null);
    view2131559043 = null;
    view2131559038.setOnClickListener(null);
    view2131559038 = null;

    this.target = null;
  }
}
