/*
 * Binds the activity's top LinearLayout under show_top and clears it on unbind. A second unbind
 * throws.
 */
package net.duohuo.magappx.circle.show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShowInfoActivity_ViewBinding<T extends ShowInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShowInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Binding fails unless show_top names a LinearLayout.
    target.showTopV = Utils.findRequiredViewAsType(source, R.id.show_top, "field 'showTopV'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.showTopV = null;

    this.target = null;
  }
}
