/*
 * Looks up NearByFragment's views in the source layout when constructed, writes them into the
 * fragment's fields and wires a tap on the empty list view to openLocationClick. The clicked view
 * is also kept in a field of its own, so unbind can still remove the listener after the fragment's
 * fields are nulled. Construction and unbind each run once, in that order; a second unbind throws.
 */
package net.duohuo.magappx.chat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Binds NearByFragment's list, banner, float button and bars, and routes taps on the empty
 * view to openLocationClick.
 */
public class NearByFragment_ViewBinding<T extends NearByFragment> implements Unbinder {
  protected T target;

  /**
   * The empty view that carries the listener, kept only so unbind can detach it.
   */
  private View view2131559115;

  @UiThread
  public NearByFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    target.locationVtem = Utils.findRequiredView(source, R.id.location_item, "field 'locationVtem'");
    target.floatAdV = Utils.findRequiredViewAsType(source, R.id.float_ad, "field 'floatAdV'", FrescoImageView.class);
    target.floatAd = Utils.findRequiredViewAsType(source, R.id.floatButton, "field 'floatAd'", ImageView.class);
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.navigator_bar, "field 'viewGroup'", ViewGroup.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_box, "field 'tabsLayout'", ViewGroup.class);
    // The empty view is bound only for its click, so the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.listview_empty, "method 'openLocationClick'");
    view2131559115 = view;
    // DebouncingOnClickListener drops a tap that follows another too closely, so a quick double
    // tap calls openLocationClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openLocationClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.locationVtem = null;
    target.floatAdV = null;
    target.floatAd = null;
    target.viewGroup = null;
    target.tabsLayout = null;

    // Removing the listener drops its reference to the fragment, so the view no longer calls into
    // it after unbind.
    view2131559115.setOnClickListener(null);
    view2131559115 = null;

    this.target = null;
  }
}
