/*
 * Connects a ShowRewardDataView to its layout. The constructor finds each required view by id in
 * source, stores it on the target, and routes clicks on reward_pay to the target's onClick. unbind
 * clears those fields, detaches the click listener and empties target, so a second call throws
 * IllegalStateException.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShowRewardDataView_ViewBinding<T extends ShowRewardDataView> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the reward_pay listener.
   */
  private View view2131560117;

  @UiThread
  public ShowRewardDataView_ViewBinding(final T target, View source) {
    this.target = target;

    target.rewardTips = Utils.findRequiredViewAsType(source, R.id.reward_tips, "field 'rewardTips'", TextView.class);
    View view;
    // Fetched once as a plain View because it backs both a field and the click handler; castView
    // then checks it is a TextView.
    view = Utils.findRequiredView(source, R.id.reward_pay, "field 'rewardPay' and method 'onClick'");
    target.rewardPay = Utils.castView(view, R.id.reward_pay, "field 'rewardPay'", TextView.class);
    view2131560117 = view;
    // Debouncing keeps rapid repeated taps from running onClick more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rewardLayout = Utils.findRequiredViewAsType(source, R.id.reward_layout, "field 'rewardLayout'", LinearLayout.class);
    target.rewardAllLayout = Utils.findRequiredViewAsType(source, R.id.reward_all_layout, "field 'rewardAllLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rewardTips = null;
    target.rewardPay = null;
    target.rewardLayout = null;
    target.rewardAllLayout = null;

    // Detaching the listener stops the button from referencing the target after unbind.
    view2131560117.setOnClickListener(null);
    view2131560117 = null;

    this.target = null;
  }
}
