/*
 * Binds CircleListFragment's annotated views and its grey_bg color from an inflated layout, and
 * sends clicks on the action view to onNavActionClick. Each view lookup is required, so a missing
 * id or a view of the wrong type fails in the constructor. The color is read through the context's
 * resources and theme. unbind reverses all of this and may run only once.
 */
package net.duohuo.magappx.circle.circle;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class CircleListFragment_ViewBinding<T extends CircleListFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the action view apart from target.naviActionV so unbind can detach its listener after
   * that field is nulled.
   */
  private View view2131558769;

  @UiThread
  public CircleListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.naviTabs = Utils.findRequiredViewAsType(source, R.id.navi_tabs, "field 'naviTabs'", LinearLayout.class);
    target.naviTitle = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'naviTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.navi_action, "field 'naviActionV' and method 'onNavActionClick'");
    target.naviActionV = view;
    view2131558769 = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread's next pass, so rapid
    // taps reach onNavActionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavActionClick(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_box, "field 'tabsLayout'", ViewGroup.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.grey_bg = Utils.getColor(res, theme, R.color.grey_bg);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.naviTabs = null;
    target.naviTitle = null;
    target.naviActionV = null;
    target.listView = null;
    target.tabsLayout = null;

    view2131558769.setOnClickListener(null);
    view2131558769 = null;

    this.target = null;
  }
}
