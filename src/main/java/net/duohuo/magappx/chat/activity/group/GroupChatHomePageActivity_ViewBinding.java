/*
 * Wires the views of GroupChatHomePageActivity. The constructor fills three view fields from the
 * inflated source and sends clicks on the apply button to the activity's onClick. unbind reverses
 * this by clearing the fields and the listener. It may be called only once.
 */
package net.duohuo.magappx.chat.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * The type parameter lets the binding serve subclasses of the activity as well.
 */
public class GroupChatHomePageActivity_ViewBinding<T extends GroupChatHomePageActivity> implements Unbinder {
  protected T target;

  private View applyAddGroupView;

  @UiThread
  public GroupChatHomePageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or has the wrong view
    // type. The description string is used in that error message.
    target.groupHeadV = Utils.findRequiredViewAsType(source, R.id.group_head, "field 'groupHeadV'", FrescoImageView.class);
    target.groupNameV = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupNameV'", TextView.class);
    target.groupDesV = Utils.findRequiredViewAsType(source, R.id.group_des, "field 'groupDesV'", TextView.class);
    // The apply button is not stored on the activity, only here, so that unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.apply_add_group, "method 'onClick'");
    applyAddGroupView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, which keeps checkApplyed from sending
    // duplicate requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupHeadV = null;
    target.groupNameV = null;
    target.groupDesV = null;

    // Detaching the listener drops the button's reference to the activity through the anonymous
    // listener.
    applyAddGroupView.setOnClickListener(null);
    applyAddGroupView = null;

    this.target = null;
  }
}
