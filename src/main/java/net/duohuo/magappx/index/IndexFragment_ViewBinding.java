/*
 * Binds the home fragment's layout. Seven views are found by required id, clicks on navi_action
 * are forwarded to onNavActionClick, and the grey_bg colour is resolved from the source view's
 * context. unbind nulls the view fields and detaches the listener, and it may run only once; the
 * resolved colour int stays on the target.
 */
package net.duohuo.magappx.index;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.NavibarView;
import net.duohuo.magappx.common.view.SecTabView;

public class IndexFragment_ViewBinding<T extends IndexFragment> implements Unbinder {
  protected T target;

  /**
   * The saved navi_action view, so unbind can remove its click listener after target.naviActionV
   * has been nulled.
   */
  private View view2131558769;

  @UiThread
  public IndexFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout and names the field in the message.
    target.tabsBox = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabsBox'", SecTabView.class);
    target.pageView = Utils.findRequiredViewAsType(source, R.id.page, "field 'pageView'", ViewPager.class);
    View view = Utils.findRequiredView(source, R.id.navi_action, "field 'naviActionV' and method 'onNavActionClick'");
    target.naviActionV = view;
    view2131558769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavActionClick(p0);
      }
    });
    // These are bound as plain Views with no cast, because the fragment only changes their
    // visibility.
    target.navititlepicV = Utils.findRequiredView(source, R.id.navi_title, "field 'navititlepicV'");
    target.dotV = Utils.findRequiredView(source, R.id.feature_dot, "field 'dotV'");
    target.navibarView = Utils.findRequiredViewAsType(source, R.id.navibar, "field 'navibarView'", NavibarView.class);
    target.normalNaviV = Utils.findRequiredView(source, R.id.navigator_bar, "field 'normalNaviV'");

    // The colour is resolved with the context's resources and theme; IndexFragment uses the result
    // as the tab strip background.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.grey_bg = Utils.getColor(res, theme, R.color.grey_bg);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabsBox = null;
    target.pageView = null;
    target.naviActionV = null;
    target.navititlepicV = null;
    target.dotV = null;
    target.navibarView = null;
    target.normalNaviV = null;

    view2131558769.setOnClickListener(null);
    view2131558769 = null;

    this.target = null;
  }
}
