/*
 * The constructor stores the test icon, background, skip and web views found in source on the
 * target. Through DebouncingOnClickListener, a click on the background or the skip view calls
 * target.onClick with the tapped view. The two clickable views are also kept in bgView and
 * closeView, so unbind can remove their listeners after nulling the target's fields.
 */
package net.duohuo.magappx.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * Binds WelcomeActivity's views; a tap on the background or the skip button goes to onClick.
 */
public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> implements Unbinder {
  protected T target;

  private View bgView;

  private View closeView;

  @UiThread
  public WelcomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // testIconV is bound as a plain View, with no cast and no click handler, so unbind only has to
    // null it.
    target.testIconV = Utils.findRequiredView(source, R.id.test_icon, "field 'testIconV'");
    // The description names both the field and the method, so a missing R.id.bg is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.bg, "field 'imageBgV' and method 'onClick'");
    target.imageBgV = Utils.castView(view, R.id.bg, "field 'imageBgV'", FrescoImageView.class);
    bgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'closeV' and method 'onClick'");
    target.closeV = Utils.castView(view, R.id.close, "field 'closeV'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id comes from com.umeng.R, not from the app's R.
    target.webView = Utils.findRequiredViewAsType(source, com.umeng.R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.testIconV = null;
    target.imageBgV = null;
    target.closeV = null;
    target.webView = null;

    // Listeners are removed so the views stop calling into a target whose fields have been
    // cleared.
    bgView.setOnClickListener(null);
    bgView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    // Cleared last; a second unbind then throws instead of touching null views.
    this.target = null;
  }
}
