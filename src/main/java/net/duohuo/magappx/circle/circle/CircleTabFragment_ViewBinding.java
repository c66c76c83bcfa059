/*
 * Binds CircleTabFragment's pager, tab strip, title, action view, NavibarView and normal bar from
 * an inflated layout. It also reads grey_bg through the context's theme and sends action clicks to
 * onNavActionClick. Each lookup is required, so a layout that lacks one of these ids or holds the
 * wrong view type fails in the constructor. unbind clears every bound field and the click
 * listener, and can run only once.
 */
package net.duohuo.magappx.circle.circle;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.NavibarView;

public class CircleTabFragment_ViewBinding<T extends CircleTabFragment> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.naviActionV so unbind can still detach the listener after that field is
   * nulled.
   */
  private View view2131558769;

  @UiThread
  public CircleTabFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.pageV = Utils.findRequiredViewAsType(source, R.id.page, "field 'pageV'", ViewPager.class);
    target.naviTabs = Utils.findRequiredViewAsType(source, R.id.navi_tabs, "field 'naviTabs'", LinearLayout.class);
    target.naviTitle = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'naviTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.navi_action, "field 'naviActionV' and method 'onNavActionClick'");
    target.naviActionV = view;
    view2131558769 = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread's next pass, so a
    // quick double tap opens the category index once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavActionClick(p0);
      }
    });
    target.navibarView = Utils.findRequiredViewAsType(source, R.id.navibar, "field 'navibarView'", NavibarView.class);
    target.normalNaviV = Utils.findRequiredView(source, R.id.navigator_bar, "field 'normalNaviV'");

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.grey_bg = Utils.getColor(res, theme, R.color.grey_bg);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.pageV = null;
    target.naviTabs = null;
    target.naviTitle = null;
    target.naviActionV = null;
    target.navibarView = null;
    target.normalNaviV = null;

    view2131558769.setOnClickListener(null);
    view2131558769 = null;

    this.target = null;
  }
}
