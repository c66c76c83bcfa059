/*
 * Binds the column popup's layout, list and close view to its fields, and routes close clicks
 * through a debounced listener to onCloseClick. unbind nulls those fields, detaches the listener
 * and clears target, and a second call throws.
 */
package net.duohuo.magappx.more.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class AllColumnPopuView_ViewBinding<T extends AllColumnPopuView> implements Unbinder {
  protected T target;

  private View view2131559207;

  @UiThread
  public AllColumnPopuView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.popLayout = Utils.findRequiredView(source, R.id.pop_layout, "field 'popLayout'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The close view is both a field and the click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.close, "field 'closeV' and method 'onCloseClick'");
    target.closeV = view;
    view2131559207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.popLayout = null;
    target.recyclerView = null;
    target.closeV = null;

    // The listener is detached before the reference is dropped, so the view stops calling the
    // cleared popup.
    view2131559207.setOnClickListener(null);
    view2131559207 = null;

    this.target = null;
  }
}
