/*
 * Connects ShowHotCommentDataView's comment box and header to views in a source layout and nulls
 * both fields in unbind; no click listeners are set. A missing id makes the lookup fail, and a
 * second unbind throws because target is already null.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShowHotCommentDataView_ViewBinding<T extends ShowHotCommentDataView> implements Unbinder {
  protected T target;

  @UiThread
  public ShowHotCommentDataView_ViewBinding(T target, View source) {
    this.target = target;

    target.commentBoxV = Utils.findRequiredViewAsType(source, R.id.comment_box, "field 'commentBoxV'", LinearLayout.class);
    target.commentNaviV = Utils.findRequiredViewAsType(source, R.id.comment_navi, "field 'commentNaviV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commentBoxV = null;
    target.commentNaviV = null;

    this.target = null;
  }
}
