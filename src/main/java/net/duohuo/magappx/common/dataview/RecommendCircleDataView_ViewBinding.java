/*
 * Finds circle_box in the source layout and sets it as circleBoxV. unbind nulls it and the target,
 * so a second unbind throws.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

/**
 * Binds the box of circle rows onto RecommendCircleDataView.
 */
public class RecommendCircleDataView_ViewBinding<T extends RecommendCircleDataView> implements Unbinder {
  protected T target;

  @UiThread
  public RecommendCircleDataView_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException if circle_box is absent or is not a LinearLayout.
    target.circleBoxV = Utils.findRequiredViewAsType(source, R.id.circle_box, "field 'circleBoxV'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.circleBoxV = null;

    this.target = null;
  }
}
