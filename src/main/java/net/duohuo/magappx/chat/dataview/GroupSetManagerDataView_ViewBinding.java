/*
 * Links the manager row layout to a GroupSetManagerDataView's fields and routes clicks on cancel
 * and memberlayout to cancelClick and layoutClick. The constructor resolves each view by id from
 * source. It keeps the two clickable views so that unbind can detach their listeners before it
 * nulls the target's fields and its own target. A second unbind throws IllegalStateException.
 */
package net.duohuo.magappx.chat.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class GroupSetManagerDataView_ViewBinding<T extends GroupSetManagerDataView> implements Unbinder {
  protected T target;

  private View view2131558596;

  private View view2131559789;

  @UiThread
  public GroupSetManagerDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookups throw at bind time if the layout lacks an id or holds a view of the wrong type.
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    // cancel is needed twice, as the cancelV field and as a click source, so it is found once and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelV' and method 'cancelClick'");
    target.cancelV = Utils.castView(view, R.id.cancel, "field 'cancelV'", TextView.class);
    view2131558596 = view;
    // The debouncing listener filters quick repeat taps. The clicked view is dropped because
    // cancelClick takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    target.swipeMenuLayoutV = Utils.findRequiredViewAsType(source, R.id.swipe_menu_layout, "field 'swipeMenuLayoutV'", SwipeMenuLayout.class);
    // memberlayout has no matching field. It is looked up only to carry the layoutClick listener.
    view = Utils.findRequiredView(source, R.id.memberlayout, "method 'layoutClick'");
    view2131559789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated call because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headV = null;
    target.headTag = null;
    target.nameV = null;
    target.cancelV = null;
    target.swipeMenuLayoutV = null;

    // Clearing listeners releases the anonymous classes that hold a reference to target.
    view2131558596.setOnClickListener(null);
    view2131558596 = null;
    view2131559789.setOnClickListener(null);
    view2131559789 = null;

    this.target = null;
  }
}
