/*
 * Binds the views of a ShowIndexListFragment layout into the fragment's fields and clears them
 * again. The constructor finds each view by resource id inside the given source view and assigns
 * it to the matching target field. unbind nulls those fields and drops the target reference, so it
 * must follow construction and can run only once. ButterKnife's findRequired helpers throw when an
 * id is absent or the view has the wrong type, so the layout must contain every id used here.
 */
package net.duohuo.magappx.circle.show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.NavibarView;
import net.duohuo.magappx.common.view.RefreshScollStickyNavLayout;
import net.duohuo.magappx.common.view.SecTabView;

public class ShowIndexListFragment_ViewBinding<T extends ShowIndexListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShowIndexListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tabBox = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabBox'", SecTabView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'", ViewPager.class);
    target.stickyNavLayout = Utils.findRequiredViewAsType(source, R.id.sticky, "field 'stickyNavLayout'", RefreshScollStickyNavLayout.class);
    target.topBoxV = Utils.findRequiredViewAsType(source, R.id.topbox, "field 'topBoxV'", LinearLayout.class);
    target.naviAction = Utils.findRequiredViewAsType(source, R.id.navi_action, "field 'naviAction'", ImageView.class);
    target.shareV = Utils.findRequiredViewAsType(source, R.id.navi_action_second, "field 'shareV'", ImageView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.navi_action_third, "field 'details'", ImageView.class);
    target.navibarView = Utils.findRequiredViewAsType(source, R.id.navibar, "field 'navibarView'", NavibarView.class);
    // normalNaviV is bound as a plain View with no cast, so any view type under navigator_bar
    // satisfies it.
    target.normalNaviV = Utils.findRequiredView(source, R.id.navigator_bar, "field 'normalNaviV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabBox = null;
    target.viewPager = null;
    target.stickyNavLayout = null;
    target.topBoxV = null;
    target.naviAction = null;
    target.shareV = null;
    target.details = null;
    target.navibarView = null;
    target.normalNaviV = null;

    // Clearing target is what makes a second unbind throw IllegalStateException instead of
    // silently nulling the fields again.
    this.target = null;
  }
}
