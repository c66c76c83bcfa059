/*
 * Wires CardPackageActivity's card and ticket views to toCardList and toTicket through debounced
 * click listeners. Each view is kept so unbind() can detach its listener; a second unbind() throws
 * because the target is already cleared.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CardPackageActivity_ViewBinding<T extends CardPackageActivity> implements Unbinder {
  protected T target;

  private View view2131558651;

  private View view2131558652;

  @UiThread
  public CardPackageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks the id, and names the bound method in the message.
    view = Utils.findRequiredView(source, R.id.card, "method 'toCardList'");
    view2131558651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCardList();
      }
    });
    view = Utils.findRequiredView(source, R.id.ticket, "method 'toTicket'");
    view2131558652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTicket();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each listener captures the final target, so detaching it releases that reference.
    view2131558651.setOnClickListener(null);
    view2131558651 = null;
    view2131558652.setOnClickListener(null);
    view2131558652 = null;

    // Clearing target is what makes a later unbind() call fail its check.
    this.target = null;
  }
}
