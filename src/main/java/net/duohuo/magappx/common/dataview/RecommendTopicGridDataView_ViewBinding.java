/*
 * Wires a RecommendTopicGridDataView to the views under a given root. It attaches click handlers
 * that forward taps on the three topic labels to topicClick and taps on the more button to
 * topicMoreClick. It also fills the target's topicVs and topicImgVs arrays in slot order. It keeps
 * the clicked views so that unbind can detach their listeners and clear the target's arrays, and a
 * binding can be unbound only once.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class RecommendTopicGridDataView_ViewBinding<T extends RecommendTopicGridDataView> implements Unbinder {
  protected T target;

  private View topic1View;

  private View topic2View;

  private View topic3View;

  private View topicMoreView;

  /**
   * Every lookup is required, so a layout missing any of these ids fails here rather than later on
   * a null view.
   */
  @UiThread
  public RecommendTopicGridDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.topic1, "method 'topicClick'");
    topic1View = view;
    // The debouncing listener drops a repeat click that arrives right after one that was already
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topicClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic2, "method 'topicClick'");
    topic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topicClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic3, "method 'topicClick'");
    topic3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topicClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_more, "method 'topicMoreClick'");
    topicMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topicMoreClick();
      }
    });

    // The same topic1 to topic3 views that received click listeners are stored again as the label
    // array, in that order, so label index i matches image index i in topicImgVs.
    target.topicVs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.topic1, "field 'topicVs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.topic2, "field 'topicVs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.topic3, "field 'topicVs'", TextView.class));
    target.topicImgVs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.topic1_img, "field 'topicImgVs'", FrescoImageView.class),
        Utils.findRequiredViewAsType(source, R.id.topic2_img, "field 'topicImgVs'", FrescoImageView.class),
        Utils.findRequiredViewAsType(source, R.id.topic3_img, "field 'topicImgVs'", FrescoImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end of unbind, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topicVs = null;
    target.topicImgVs = null;

    // Removing the listeners stops these views from calling back into the target once it is
    // unbound.
    topic1View.setOnClickListener(null);
    topic1View = null;
    topic2View.setOnClickListener(null);
    topic2View = null;
    topic3View.setOnClickListener(null);
    topic3View = null;
    topicMoreView.setOnClickListener(null);
    topicMoreView = null;

    this.target = null;
  }
}
