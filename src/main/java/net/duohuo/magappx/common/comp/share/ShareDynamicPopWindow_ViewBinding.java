/*
 * Binds a ShareDynamicPopWindow's views to its fields and its cancel handler in the ButterKnife
 * pattern. The constructor looks up two RecyclerViews and two clickable views in source, and
 * unbind() releases them all. Both the top area and the cancel view call target.cancelClick()
 * through a DebouncingOnClickListener, which drops rapid repeat clicks. unbind() may run only
 * once, because it clears target and a second call throws.
 */
package net.duohuo.magappx.common.comp.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShareDynamicPopWindow_ViewBinding<T extends ShareDynamicPopWindow> implements Unbinder {
  protected T target;

  private View view2131558481;

  private View view2131558596;

  @UiThread
  public ShareDynamicPopWindow_ViewBinding(final T target, View source) {
    this.target = target;

    target.shareplatRecyclerView = Utils.findRequiredViewAsType(source, R.id.shareplat_recyclerview, "field 'shareplatRecyclerView'", RecyclerView.class);
    target.shareotherRecyclerview = Utils.findRequiredViewAsType(source, R.id.shareother_recyclerview, "field 'shareotherRecyclerview'", RecyclerView.class);
    // findRequiredView throws when the id is absent from source, so the inflated layout must
    // contain both R.id.top and R.id.cancel.
    view2131558481 = Utils.findRequiredView(source, R.id.top, "method 'cancelClick'");
    view2131558481.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    view2131558596 = Utils.findRequiredView(source, R.id.cancel, "method 'cancelClick'");
    view2131558596.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shareplatRecyclerView = null;
    target.shareotherRecyclerview = null;

    view2131558481.setOnClickListener(null);
    view2131558481 = null;
    view2131558596.setOnClickListener(null);
    view2131558596 = null;

    this.target = null;
  }
}
