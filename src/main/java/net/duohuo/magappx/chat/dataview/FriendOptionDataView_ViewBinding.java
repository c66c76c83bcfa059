/*
 * Assigns FriendOptionDataView's two entries and two count views from the source, and attaches
 * debouncing click listeners that call onFansClick and onGroupClick. Each clicked view is kept in
 * its own field, so unbind can remove both listeners after the target fields are cleared.
 */
package net.duohuo.magappx.chat.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

/**
 * Binds FriendOptionDataView's fields and routes the fans and group clicks to onFansClick and
 * onGroupClick.
 */
public class FriendOptionDataView_ViewBinding<T extends FriendOptionDataView> implements Unbinder {
  protected T target;

  private View view2131558630;

  private View view2131558632;

  @UiThread
  public FriendOptionDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Uses findRequiredView and then castView, rather than a single typed lookup, because the
    // untyped view is also needed to hold the listener.
    view = Utils.findRequiredView(source, R.id.friend_fans, "field 'friendFans' and method 'onFansClick'");
    target.friendFans = Utils.castView(view, R.id.friend_fans, "field 'friendFans'", LinearLayout.class);
    // Kept so unbind can detach the listener after target.friendFans is nulled.
    view2131558630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFansClick();
      }
    });
    // Only the count views have no listener.
    target.friendFansTv = Utils.findRequiredViewAsType(source, R.id.friend_fans_tv, "field 'friendFansTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.friend_group, "field 'friendGroup' and method 'onGroupClick'");
    target.friendGroup = Utils.castView(view, R.id.friend_group, "field 'friendGroup'", LinearLayout.class);
    view2131558632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroupClick();
      }
    });
    target.friendGroupTv = Utils.findRequiredViewAsType(source, R.id.friend_group_tv, "field 'friendGroupTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.friendFans = null;
    target.friendFansTv = null;
    target.friendGroup = null;
    target.friendGroupTv = null;

    // Both listeners are removed, so neither entry calls back into the target after unbind.
    view2131558630.setOnClickListener(null);
    view2131558630 = null;
    view2131558632.setOnClickListener(null);
    view2131558632 = null;

    this.target = null;
  }
}
