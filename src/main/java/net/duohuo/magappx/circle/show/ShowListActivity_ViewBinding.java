/*
 * Binds ShowListActivity's views and click handlers. The constructor assigns naviAction, joinV,
 * shareV, viewPager and tabsBox from the source view. It attaches click listeners that call
 * joinClick, shareClick, floatButtonClick and naviBarClick, keeping each of those four clicked
 * views in a field. unbind nulls the activity's fields, removes the four listeners and clears
 * target, so a second unbind throws IllegalStateException.
 */
package net.duohuo.magappx.circle.show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SecTabView;

public class ShowListActivity_ViewBinding<T extends ShowListActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields hold the clicked views only so that unbind can detach their listeners.
   */
  private View view2131558770;

  private View view2131558962;

  private View view2131558648;

  private View view2131558765;

  @UiThread
  public ShowListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.naviAction = Utils.findRequiredViewAsType(source, R.id.navi_action, "field 'naviAction'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.navi_action_second, "field 'joinV' and method 'joinClick'");
    target.joinV = Utils.castView(view, R.id.navi_action_second, "field 'joinV'", ImageView.class);
    view2131558770 = view;
    // DebouncingOnClickListener drops a click that arrives before the shared debounce flag is
    // re-enabled, so a rapid double tap runs joinClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.navi_action_third, "field 'shareV' and method 'shareClick'");
    target.shareV = Utils.castView(view, R.id.navi_action_third, "field 'shareV'", ImageView.class);
    view2131558962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.page, "field 'viewPager'", ViewPager.class);
    target.tabsBox = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabsBox'", SecTabView.class);
    // floatButton and navi_bar are bound only to methods, with no activity field, so these view
    // fields are their only references here.
    view = Utils.findRequiredView(source, R.id.floatButton, "method 'floatButtonClick'");
    view2131558648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.floatButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.navi_bar, "method 'naviBarClick'");
    view2131558765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.naviBarClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.naviAction = null;
    target.joinV = null;
    target.shareV = null;
    target.viewPager = null;
    target.tabsBox = null;

    // Removing the listeners stops the views from calling into the activity after its fields have
    // been cleared.
    view2131558770.setOnClickListener(null);
    view2131558770 = null;
    view2131558962.setOnClickListener(null);
    view2131558962 = null;
    view2131558648.setOnClickListener(null);
    view2131558648 = null;
    view2131558765.setOnClickListener(null);
    view2131558765 = null;

    this.target = null;
  }
}
