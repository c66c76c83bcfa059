/*
 * Connects ShowIndexListHeadDataView's fields to views in a source layout and sets click listeners
 * on topic_more and to_hot. unbind removes both listeners and nulls every field. to_hot is bound
 * only as a click source with no field, which is why its lookup message names just the method. A
 * lookup fails for any listed id absent from the layout, and a second unbind throws.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ShowIndexListHeadDataView_ViewBinding<T extends ShowIndexListHeadDataView> implements Unbinder {
  protected T target;

  private View view2131559786;

  private View view2131560129;

  @UiThread
  public ShowIndexListHeadDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topicTopLineV = Utils.findRequiredView(source, R.id.topic_top_line, "field 'topicTopLineV'");
    // topic_more is stored as a plain View, so no cast is needed, and the tapped view is passed on
    // to topicMoreClick.
    view = Utils.findRequiredView(source, R.id.topic_more, "field 'topicMoreV' and method 'topicMoreClick'");
    target.topicMoreV = view;
    view2131559786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topicMoreClick(p0);
      }
    });
    target.topicBox = Utils.findRequiredViewAsType(source, R.id.topic_box, "field 'topicBox'", LinearLayout.class);
    target.recommentsLine = Utils.findRequiredViewAsType(source, R.id.recomments, "field 'recommentsLine'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.to_hot, "method 'toHot'");
    // Kept only so unbind can remove the to_hot listener.
    view2131560129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHot();
      }
    });
    // Both arrays keep id order, so topicsV[i] and topicsImgV[i] belong to the same topic and
    // match topics.get(i) in bindView.
    target.topicsV = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.topic1, "field 'topicsV'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.topic2, "field 'topicsV'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.topic3, "field 'topicsV'", TextView.class));
    target.topicsImgV = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.topic1_img, "field 'topicsImgV'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.topic2_img, "field 'topicsImgV'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.topic3_img, "field 'topicsImgV'", FrescoImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topicTopLineV = null;
    target.topicMoreV = null;
    target.topicBox = null;
    target.recommentsLine = null;
    target.layout = null;
    target.viewLine = null;
    target.topicsV = null;
    target.topicsImgV = null;

    // Removing the listeners drops their references to target, which the anonymous click classes
    // capture.
    view2131559786.setOnClickListener(null);
    view2131559786 = null;
    view2131560129.setOnClickListener(null);
    view2131560129 = null;

    this.target = null;
  }
}
