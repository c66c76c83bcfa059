/*
 * Resolves the navigator_bg and white colours against the given context's resources and theme and
 * writes them into the activity's fields; unbind only drops the target.
 */
package net.duohuo.magappx.common.web;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

/**
 * Binds the two colours of the web screens. Only resources are bound, so the context is enough;
 * subclasses bind their views and pass the source's context here.
 */
public class BaseWebActivity_ViewBinding<T extends BaseWebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BaseWebActivity_ViewBinding(T target) {
    // An activity is a Context, so it resolves its own colours.
    this(target, target);
  }

  @UiThread
  @Deprecated
  public BaseWebActivity_ViewBinding(T target, View source) {
    // Only the view's context is used; no view is looked up.
    this(target, source.getContext());
  }

  @UiThread
  public BaseWebActivity_ViewBinding(T target, Context context) {
    this.target = target;

    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.navigatorBg = Utils.getColor(res, theme, R.color.navigator_bg);
    target.white = Utils.getColor(res, theme, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The colour fields on the activity stay set; only the reference to it is dropped.
    this.target = null;
  }
}
