/*
 * Binds the apply screen's content and tip views to the activity's fields and routes debounced
 * taps on the send button to onClick. Only the send button's view is retained, because it is the
 * one whose listener unbind must clear.
 */
package net.duohuo.magappx.chat.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class GroupAddApplyActivity_ViewBinding<T extends GroupAddApplyActivity> implements Unbinder {
  protected T target;

  private View view2131559574;

  @UiThread
  public GroupAddApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.contentV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentV'", EditText.class);
    target.tipsV = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tipsV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_apply, "method 'onClick'");
    view2131559574 = view;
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
    // A null target means this binding was already unbound, so a second call throws instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentV = null;
    target.tipsV = null;

    view2131559574.setOnClickListener(null);
    view2131559574 = null;

    this.target = null;
  }
}
