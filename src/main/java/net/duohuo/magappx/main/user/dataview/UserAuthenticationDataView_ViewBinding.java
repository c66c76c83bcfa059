/*
 * Binds `UserAuthenticationDataView`'s five views and sends clicks on the change and item views to
 * `changeClick` and `itemClick`. It also resolves five color resources into the target's int
 * fields, using the source view's own resources and theme. The constructor must run on the UI
 * thread against the inflated layout. `unbind` nulls the view fields and detaches both listeners,
 * but leaves the color ints as they are. A second call throws.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class UserAuthenticationDataView_ViewBinding<T extends UserAuthenticationDataView> implements Unbinder {
  protected T target;

  /**
   * Holds the change view so `unbind` can remove its listener.
   */
  private View view2131560265;

  /**
   * Holds the item view for the same purpose.
   */
  private View view2131559027;

  @UiThread
  public UserAuthenticationDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.stateV = Utils.findRequiredViewAsType(source, R.id.state, "field 'stateV'", TextView.class);
    target.signV = Utils.findRequiredViewAsType(source, R.id.sign, "field 'signV'", TextView.class);
    // The change view both fills `changeV` and receives the click handler, so one lookup is cast
    // and wired.
    view = Utils.findRequiredView(source, R.id.change, "field 'changeV' and method 'changeClick'");
    target.changeV = Utils.castView(view, R.id.change, "field 'changeV'", TextView.class);
    view2131560265 = view;
    // Debounced, so a double tap on change sends at most one switch request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item, "method 'itemClick'");
    view2131559027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    // Colors are read through the source view's context theme, so themed color values resolve for
    // that screen.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.red = Utils.getColor(res, theme, R.color.red);
    target.blue = Utils.getColor(res, theme, R.color.blue);
    target.green = Utils.getColor(res, theme, R.color.green);
    target.yellow = Utils.getColor(res, theme, R.color.yellow);
    target.grey_light = Utils.getColor(res, theme, R.color.grey_light);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling `unbind` twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picV = null;
    target.nameV = null;
    target.stateV = null;
    target.signV = null;
    target.changeV = null;

    // Only the views are cleared; the int color fields keep their values.
    view2131560265.setOnClickListener(null);
    view2131560265 = null;
    view2131559027.setOnClickListener(null);
    view2131559027 = null;

    this.target = null;
  }
}
