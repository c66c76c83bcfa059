/*
 * Fills a ReViewHolder's nameV and itemV from its row view by id, and fails if either view is
 * missing; unbind clears them and then the target, so a second unbind throws.
 */
package net.duohuo.magappx.main.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShortPopWindow$ReViewHolder_ViewBinding<T extends ShortPopWindow.ReViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShortPopWindow$ReViewHolder_ViewBinding(T target, View source) {
    // The holder is kept so that unbind can clear the fields of this same holder.
    this.target = target;

    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.itemV = Utils.findRequiredView(source, R.id.item, "field 'itemV'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameV = null;
    target.itemV = null;

    this.target = null;
  }
}
