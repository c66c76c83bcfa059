/*
 * Connects the picture viewer's pager, comment count, applaud count, content label and bottom bar
 * to the activity, and routes bottom-bar taps to bottomClick. It also reads two colours from the
 * current theme. unbind clears every view field and the listener, and may run only once per
 * binding.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.FixedViewPager;

public class LookPictureActivity_ViewBinding<T extends LookPictureActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can take back the click listener it set on the bottom view.
   */
  private View view2131558700;

  @UiThread
  public LookPictureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", FixedViewPager.class);
    target.commentV = Utils.findRequiredViewAsType(source, R.id.commentCount, "field 'commentV'", TextView.class);
    target.applaudV = Utils.findRequiredViewAsType(source, R.id.applaudCount, "field 'applaudV'", TextView.class);
    target.contentV = Utils.findRequiredViewAsType(source, R.id.picContent, "field 'contentV'", TextView.class);
    // The single bottom view serves both as bottomV and as the click source. The debouncing
    // listener drops a repeat tap that comes in before the last one is handled.
    view = Utils.findRequiredView(source, R.id.bottom, "field 'bottomV' and method 'bottomClick'");
    target.bottomV = view;
    view2131558700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomClick();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Colours are resolved against the source's theme; unlike the view fields, grey and white are
    // not cleared on unbind.
    target.grey = Utils.getColor(res, theme, R.color.viewfinder_mask);
    target.white = Utils.getColor(res, theme, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.commentV = null;
    target.applaudV = null;
    target.contentV = null;
    target.bottomV = null;

    // Removing the listener drops the anonymous listener's reference to the target, along with the
    // view.
    view2131558700.setOnClickListener(null);
    view2131558700 = null;

    this.target = null;
  }
}
