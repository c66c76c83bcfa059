/*
 * Binds the close text and swipe-refresh layout of MallWebActivity on top of the base web activity
 * binding, with ButterKnife failing when either view is missing or of the wrong type; unbind
 * releases the base binding first and then nulls both fields.
 */
package net.duohuo.magappx.common.web;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class MallWebActivity_ViewBinding<T extends MallWebActivity> extends BaseWebActivity_ViewBinding<T> {
  @UiThread
  public MallWebActivity_ViewBinding(T target, View source) {
    super(target, source.getContext());

    target.naviCloseText = Utils.findRequiredViewAsType(source, R.id.navi_close_text, "field 'naviCloseText'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.naviCloseText = null;
    target.swipeRefreshLayout = null;
  }
}
