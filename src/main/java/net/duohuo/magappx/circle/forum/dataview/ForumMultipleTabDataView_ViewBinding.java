/*
 * Butter Knife binding for ForumMultipleTabDataView. The constructor fills the order-name TextView
 * field and routes clicks on the order control to forumOrderClick(). unbind() undoes both and can
 * only run once per binding.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ForumMultipleTabDataView_ViewBinding<T extends ForumMultipleTabDataView> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can detach the click listener it attached.
   */
  private View forumOrderView;

  @UiThread
  public ForumMultipleTabDataView_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks order_name or it is not a TextView.
    target.orderNameV = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderNameV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.forumOrder, "method 'forumOrderClick'");
    forumOrderView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has just handled,
    // so a double tap opens one sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forumOrderClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderNameV = null;

    forumOrderView.setOnClickListener(null);
    forumOrderView = null;

    this.target = null;
  }
}
