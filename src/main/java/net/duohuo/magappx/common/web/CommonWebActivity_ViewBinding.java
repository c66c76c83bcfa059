/*
 * Adds the swipe_refresh view on top of the base colour binding: the colours come from the
 * source's context, then the view is looked up in source.
 */
package net.duohuo.magappx.common.web;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CommonWebActivity_ViewBinding<T extends CommonWebActivity> extends BaseWebActivity_ViewBinding<T> {
  @UiThread
  public CommonWebActivity_ViewBinding(T target, View source) {
    super(target, source.getContext());

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind nulls this.target; a second unbind throws there before the view
    // field is touched.
    T target = this.target;

    super.unbind();

    target.swipeRefreshLayout = null;
  }
}
