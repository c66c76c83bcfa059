/*
 * Binds a FilterReViewHolder's name, pic and item fields to the views with those ids in its row
 * view, and fails with an exception if a required view is missing or has the wrong type. unbind
 * clears those fields and the stored target.
 */
package net.duohuo.magappx.main.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ShortPopWindow$FilterReViewHolder_ViewBinding<T extends ShortPopWindow.FilterReViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShortPopWindow$FilterReViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.itemV = Utils.findRequiredView(source, R.id.item, "field 'itemV'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameV = null;
    target.picV = null;
    target.itemV = null;

    this.target = null;
  }
}
