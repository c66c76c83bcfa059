/*
 * Binds FilterActivity's bottom layout, reset view and submit view from a source view, and sends
 * reset and submit taps through debouncing listeners to reSet and submit. unbind clears the three
 * fields on the activity and both listeners. A second call throws because the target is already
 * null.
 */
package net.duohuo.magappx.circle.forum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class FilterActivity_ViewBinding<T extends FilterActivity> implements Unbinder {
  protected T target;

  private View resetClickView;

  private View submitClickView;

  @UiThread
  public FilterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, naming the field, before any listener
    // is attached.
    target.bottomV = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottomV'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.reset, "field 'resetV' and method 'reSet'");
    target.resetV = view;
    resetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reSet(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submitV' and method 'submit'");
    target.submitV = view;
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bottomV = null;
    target.resetV = null;
    target.submitV = null;

    // Detaching the listeners drops their references to the activity.
    resetClickView.setOnClickListener(null);
    resetClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;

    this.target = null;
  }
}
