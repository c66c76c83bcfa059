/*
 * Binds CouponDataView's four display views by id and attaches a debounced click listener on
 * coupon_layout that calls couponLayoutClick. That clickable view is held in a private field only
 * so unbind can remove its listener. unbind nulls the target's view fields, the listener and the
 * target, and throws IllegalStateException if it is called again.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class CouponDataView_ViewBinding<T extends CouponDataView> implements Unbinder {
  protected T target;

  private View view2131559362;

  @UiThread
  public CouponDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.picV = Utils.findRequiredViewAsType(source, R.id.youhui_pic, "field 'picV'", FrescoImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.youhui_title, "field 'titleV'", TextView.class);
    target.contentV = Utils.findRequiredViewAsType(source, R.id.youhui_content, "field 'contentV'", TextView.class);
    target.numberV = Utils.findRequiredViewAsType(source, R.id.surplus_number, "field 'numberV'", TextView.class);
    // coupon_layout has no field on the target, only a click method, so it is looked up as a plain
    // View and never cast.
    view = Utils.findRequiredView(source, R.id.coupon_layout, "method 'couponLayoutClick'");
    view2131559362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.couponLayoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picV = null;
    target.titleV = null;
    target.contentV = null;
    target.numberV = null;

    view2131559362.setOnClickListener(null);
    view2131559362 = null;

    this.target = null;
  }
}
