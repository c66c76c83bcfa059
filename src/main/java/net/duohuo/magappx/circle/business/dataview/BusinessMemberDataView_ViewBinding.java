/*
 * Wires BusinessMemberDataView to its row layout. The constructor looks up each annotated view by
 * id in source and assigns it to the target's fields. It also attaches debounced click listeners
 * that call setAdminClick, memberClick and deleteClick. The three clickable views are kept in
 * private fields so unbind can detach their listeners later. unbind clears every target field,
 * listener and the target itself, so it may run once; a second call throws IllegalStateException.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class BusinessMemberDataView_ViewBinding<T extends BusinessMemberDataView> implements Unbinder {
  protected T target;

  private View view2131559110;

  private View view2131559111;

  private View view2131559112;

  @UiThread
  public BusinessMemberDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is missing from source or the view has a
    // different type, so the row layout must contain every bound id with the expected class.
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'nameV'", TextView.class);
    target.sexV = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sexV'", ImageView.class);
    target.swipeMenuLayoutV = Utils.findRequiredViewAsType(source, R.id.swipe_menu_layout, "field 'swipeMenuLayoutV'", SwipeMenuLayout.class);
    // setAdmin is both the setAdminV field and a click target. It is found once as a plain View,
    // kept for its listener, then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.setAdmin, "field 'setAdminV' and method 'setAdminClick'");
    target.setAdminV = Utils.castView(view, R.id.setAdmin, "field 'setAdminV'", TextView.class);
    view2131559111 = view;
    // The debouncing listener ignores clicks that arrive in quick succession after one it has
    // handled, so a fast double tap triggers one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAdminClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_member, "field 'itemV' and method 'memberClick'");
    target.itemV = view;
    view2131559110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // memberClick is the only handler that takes the clicked view, which it needs for its
        // touch alpha effect.
        target.memberClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDeleteV' and method 'deleteClick'");
    target.btnDeleteV = view;
    view2131559112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headV = null;
    target.headTag = null;
    target.nameV = null;
    target.sexV = null;
    target.swipeMenuLayoutV = null;
    target.setAdminV = null;
    target.itemV = null;
    target.btnDeleteV = null;

    // Listeners are removed through the stored views, because the target's fields were already set
    // to null above.
    view2131559111.setOnClickListener(null);
    view2131559111 = null;
    view2131559110.setOnClickListener(null);
    view2131559110 = null;
    view2131559112.setOnClickListener(null);
    view2131559112 = null;

    this.target = null;
  }
}
