/*
 * Wires the single card-record view of MerchantHomeActivity to cardRecordLayoutClick through a
 * debouncing click listener. It injects no fields, and it keeps that view only so unbind can
 * remove the listener.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class MerchantHomeActivity_ViewBinding<T extends MerchantHomeActivity> implements Unbinder {
  protected T target;

  private View view2131558817;

  @UiThread
  public MerchantHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cardRecordLayout, "method 'cardRecordLayoutClick'");
    view2131558817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardRecordLayoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once: it nulls target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131558817.setOnClickListener(null);
    view2131558817 = null;

    this.target = null;
  }
}
