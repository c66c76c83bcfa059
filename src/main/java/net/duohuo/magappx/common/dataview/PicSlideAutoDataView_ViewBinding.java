/*
 * Stores the carousel block's views on PicSlideAutoDataView by id. unbind nulls them and the
 * target, and a second unbind throws IllegalStateException.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.pagetools.UltraViewPager;
import net.duohuo.magappx.common.view.PageDotView;

/**
 * Binds the carousel block, its pager, both dot rows, the title and the title style row onto
 * PicSlideAutoDataView.
 */
public class PicSlideAutoDataView_ViewBinding<T extends PicSlideAutoDataView> implements Unbinder {
  /**
   * Null once unbound.
   */
  protected T target;

  @UiThread
  public PicSlideAutoDataView_ViewBinding(T target, View source) {
    this.target = target;

    // picSlideItemV and style1V are taken as plain Views with no type check. The rest are cast to
    // the given class and throw if the view has another type.
    target.picSlideItemV = Utils.findRequiredView(source, R.id.pic_slide_item, "field 'picSlideItemV'");
    // dot1s and dot2s are two separate PageDotView rows, bound to dot1V and dot2V respectively.
    target.dot1V = Utils.findRequiredViewAsType(source, R.id.dot1s, "field 'dot1V'", PageDotView.class);
    target.dot2V = Utils.findRequiredViewAsType(source, R.id.dot2s, "field 'dot2V'", PageDotView.class);
    target.ultraViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'ultraViewPager'", UltraViewPager.class);
    // The title id comes from the core module's R rather than this app's, so the layout must use
    // that id.
    target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
    target.style1V = Utils.findRequiredView(source, R.id.style1, "field 'style1V'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picSlideItemV = null;
    target.dot1V = null;
    target.dot2V = null;
    target.ultraViewPager = null;
    target.titleV = null;
    target.style1V = null;

    this.target = null;
  }
}
