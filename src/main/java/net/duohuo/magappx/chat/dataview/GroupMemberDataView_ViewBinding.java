/*
 * Connects the views of a group member row to a GroupMemberDataView's fields and routes three
 * kinds of click to it, then undoes all of that on unbind. The constructor looks up each view by
 * resource id in the source view and stores it in the target. It keeps the three clickable views
 * in private fields so that unbind can detach their listeners. Clicks on panel_addBlack, remove
 * and item are forwarded to the target's forbidClick, removedClick and onclick. The constructor
 * must run before unbind, and unbind can succeed only once.
 */
package net.duohuo.magappx.chat.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class GroupMemberDataView_ViewBinding<T extends GroupMemberDataView> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value is how unbind detects a second call.
   */
  protected T target;

  /**
   * Clickable views are kept only so that unbind can clear their listeners. Views that are only
   * bound need no such field.
   */
  private View view2131559036;

  private View view2131559436;

  private View view2131559027;

  @UiThread
  public GroupMemberDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id or holds a view of another type, so a
    // layout mismatch fails here instead of becoming a null later.
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    // This view is both a field and a click source. It is fetched once untyped, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.panel_addBlack, "field 'panelAddBlack' and method 'forbidClick'");
    target.panelAddBlack = Utils.castView(view, R.id.panel_addBlack, "field 'panelAddBlack'", TextView.class);
    view2131559036 = view;
    // The debouncing listener filters rapid repeat clicks before doClick, which passes the clicked
    // view on to forbidClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forbidClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remove, "field 'removeV' and method 'removedClick'");
    target.removeV = Utils.castView(view, R.id.remove, "field 'removeV'", TextView.class);
    view2131559436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removedClick(p0);
      }
    });
    target.swipeMenuLayoutV = Utils.findRequiredViewAsType(source, R.id.swipe_menu_layout, "field 'swipeMenuLayoutV'", SwipeMenuLayout.class);
    target.levelV = Utils.findRequiredViewAsType(source, R.id.level, "field 'levelV'", SimpleDraweeView.class);
    target.medalV = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medalV'", SimpleDraweeView.class);
    // The item view has no field on the target. It is found only to attach onclick, which takes no
    // argument, so p0 is not passed on.
    view = Utils.findRequiredView(source, R.id.item, "method 'onclick'");
    view2131559027 = view;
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
    // A second unbind finds target null and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headV = null;
    target.headTag = null;
    target.nameV = null;
    target.panelAddBlack = null;
    target.removeV = null;
    target.swipeMenuLayoutV = null;
    target.levelV = null;
    target.medalV = null;

    // Listeners are detached before the references are dropped, so the views stop holding
    // anonymous listeners that capture target.
    view2131559036.setOnClickListener(null);
    view2131559036 = null;
    view2131559436.setOnClickListener(null);
    view2131559436 = null;
    view2131559027.setOnClickListener(null);
    view2131559027 = null;

    this.target = null;
  }
}
