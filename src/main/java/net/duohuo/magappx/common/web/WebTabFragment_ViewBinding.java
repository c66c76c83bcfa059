/*
 * Looks up navibar, webView and navigator_bar in the source view and writes them into the
 * fragment; unbind nulls the three fields and the target.
 */
package net.duohuo.magappx.common.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.NavibarView;

/**
 * Binds the web tab's navibar, web view and plain navigator bar from the fragment's layout.
 */
public class WebTabFragment_ViewBinding<T extends WebTabFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WebTabFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes this throw; the quoted field name goes into
    // that message.
    target.navibarView = Utils.findRequiredViewAsType(source, R.id.navibar, "field 'navibarView'", NavibarView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // Kept as a plain View; no cast is made.
    target.normalNaviV = Utils.findRequiredView(source, R.id.navigator_bar, "field 'normalNaviV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navibarView = null;
    target.webView = null;
    target.normalNaviV = null;

    this.target = null;
  }
}
