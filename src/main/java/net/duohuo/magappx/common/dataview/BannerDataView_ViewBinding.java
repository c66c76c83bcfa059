/*
 * Binds a BannerDataView target's image view from its layout and attaches a debouncing listener on
 * it that calls the target's picClick. unbind nulls the field, detaches the listener and clears
 * the target, and a second call throws.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class BannerDataView_ViewBinding<T extends BannerDataView> implements Unbinder {
  protected T target;

  private View view2131559022;

  @UiThread
  public BannerDataView_ViewBinding(final T target, View source){
    this.target = target;

    // One lookup of R.id.pic fills frescoImageView and supplies the view for the click listener; a
    // missing id or wrong view class throws here.
    View view = Utils.findRequiredView(source, R.id.pic, "field 'frescoImageView' and method 'picClick'");
    target.frescoImageView = Utils.castView(view, R.id.pic, "field 'frescoImageView'", FrescoImageView.class);
    view2131559022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.frescoImageView = null;

    // Detaching the listener drops the anonymous class, which holds the target, from the image
    // view.
    view2131559022.setOnClickListener(null);
    view2131559022 = null;

    this.target = null;
  }
}
