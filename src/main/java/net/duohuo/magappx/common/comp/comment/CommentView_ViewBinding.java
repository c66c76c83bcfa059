/*
 * Attaches a debouncing click listener to picuploadlayout that calls the target's
 * picupLoadLayoutCilck. The view is kept so unbind can detach it. The lookup throws if the id is
 * missing under source.
 */
package net.duohuo.magappx.common.comp.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CommentView_ViewBinding<T extends CommentView> implements Unbinder {
  protected T target;

  private View view2131558709;

  @UiThread
  public CommentView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.picuploadlayout, "method 'picupLoadLayoutCilck'");
    view2131558709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picupLoadLayoutCilck(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a second call throws. The listener is removed
    // before the reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131558709.setOnClickListener(null);
    view2131558709 = null;

    this.target = null;
  }
}
