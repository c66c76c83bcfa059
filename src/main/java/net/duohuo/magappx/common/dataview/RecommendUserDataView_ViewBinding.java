/*
 * Finds the recyclerview in the source layout for mRecyclerview and resolves grey_light against
 * the context's theme into grey_light. unbind nulls the list and the target.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

/**
 * Binds the user list and the grey of the followed state onto RecommendUserDataView.
 */
public class RecommendUserDataView_ViewBinding<T extends RecommendUserDataView> implements Unbinder {
  protected T target;

  @UiThread
  public RecommendUserDataView_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing or the view is not a RecyclerView.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.grey_light = Utils.getColor(res, theme, R.color.grey_light);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // grey_light is an int and is left as it is; only the view reference is cleared.
    target.mRecyclerview = null;

    this.target = null;
  }
}
