/*
 * Binds XinyuegouListAcitivity's views and click handlers. The constructor finds each required
 * view in source, assigns it to the activity's fields, and attaches debouncing click listeners
 * that call onNavActionClick, shareClick and detail. It keeps the three clickable views so unbind
 * can detach their listeners. unbind then clears the activity's fields and its own target, and a
 * second unbind throws IllegalStateException.
 */
package net.duohuo.magappx.circle.xinyuegou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class XinyuegouListAcitivity_ViewBinding<T extends XinyuegouListAcitivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the same applies to the next two fields.
   */
  private View selectView;

  private View shareVView;

  private View detailsView;

  @UiThread
  public XinyuegouListAcitivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView-style lookups throw if the layout lacks the id, so a layout without any of
    // these views fails at bind time.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    view = Utils.findRequiredView(source, R.id.navi_action, "field 'select' and method 'onNavActionClick'");
    target.select = Utils.castView(view, R.id.navi_action, "field 'select'", ImageView.class);
    selectView = view;
    // The debouncing listener drops rapid repeated taps before they reach the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNavActionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.navi_action_second, "field 'shareV' and method 'shareClick'");
    target.shareV = Utils.castView(view, R.id.navi_action_second, "field 'shareV'", ImageView.class);
    shareVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.navi_action_third, "field 'details' and method 'detail'");
    target.details = Utils.castView(view, R.id.navi_action_third, "field 'details'", ImageView.class);
    detailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.detail();
      }
    });
    target.floatButtonV = Utils.findRequiredViewAsType(source, R.id.floatButton, "field 'floatButtonV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.select = null;
    target.shareV = null;
    target.details = null;
    target.floatButtonV = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    selectView.setOnClickListener(null);
    selectView = null;
    shareVView.setOnClickListener(null);
    shareVView = null;
    detailsView.setOnClickListener(null);
    detailsView = null;

    // Clearing target marks the binding as released, which the check above relies on.
    this.target = null;
  }
}
