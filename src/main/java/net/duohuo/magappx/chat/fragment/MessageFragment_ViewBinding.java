/*
 * Wires MessageFragment to its inflated view. The constructor finds each view by id, casts it to
 * the field's type, stores it in the target's fields, and puts debounced click listeners on three
 * of them that call the fragment's handlers. unbind undoes this once: it nulls the fields, removes
 * the listeners and drops the target. A second call fails.
 */
package net.duohuo.magappx.chat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are kept so unbind can remove their listeners without looking them up
   * again.
   */
  private View rout;

  private View routAction;

  private View routAction2;

  @UiThread
  public MessageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is missing or the view has
    // the wrong type.
    target.pageView = Utils.findRequiredViewAsType(source, R.id.page, "field 'pageView'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.navi_action, "field 'naviActionV' and method 'onNavActionClick'");
    target.naviActionV = Utils.castView(view, R.id.navi_action, "field 'naviActionV'", ImageView.class);
    rout = view;
    // The debouncing listener drops clicks that arrive before an earlier click has been handled,
    // so the handler is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavActionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.communication, "field 'communicationV' and method 'onCommunication'");
    target.communicationV = Utils.castView(view, R.id.communication, "field 'communicationV'", ViewGroup.class);
    routAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommunication();
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.message, "field 'messageV' and method 'onMessage'");
    target.messageV = Utils.castView(view, net.duohuo.core.R.id.message, "field 'messageV'", ViewGroup.class);
    routAction2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessage();
      }
    });
    target.navigatorBarV = Utils.findRequiredViewAsType(source, R.id.navigator_bar, "field 'navigatorBarV'", LinearLayout.class);
    target.leftBoxV = Utils.findRequiredViewAsType(source, R.id.left_box, "field 'leftBoxV'", LinearLayout.class);
    target.leftlogoV = Utils.findRequiredViewAsType(source, R.id.left_logo, "field 'leftlogoV'", ImageView.class);
    target.tvAddressList = Utils.findRequiredViewAsType(source, R.id.tv_address_list, "field 'tvAddressList'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here instead of failing on the already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pageView = null;
    target.naviActionV = null;
    target.communicationV = null;
    target.messageV = null;
    target.navigatorBarV = null;
    target.leftBoxV = null;
    target.leftlogoV = null;
    target.tvAddressList = null;
    target.tvMessage = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    rout.setOnClickListener(null);
    rout = null;
    routAction.setOnClickListener(null);
    routAction = null;
    routAction2.setOnClickListener(null);
    routAction2 = null;

    this.target = null;
  }
}
