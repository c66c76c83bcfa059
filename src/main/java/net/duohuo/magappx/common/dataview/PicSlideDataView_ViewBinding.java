/*
 * Finds each view that PicSlideDataView declares with @BindView in the given source view and
 * assigns it to the target's fields. Every lookup is required, so a missing id or a view of the
 * wrong type fails at construction. unbind clears those fields and drops the target.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.HorizontalScrollViewPager;
import net.duohuo.magappx.common.view.PageDotView;

public class PicSlideDataView_ViewBinding<T extends PicSlideDataView> implements Unbinder {
  protected T target;

  @UiThread
  public PicSlideDataView_ViewBinding(T target, View source) {
    this.target = target;

    // Each call takes the field name, used in the error message when the id is missing or has the
    // wrong type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", HorizontalScrollViewPager.class);
    target.dot1V = Utils.findRequiredViewAsType(source, R.id.dot1s, "field 'dot1V'", PageDotView.class);
    target.dot2V = Utils.findRequiredViewAsType(source, R.id.dot2s, "field 'dot2V'", PageDotView.class);
    target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
    target.styleOutsideV = Utils.findRequiredView(source, R.id.style1, "field 'styleOutsideV'");
    target.styleInnerV = Utils.findRequiredView(source, R.id.style_inner, "field 'styleInnerV'");
    target.picSlideItemV = Utils.findRequiredView(source, R.id.pic_slide_item, "field 'picSlideItemV'");
    target.titleInnerV = Utils.findRequiredViewAsType(source, R.id.title_inner, "field 'titleInnerV'", TextView.class);
    target.normalDot = Utils.findRequiredViewAsType(source, R.id.normal_dot, "field 'normalDot'", PageDotView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.dot1V = null;
    target.dot2V = null;
    target.titleV = null;
    target.styleOutsideV = null;
    target.styleInnerV = null;
    target.picSlideItemV = null;
    target.titleInnerV = null;
    target.normalDot = null;

    // Clearing the target here is what makes a later unbind throw.
    this.target = null;
  }
}
