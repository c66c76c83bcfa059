/*
 * Binds `MakeFriendBoxDataView`'s four views and sends clicks on the greet view to `onGreet`,
 * passing the clicked view along. The title id resolves through the imported `net.duohuo.core.R`,
 * while the other ids name `net.duohuo.magapp.R` in full, matching the annotations on the data
 * view. `unbind` clears the fields and the greet listener and must run only once.
 */
package net.duohuo.magappx.main.user.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class MakeFriendBoxDataView_ViewBinding<T extends MakeFriendBoxDataView> implements Unbinder {
  protected T target;

  /**
   * Holds the greet view so `unbind` can detach its listener.
   */
  private View view2131559616;

  @UiThread
  public MakeFriendBoxDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This lookup uses the core R imported above; a title id missing from the layout throws here.
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.open_making_friends, "field 'desV'", TextView.class);
    target.charmV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.charm_vlaue, "field 'charmV'", TextView.class);
    target.headV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.head, "field 'headV'", FrescoImageView.class);
    // Greet has no field on the target; the view is found only to attach the click handler.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.greet, "method 'onGreet'");
    view2131559616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, matching the `onGreet(View)` signature.
        target.onGreet(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling `unbind` twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleV = null;
    target.desV = null;
    target.charmV = null;
    target.headV = null;

    // Removing the listener stops the greet view from holding the target.
    view2131559616.setOnClickListener(null);
    view2131559616 = null;

    this.target = null;
  }
}
