/*
 * Finds the title, head, name and itemlayout views in the source and assigns them to the target.
 * It then puts a debouncing click listener on itemlayout that calls onItemClick. The clicked view
 * is also kept in its own field, so unbind can remove the listener after the target fields are
 * cleared.
 */
package net.duohuo.magappx.chat.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * Binds ConcernedUsersDataView's fields and routes itemlayout clicks to onItemClick.
 */
public class ConcernedUsersDataView_ViewBinding<T extends ConcernedUsersDataView> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.itemlayout because unbind clears the target's field before it detaches
   * the listener.
   */
  private View view2131559208;

  @UiThread
  public ConcernedUsersDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleV = Utils.findRequiredViewAsType(source, R.id.concerned_title, "field 'titleV'", TextView.class);
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.itemlayout, "field 'itemlayout' and method 'onItemClick'");
    target.itemlayout = view;
    view2131559208 = view;
    // DebouncingOnClickListener ignores taps that come too quickly after the last one, so a double
    // tap opens one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleV = null;
    target.headV = null;
    target.nameV = null;
    target.itemlayout = null;

    // Removes the listener so the view no longer calls back into the target after unbind.
    view2131559208.setOnClickListener(null);
    view2131559208 = null;

    this.target = null;
  }
}
