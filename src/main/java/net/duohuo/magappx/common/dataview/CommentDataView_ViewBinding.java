/*
 * Wires a comment row through ButterKnife. The constructor looks up each view by id, stores it in
 * the row's fields, attaches click listeners that call the row's handlers, and resolves the two
 * colours against the context's theme. unbind nulls all of this, and the binding cannot be used
 * again afterwards. Construction must run on the UI thread, and the source layout must contain
 * every id looked up here.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

/**
 * Binds the comment row's views, its click handlers and its two colours onto CommentDataView;
 * unbind clears them again.
 */
public class CommentDataView_ViewBinding<T extends CommentDataView> implements Unbinder {
  /**
   * Null after unbind, so a second unbind sees the null and throws.
   */
  protected T target;

  /**
   * Each viewX field holds a clicked view only so that unbind can remove its listener. head_box
   * and reply_lzl_first have no field on the row, so these are their only references.
   */
  private View viewMore;

  private View viewApplaudsCount;

  private View viewApplaudsIcon;

  private View viewItem;

  private View viewReplyLzlBox;

  private View viewHeadBox;

  private View viewReplyLzlFirst;

  @UiThread
  public CommentDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw IllegalStateException, naming the field in the message, when
    // the id is absent from the layout or the view has another type.
    target.contentV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'moreV' and method 'onClick'");
    target.moreV = Utils.castView(view, R.id.more, "field 'moreV'", ImageView.class);
    viewMore = view;
    // The debouncing listener ignores further clicks, on this or any other debounced view, until
    // the current click's main-thread turn is over, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The count and the icon both lead to onZan, so tapping either one gives the same result.
    view = Utils.findRequiredView(source, R.id.applauds_count, "field 'applaudsCountV' and method 'onZan'");
    target.applaudsCountV = Utils.castView(view, R.id.applauds_count, "field 'applaudsCountV'", TextView.class);
    viewApplaudsCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZan();
      }
    });
    view = Utils.findRequiredView(source, R.id.applauds_icon, "field 'applaudsIconV' and method 'onZan'");
    target.applaudsIconV = Utils.castView(view, R.id.applauds_icon, "field 'applaudsIconV'", ImageView.class);
    viewApplaudsIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZan();
      }
    });
    target.timeV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.time, "field 'timeV'", TextView.class);
    // The whole row and its head box both call itemClick and pass along the tapped view.
    view = Utils.findRequiredView(source, R.id.item_view, "field 'itemV' and method 'itemClick'");
    target.itemV = view;
    viewItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.replyBoxV = Utils.findRequiredViewAsType(source, R.id.reply_box, "field 'replyBoxV'", LinearLayout.class);
    target.replyInfoV = Utils.findRequiredViewAsType(source, R.id.reply_info, "field 'replyInfoV'", TextView.class);
    target.replyContentV = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'replyContentV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reply_lzl_box, "field 'replyLzlBox' and method 'replyClick'");
    target.replyLzlBox = view;
    viewReplyLzlBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.head_box, "method 'itemClick'");
    viewHeadBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // reply_lzl_first gets the same replyClick as the box around it, and it is also the first
    // entry of replyLzLs below.
    view = Utils.findRequiredView(source, R.id.reply_lzl_first, "method 'replyClick'");
    viewReplyLzlFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replyClick();
      }
    });
    // Order matters here: index 0 is reply_lzl_first and index 1 is reply_lzl_second.
    target.replyLzLs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.reply_lzl_first, "field 'replyLzLs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.reply_lzl_second, "field 'replyLzLs'", TextView.class));

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Utils.getColor resolves the colour through the theme, so a themed colour resource gives the
    // current theme's value.
    target.grey = Utils.getColor(res, theme, R.color.grey_light);
    target.link = Utils.getColor(res, theme, R.color.link);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the view fields are nulled; grey and link are ints and keep their values.
    target.contentV = null;
    target.moreV = null;
    target.applaudsCountV = null;
    target.applaudsIconV = null;
    target.timeV = null;
    target.itemV = null;
    target.replyBoxV = null;
    target.replyInfoV = null;
    target.replyContentV = null;
    target.replyLzlBox = null;
    target.replyLzLs = null;

    // Removing the listeners stops a later click from calling into a row that has been unbound.
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewApplaudsCount.setOnClickListener(null);
    viewApplaudsCount = null;
    viewApplaudsIcon.setOnClickListener(null);
    viewApplaudsIcon = null;
    viewItem.setOnClickListener(null);
    viewItem = null;
    viewReplyLzlBox.setOnClickListener(null);
    viewReplyLzlBox = null;
    viewHeadBox.setOnClickListener(null);
    viewHeadBox = null;
    viewReplyLzlFirst.setOnClickListener(null);
    viewReplyLzlFirst = null;

    this.target = null;
  }
}
