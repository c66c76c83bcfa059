/*
 * Binds ForumTabHeadView to its header layout. The constructor finds the three menu layouts and
 * the filter box and attaches debounced click listeners that call allClick, forumClassifyClick,
 * forumOrderClick and filterBoxClick. It also finds the label text views and the empty view, and
 * resolves the two colors from the source view's context and theme. The four clickable views are
 * stored privately so unbind can detach their listeners. unbind then clears the target's view
 * fields and the target itself, and throws IllegalStateException on a second call. The color ints
 * are plain values, so unbind does not touch them.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ForumTabHeadView_ViewBinding<T extends ForumTabHeadView> implements Unbinder {
  protected T target;

  private View view2131558488;

  private View view2131559176;

  private View view2131559181;

  private View view2131559179;

  @UiThread
  public ForumTabHeadView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each clickable layout is found once as a View, kept for its listener, and cast to
    // LinearLayout for the target field. A view of another type under that id fails here.
    view = Utils.findRequiredView(source, R.id.all, "field 'allV' and method 'allClick'");
    target.allV = Utils.castView(view, R.id.all, "field 'allV'", LinearLayout.class);
    view2131558488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // allClick is the only handler here that receives the clicked view.
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forumClassify, "field 'forumClassifyV' and method 'forumClassifyClick'");
    target.forumClassifyV = Utils.castView(view, R.id.forumClassify, "field 'forumClassifyV'", LinearLayout.class);
    view2131559176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forumClassifyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.forumOrder, "field 'forumOrderV' and method 'forumOrderClick'");
    target.forumOrderV = Utils.castView(view, R.id.forumOrder, "field 'forumOrderV'", LinearLayout.class);
    view2131559181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forumOrderClick();
      }
    });
    target.allTv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'allTv'", TextView.class);
    target.classifyTv = Utils.findRequiredViewAsType(source, R.id.classifyTv, "field 'classifyTv'", TextView.class);
    target.orderTv = Utils.findRequiredViewAsType(source, R.id.orderTv, "field 'orderTv'", TextView.class);
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.selectTv, "field 'selectTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.filterBox, "field 'filterBox' and method 'filterBoxClick'");
    target.filterBox = Utils.castView(view, R.id.filterBox, "field 'filterBox'", LinearLayout.class);
    view2131559179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterBoxClick();
      }
    });
    target.emptyV = Utils.findRequiredView(source, R.id.empty, "field 'emptyV'");

    // Colors are resolved with the source view's own resources and theme, so a themed color
    // resource takes that context's theme values.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.greyLight = Utils.getColor(res, theme, R.color.grey_light);
    target.link = Utils.getColor(res, theme, R.color.link);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.allV = null;
    target.forumClassifyV = null;
    target.forumOrderV = null;
    target.allTv = null;
    target.classifyTv = null;
    target.orderTv = null;
    target.selectTv = null;
    target.filterBox = null;
    target.emptyV = null;

    // Listeners are detached through the stored views, since the matching target fields were
    // already set to null above.
    view2131558488.setOnClickListener(null);
    view2131558488 = null;
    view2131559176.setOnClickListener(null);
    view2131559176 = null;
    view2131559181.setOnClickListener(null);
    view2131559181 = null;
    view2131559179.setOnClickListener(null);
    view2131559179 = null;

    this.target = null;
  }
}
