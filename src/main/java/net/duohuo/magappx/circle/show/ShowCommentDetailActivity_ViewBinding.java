/*
 * Connects the comment detail screen's list, comment button and head image, routing comment taps
 * to commentClick. unbind clears the three fields and the listener, and succeeds only once.
 */
package net.duohuo.magappx.circle.show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ShowCommentDetailActivity_ViewBinding<T extends ShowCommentDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the listener it put on the comment view.
   */
  private View view2131558627;

  @UiThread
  public ShowCommentDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    view = Utils.findRequiredView(source, R.id.comment, "field 'commentV' and method 'commentClick'");
    // The one comment view is cast to TextView for commentV and also receives the click listener,
    // so that id must name a TextView.
    target.commentV = Utils.castView(view, R.id.comment, "field 'commentV'", TextView.class);
    view2131558627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick();
      }
    });
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.commentV = null;
    target.headV = null;

    // Without this, the listener would keep the target reachable through the view.
    view2131558627.setOnClickListener(null);
    view2131558627 = null;

    this.target = null;
  }
}
