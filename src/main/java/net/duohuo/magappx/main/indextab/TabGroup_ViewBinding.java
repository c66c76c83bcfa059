/*
 * Butter Knife binding for TabGroup: the required view is stored in target.tabsV, and unbind nulls
 * both it and the target, so a second unbind throws.
 */
package net.duohuo.magappx.main.indextab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

/**
 * Finds TabGroup's tab bar in the activity's views and clears it on unbind.
 */
public class TabGroup_ViewBinding<T extends TabGroup> implements Unbinder {
  protected T target;

  @UiThread
  public TabGroup_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if R.id.tabs is absent or is not a LinearLayout.
    target.tabsV = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabsV'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabsV = null;

    this.target = null;
  }
}
