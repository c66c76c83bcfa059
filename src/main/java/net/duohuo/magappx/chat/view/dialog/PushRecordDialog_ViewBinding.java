/*
 * Finds the panel_clearNotify row in the dialog's view tree and sends its clicks to the dialog's
 * onClick, and unbind removes that listener and forgets the dialog. No view is stored on the
 * dialog itself, so only the private saved view lets unbind reach the row.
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
 * Routes the clear row of the push record sheet to onClick.
 */
public class PushRecordDialog_ViewBinding<T extends PushRecordDialog> implements Unbinder {
  protected T target;

  private View view2131559041;

  @UiThread
  public PushRecordDialog_ViewBinding(final T target, View source) {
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131559041.setOnClickListener(null);
    view2131559041 = null;

    this.target = null;
  }
}
