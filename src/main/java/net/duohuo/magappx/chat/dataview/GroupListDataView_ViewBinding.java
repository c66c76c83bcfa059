/*
 * Assigns GroupListDataView's avatar, name and row layout from the source, and attaches a
 * debouncing listener to the row layout that calls onclick. The clicked view is also kept in its
 * own field, so unbind can remove the listener after the target fields are set to null. A missing
 * id or a wrong widget class fails the constructor with an exception naming the field.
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

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.magapp.R;

/**
 * Binds GroupListDataView's fields and routes group_list_layout clicks to onclick().
 */
public class GroupListDataView_ViewBinding<T extends GroupListDataView> implements Unbinder {
  protected T target;

  private View view2131558636;

  @UiThread
  public GroupListDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.groupAvatar = Utils.findRequiredViewAsType(source, R.id.group_avatar, "field 'groupAvatar'", SimpleDraweeView.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    // The row layout is both a bound field and the click source, so it is looked up untyped first
    // and then cast.
    view = Utils.findRequiredView(source, R.id.group_list_layout, "field 'groupListLayout' and method 'onclick'");
    target.groupListLayout = Utils.castView(view, R.id.group_list_layout, "field 'groupListLayout'", LinearLayout.class);
    // Kept apart from target.groupListLayout, which unbind clears before it removes the listener.
    view2131558636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupAvatar = null;
    target.groupName = null;
    target.groupListLayout = null;

    // Detaches the listener so the row no longer calls onclick on the target after unbind.
    view2131558636.setOnClickListener(null);
    view2131558636 = null;

    this.target = null;
  }
}
