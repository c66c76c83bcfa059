/*
 * Connects `LabelSearchUserDataView`'s annotated fields to views in the inflated layout, and
 * routes clicks on the follow and item views to `followClick` and `itemClick`. `nameDataView` is
 * not touched here; the data view sets it up itself. `unbind` clears the fields and detaches both
 * listeners, and it may run only once.
 */
package net.duohuo.magappx.main.user.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class LabelSearchUserDataView_ViewBinding<T extends LabelSearchUserDataView> implements Unbinder {
  protected T target;

  /**
   * Holds the follow view so `unbind` can remove its click listener.
   */
  private View view2131559539;

  /**
   * Holds the item view for the same reason.
   */
  private View view2131559027;

  @UiThread
  public LabelSearchUserDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws if the id is missing from the layout or has the wrong type.
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.signV = Utils.findRequiredViewAsType(source, R.id.sign, "field 'signV'", TextView.class);
    // One lookup serves both the `followV` field and the click listener, so the same view is cast
    // and wired.
    view = Utils.findRequiredView(source, R.id.follow, "field 'followV' and method 'followClick'");
    target.followV = Utils.castView(view, R.id.follow, "field 'followV'", TextView.class);
    view2131559539 = view;
    // The debouncing listener drops further clicks until it is re-enabled, so a quick double tap
    // calls `followClick` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item, "method 'itemClick'");
    view2131559027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second `unbind` throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headV = null;
    target.headTag = null;
    target.signV = null;
    target.followV = null;

    // Detaching the listeners means the views stop referencing the target after `unbind`.
    view2131559539.setOnClickListener(null);
    view2131559539 = null;
    view2131559027.setOnClickListener(null);
    view2131559027 = null;

    this.target = null;
  }
}
