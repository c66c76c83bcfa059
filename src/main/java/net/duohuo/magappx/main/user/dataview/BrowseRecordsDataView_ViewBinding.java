/*
 * Binds BrowseRecordsDataView. It finds the swipe layout and the description, and attaches
 * debounced click listeners to the description (desClick) and to the delete view (deleteClick). It
 * keeps both clicked views so that unbind can detach their listeners and null every field.
 */
package net.duohuo.magappx.main.user.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class BrowseRecordsDataView_ViewBinding<T extends BrowseRecordsDataView> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View view2131558593;

  private View view2131559042;

  @UiThread
  public BrowseRecordsDataView_ViewBinding(final T target, View source) {
    this.target = target;

    target.swipeMenuLayoutV = Utils.findRequiredViewAsType(source, R.id.swipe_menu_layout, "field 'swipeMenuLayoutV'", SwipeMenuLayout.class);
    View view;
    // One lookup serves both the desV field and its click handler, so the view is found once, then
    // cast and given a listener.
    view = Utils.findRequiredView(source, R.id.des, "field 'desV' and method 'desClick'");
    target.desV = Utils.castView(view, R.id.des, "field 'desV'", TextView.class);
    view2131558593 = view;
    // The debouncing listener stops a quick double tap from running desClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.desClick();
      }
    });
    // The delete view is a click target only and has no field.
    view = Utils.findRequiredView(source, R.id.delete, "method 'deleteClick'");
    view2131559042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeMenuLayoutV = null;
    target.desV = null;

    // Clearing the listeners drops the anonymous handlers, which hold a reference to target.
    view2131558593.setOnClickListener(null);
    view2131558593 = null;
    view2131559042.setOnClickListener(null);
    view2131559042 = null;

    this.target = null;
  }
}
