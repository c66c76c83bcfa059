/*
 * Fills the photo detail activity's pager and text fields and wires the bottom button to its
 * bottomClick method. It also resolves two colours into int fields. unbind clears the two view
 * fields and detaches the click listener, but leaves the colours as they are.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

/**
 * Binds the pager, the text, the bottom button and two colours of a UserPhotoDetailActivity.
 */
public class UserPhotoDetailActivity_ViewBinding<T extends UserPhotoDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener, because the activity has no field for this view.
   */
  private View bottomTvView;

  @UiThread
  public UserPhotoDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.contentV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom_tv, "method 'bottomClick'");
    bottomTvView = view;
    // The debouncing listener ignores clicks that follow another in quick succession, so a double
    // tap does not run bottomClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomClick();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Both colours are resolved once against the source context's theme when binding.
    target.grey = Utils.getColor(res, theme, R.color.viewfinder_mask);
    target.white = Utils.getColor(res, theme, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.contentV = null;

    // Detaching the listener drops its reference to target, so the view no longer reaches the
    // activity after unbind.
    bottomTvView.setOnClickListener(null);
    bottomTvView = null;

    this.target = null;
  }
}
