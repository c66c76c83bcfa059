/*
 * Binds ForumStyleListActivity's views by id and wires its three clickable views to joinClick,
 * shareClick and floatButtonClick through debouncing listeners. Construction fails through
 * findRequiredView when a required id is missing from source. unbind clears every bound field and
 * listener and may run only once.
 */
package net.duohuo.magappx.circle.forum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.RefreshScollStickyNavLayout;
import net.duohuo.magappx.common.view.SecTabView;

public class ForumStyleListActivity_ViewBinding<T extends ForumStyleListActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View joinView;

  private View shareView;

  private View floatButtonView;

  @UiThread
  public ForumStyleListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.navi_action_second, "field 'joinV' and method 'joinClick'");
    target.joinV = Utils.castView(view, R.id.navi_action_second, "field 'joinV'", ImageView.class);
    joinView = view;
    // DebouncingOnClickListener drops further clicks until its re-enable post runs on the main
    // thread, so a double tap calls joinClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.navi_action_third, "field 'shareV' and method 'shareClick'");
    target.shareV = Utils.castView(view, R.id.navi_action_third, "field 'shareV'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.floatButton, "field 'floatAdV' and method 'floatButtonClick'");
    target.floatAdV = Utils.castView(view, R.id.floatButton, "field 'floatAdV'", ImageView.class);
    floatButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.floatButtonClick();
      }
    });
    target.tabsBox = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabsBox'", SecTabView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'", ViewPager.class);
    target.stickyNavLayout = Utils.findRequiredViewAsType(source, R.id.sticky, "field 'stickyNavLayout'", RefreshScollStickyNavLayout.class);
    target.topBoxV = Utils.findRequiredViewAsType(source, R.id.topbox, "field 'topBoxV'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind throws rather than clearing twice.
    this.target = null;

    target.joinV = null;
    target.shareV = null;
    target.floatAdV = null;
    target.tabsBox = null;
    target.viewPager = null;
    target.stickyNavLayout = null;
    target.topBoxV = null;

    joinView.setOnClickListener(null);
    joinView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    floatButtonView.setOnClickListener(null);
    floatButtonView = null;
  }
}
