/*
 * Binds GroupManageAcitivity's toggle field. Clicks on the toggle, update and manage views are
 * routed to applyToggleClick, updateGroupInforClick and setManagerClick, each getting the clicked
 * view. Every listener debounces clicks. The three views are stored so unbind can detach their
 * listeners and release the target.
 */
package net.duohuo.magappx.chat.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class GroupManageAcitivity_ViewBinding<T extends GroupManageAcitivity> implements Unbinder {
  protected T target;

  private View view2131558757;

  private View view2131558758;

  private View view2131558759;

  @UiThread
  public GroupManageAcitivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The toggle is looked up once and used both as the bound field and as a click source.
    view = Utils.findRequiredView(source, R.id.apply_toggle, "field 'applyToggleV' and method 'applyToggleClick'");
    target.applyToggleV = Utils.castView(view, R.id.apply_toggle, "field 'applyToggleV'", ToggleButton.class);
    view2131558757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyToggleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update, "method 'updateGroupInforClick'");
    view2131558758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateGroupInforClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage, "method 'setManagerClick'");
    view2131558759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setManagerClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the toggle is a bound field; the update and manage views are held just for their
    // listeners.
    target.applyToggleV = null;

    view2131558757.setOnClickListener(null);
    view2131558757 = null;
    view2131558758.setOnClickListener(null);
    view2131558758 = null;
    view2131558759.setOnClickListener(null);
    view2131558759 = null;

    this.target = null;
  }
}
