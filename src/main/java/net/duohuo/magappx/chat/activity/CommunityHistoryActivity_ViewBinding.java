/*
 * Connects CommunityHistoryActivity's list and refresh-layout fields to views in an inflated
 * layout, and detaches them again. The constructor runs on the UI thread before the fields are
 * used, and unbind undoes the binding exactly once.
 */
package net.duohuo.magappx.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

/**
 * Binds the history list and its pull-to-refresh layout.
 */
public class CommunityHistoryActivity_ViewBinding<T extends CommunityHistoryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CommunityHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws, naming the field, if the id is missing or the
    // view has another type, so a layout change fails here rather than as a later null.
    target.chatMainRecyclerView = Utils.findRequiredViewAsType(source, R.id.chat_main_recyclerView, "field 'chatMainRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chatMainRecyclerView = null;
    target.swipeRefreshLayout = null;

    this.target = null;
  }
}
