/*
 * Binds a ShowDetailActivity's views and colours to its fields and wires debounced click handlers
 * that forward taps to the activity's methods. The constructor looks up each view by id inside the
 * given source view. It keeps every view that gets a listener in a private field, then resolves
 * three colours from the source context. unbind reverses this: it nulls the target's view fields,
 * detaches the five listeners and drops the target, so it can succeed only once per binding.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

/**
 * The target is held only between construction and unbind. The five private View fields exist so
 * unbind can detach listeners, including from comment_view and comment, which have no field on the
 * target.
 */
public class ShowDetailActivity_ViewBinding<T extends ShowDetailActivity> implements Unbinder {
  protected T target;

  private View iconsView;

  private View attentionView;

  private View naviTitleView;

  private View commentLocationView;

  private View commentView;

  /**
   * Each findRequired call throws if the id is absent from source; the quoted description is what
   * that error names. Binding therefore fails fast on a layout without any of these ids.
   */
  @UiThread
  public ShowDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    // icons and navi_title both call the no-argument target.onClick(), so the activity cannot tell
    // which of the two was tapped.
    view = Utils.findRequiredView(source, R.id.icons, "field 'icons' and method 'onClick'");
    target.icons = Utils.castView(view, R.id.icons, "field 'icons'", FrescoImageView.class);
    iconsView = view;
    // Butter Knife's DebouncingOnClickListener ignores further taps until the current one has been
    // dispatched, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.textBack = Utils.findRequiredViewAsType(source, R.id.navi_back_text, "field 'textBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.attention, "field 'textAttention' and method 'attionV'");
    target.textAttention = Utils.castView(view, R.id.attention, "field 'textAttention'", TextView.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // attention is the only handler that passes the tapped view on to the activity.
        target.attionV(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navi_title, "field 'naviTitle' and method 'onClick'");
    target.naviTitle = Utils.castView(view, R.id.navi_title, "field 'naviTitle'", TextView.class);
    naviTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.iconNaviBack = Utils.findRequiredViewAsType(source, R.id.icon_navi_back, "field 'iconNaviBack'", ImageView.class);
    // manageV is bound as a plain View with no cast, so any widget type under that id is accepted.
    target.manageV = Utils.findRequiredView(source, R.id.manage, "field 'manageV'");
    // comment_view and comment are looked up only to attach listeners; no target field receives
    // them.
    view = Utils.findRequiredView(source, R.id.comment_view, "method 'commentLocation'");
    commentLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "method 'commentClick'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick();
      }
    });
    // The colours are resolved against the source context's theme and copied into int fields once,
    // at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.white = Utils.getColor(res, theme, R.color.white);
    target.link = Utils.getColor(res, theme, R.color.link);
    target.navigatorBg = Utils.getColor(res, theme, R.color.navigator_bg);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes unbind single-use. The last step clears target, so a second call throws
    // here instead of dereferencing nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.icons = null;
    target.headTag = null;
    target.textBack = null;
    target.textAttention = null;
    target.naviTitle = null;
    target.iconNaviBack = null;
    target.manageV = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reach it after unbind.
    iconsView.setOnClickListener(null);
    iconsView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    naviTitleView.setOnClickListener(null);
    naviTitleView = null;
    commentLocationView.setOnClickListener(null);
    commentLocationView = null;
    commentView.setOnClickListener(null);
    commentView = null;

    this.target = null;
  }
}
