/*
 * Binds IndexTabActivity's views in the ButterKnife style. The constructor finds the views in
 * source, assigns them to the target's fields and attaches click listeners that call the target's
 * methods. It also reads the navigator_bg colour. unbind clears those fields, detaches the
 * listeners and drops the target; a second call throws.
 */
package net.duohuo.magappx.main;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class IndexTabActivity_ViewBinding<T extends IndexTabActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View slideBarView;

  private View circlePostView;

  private View sharePostView;

  @UiThread
  public IndexTabActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // An optional lookup: the field is null when the layout lacks this id, whereas
    // findRequiredView throws.
    target.slideBarUserHead = Utils.findOptionalViewAsType(source, R.id.slide_bar_user_head, "field 'slideBarUserHead'", FrescoImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.slide_bar, "field 'slideBar' and method 'headClick'");
    target.slideBar = Utils.castView(view, R.id.slide_bar, "field 'slideBar'", LinearLayout.class);
    slideBarView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling headClick with the
    // tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_post, "field 'circlePostV' and method 'circlePostClick'");
    target.circlePostV = Utils.castView(view, R.id.circle_post, "field 'circlePostV'", ImageView.class);
    circlePostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.circlePostClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_post, "field 'sharepostV' and method 'setAction'");
    target.sharepostV = Utils.castView(view, R.id.share_post, "field 'sharepostV'", ImageView.class);
    sharePostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // setAction takes no argument, so the tapped view is dropped.
        target.setAction();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // The colour is resolved with the context's theme, then stored as an int on the target.
    target.navigator_bg = Utils.getColor(res, theme, R.color.navigator_bg);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, because target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.slideBarUserHead = null;
    target.slideBar = null;
    target.circlePostV = null;
    target.sharepostV = null;

    slideBarView.setOnClickListener(null);
    slideBarView = null;
    circlePostView.setOnClickListener(null);
    circlePostView = null;
    sharePostView.setOnClickListener(null);
    sharePostView = null;

    this.target = null;
  }
}
