/*
 * Connects a FroumDataView to the views of a layout that shows two items side by side. The
 * constructor looks up each required view in source by id. It fills the target's array fields with
 * one view per item and attaches click listeners that forward taps to the target's click methods.
 * The six clickable views are also kept in this binding so unbind can detach their listeners
 * later. unbind clears the target's fields and those listeners, then drops the target, so a second
 * unbind call throws.
 */
package net.duohuo.magappx.circle.forum.dataview;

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

public class FroumDataView_ViewBinding<T extends FroumDataView> implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind relies on that null to detect a repeated
   * call.
   */
  protected T target;

  /**
   * The clickable views are held here because five of the six are never stored on the target, and
   * unbind needs them to remove their listeners.
   */
  private View bigPicListTwoView;

  private View bigPicListView;

  private View headView;

  private View headTwoView;

  private View applaudboxView;

  private View applaudboxTwoView;

  @UiThread
  public FroumDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string only serves
    // to name the field and method in that error.
    view = Utils.findRequiredView(source, R.id.big_pic_list_two, "field 'bigPicListTwoV' and method 'itemTwoClick'");
    // Of the six clickable views, only this one is also exposed to the target as a field.
    target.bigPicListTwoV = view;
    bigPicListTwoView = view;
    // A debouncing listener is used so rapid repeated taps do not call itemTwoClick several times
    // in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemTwoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.big_pic_list, "method 'itemClick'");
    bigPicListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.headView, "method 'headClick'");
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.headView_two, "method 'headTwoClick'");
    headTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headTwoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.applaudbox, "method 'applaudboxClick'");
    applaudboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applaudboxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.applaudbox_two, "method 'applaudboxTwoClick'");
    applaudboxTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applaudboxTwoClick();
      }
    });
    // Each array holds the first item's view at index 0 and the second item's view at index 1, so
    // the target can pick views by item position; for example picVs[1] is the view with id
    // covermap_two.
    target.picVs = Utils.arrayOf(
      Utils.findRequiredViewAsType(source, R.id.covermap, "field 'picVs'", FrescoImageView.class), 
      Utils.findRequiredViewAsType(source, R.id.covermap_two, "field 'picVs'", FrescoImageView.class)
    );
    target.picNumberVs = Utils.arrayOf(
      Utils.findRequiredViewAsType(source, R.id.pic_number, "field 'picNumberVs'", TextView.class), 
      Utils.findRequiredViewAsType(source, R.id.pic_number_two, "field 'picNumberVs'", TextView.class)
    );
    target.headVs = Utils.arrayOf(
      Utils.findRequiredViewAsType(source, R.id.head, "field 'headVs'", FrescoImageView.class), 
      Utils.findRequiredViewAsType(source, R.id.head_two, "field 'headVs'", FrescoImageView.class)
    );
    target.userNameVs = Utils.arrayOf(
      Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameVs'", TextView.class), 
      Utils.findRequiredViewAsType(source, R.id.user_name_two, "field 'userNameVs'", TextView.class)
    );
    target.applaudiconVs = Utils.arrayOf(
      Utils.findRequiredViewAsType(source, R.id.applaudicon, "field 'applaudiconVs'", ImageView.class), 
      Utils.findRequiredViewAsType(source, R.id.applaudicon_two, "field 'applaudiconVs'", ImageView.class)
    );
    target.applaudsCountVs = Utils.arrayOf(
      Utils.findRequiredViewAsType(source, R.id.applauds_count, "field 'applaudsCountVs'", TextView.class), 
      Utils.findRequiredViewAsType(source, R.id.applauds_count_two, "field 'applaudsCountVs'", TextView.class)
    );
    // The ids here are des and des2 rather than a _two suffix, but the same rule holds: des2 goes
    // to index 1.
    target.des = Utils.arrayOf(
      Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class), 
      Utils.findRequiredViewAsType(source, R.id.des2, "field 'des'", TextView.class)
    );
    target.headTag = Utils.arrayOf(
      Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class), 
      Utils.findRequiredViewAsType(source, R.id.head_tag_two, "field 'headTag'", FrescoImageView.class)
    );
    // icon_play1 fills index 0 and icon_play2 fills index 1.
    target.iconPlays = Utils.arrayOf(
      Utils.findRequiredViewAsType(source, R.id.icon_play1, "field 'iconPlays'", ImageView.class), 
      Utils.findRequiredViewAsType(source, R.id.icon_play2, "field 'iconPlays'", ImageView.class)
    );
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding can be cleared only once; the target is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields stops the target from holding references to these views after
    // unbind.
    target.bigPicListTwoV = null;
    target.picVs = null;
    target.picNumberVs = null;
    target.headVs = null;
    target.userNameVs = null;
    target.applaudiconVs = null;
    target.applaudsCountVs = null;
    target.des = null;
    target.headTag = null;
    target.iconPlays = null;

    // Each anonymous listener captures the target, so removing it stops later taps from reaching
    // the target and drops that reference.
    bigPicListTwoView.setOnClickListener(null);
    bigPicListTwoView = null;
    bigPicListView.setOnClickListener(null);
    bigPicListView = null;
    headView.setOnClickListener(null);
    headView = null;
    headTwoView.setOnClickListener(null);
    headTwoView = null;
    applaudboxView.setOnClickListener(null);
    applaudboxView = null;
    applaudboxTwoView.setOnClickListener(null);
    applaudboxTwoView = null;

    // Cleared last, after all other cleanup, so any later unbind call fails the check above.
    this.target = null;
  }
}
