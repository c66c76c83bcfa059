/*
 * Attaches a ShowTopicHeadDataView to its layout. The constructor finds each required view by id
 * in source, checks its type, stores it on the target, and routes clicks on the open view to
 * openClick. unbind clears the fields and the listener and empties target, so calling it twice
 * throws IllegalStateException.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class ShowTopicHeadDataView_ViewBinding<T extends ShowTopicHeadDataView> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the open view's listener.
   */
  private View view2131559859;

  @UiThread
  public ShowTopicHeadDataView_ViewBinding(final T target, View source) {
    this.target = target;

    // Ids come from two R classes: icon and info use the imported core R, while the rest use the
    // fully qualified app R. Each view must exist in source under the id its line uses, or the
    // lookup throws.
    target.iconV = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'nameV'", TextView.class);
    target.infoV = Utils.findRequiredViewAsType(source, R.id.info, "field 'infoV'", TextView.class);
    target.picV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic, "field 'picV'", FrescoImageView.class);
    target.desV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.des, "field 'desV'", TextView.class);
    View view;
    // Looked up once for both the openV field and the click handler, then cast to TextView.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.open, "field 'openV' and method 'openClick'");
    target.openV = Utils.castView(view, net.duohuo.magapp.R.id.open, "field 'openV'", TextView.class);
    view2131559859 = view;
    // Debouncing keeps a rapid double tap from reaching openClick twice and flipping the state
    // back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openClick();
      }
    });
    target.createTimeV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.create_time, "field 'createTimeV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconV = null;
    target.nameV = null;
    target.infoV = null;
    target.picV = null;
    target.desV = null;
    target.openV = null;
    target.createTimeV = null;

    // The listener is removed before the reference is dropped, so the view stops pointing at the
    // target.
    view2131559859.setOnClickListener(null);
    view2131559859 = null;

    this.target = null;
  }
}
