/*
 * Connects TicketOpenActivity's fields to the views in its layout and sends taps on the getticket
 * view to getTicket through a debounced listener. unbind nulls those fields, removes that listener
 * and clears target, and it throws IllegalStateException if called a second time.
 */
package net.duohuo.magappx.main.user.tool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.magapp.R;

public class TicketOpenActivity_ViewBinding<T extends TicketOpenActivity> implements Unbinder {
  protected T target;

  /**
   * The only reference to the getticket view, kept so unbind can detach its listener.
   */
  private View view2131558829;

  @UiThread
  public TicketOpenActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is missing from source or the view
    // has the wrong type.
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field \'headV\'", SimpleDraweeView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field \'nameV\'", TextView.class);
    target.subtitleV = Utils.findRequiredViewAsType(source, R.id.subtitle, "field \'subtitleV\'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field \'desV\'", TextView.class);
    target.box = Utils.findRequiredViewAsType(source, R.id.box, "field \'box\'", LinearLayout.class);
    View view;
    // This view is not stored on the target; it serves only as the click source.
    view = Utils.findRequiredView(source, R.id.getticket, "method \'getTicket\'");
    view2131558829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getTicket();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, which makes the method single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headV = null;
    target.nameV = null;
    target.subtitleV = null;
    target.desV = null;
    target.box = null;

    // Removing the listener drops the handler's reference to target, so the detached view no
    // longer calls getTicket.
    view2131558829.setOnClickListener(null);
    view2131558829 = null;

    this.target = null;
  }
}
