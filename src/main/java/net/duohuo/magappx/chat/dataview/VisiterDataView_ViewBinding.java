/*
 * Butter Knife binding for VisiterDataView. The constructor fills the six image and text fields,
 * binds the row's item layout, and attaches a debounced click listener that calls toUserHome.
 * unbind nulls every bound field, removes the listener and clears the target. Calling it a second
 * time throws IllegalStateException.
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

public class VisiterDataView_ViewBinding<T extends VisiterDataView> implements Unbinder {
  protected T target;

  /**
   * Holds the item layout so that unbind can detach its click listener after the target fields are
   * cleared.
   */
  private View view2131559208;

  @UiThread
  public VisiterDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent from the row layout or the view has the wrong type.
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.levelV = Utils.findRequiredViewAsType(source, R.id.level, "field 'levelV'", FrescoImageView.class);
    target.medalV = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medalV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.signV = Utils.findRequiredViewAsType(source, R.id.sign, "field 'signV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.itemlayout, "field 'itemlayout' and method 'toUserHome'");
    // itemlayout is declared as a plain View, so this view needs no cast.
    target.itemlayout = view;
    view2131559208 = view;
    // The debouncing listener ignores taps that come in quick succession, so one tap leads to a
    // single toUserHome call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUserHome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headV = null;
    target.headTag = null;
    target.levelV = null;
    target.medalV = null;
    target.nameV = null;
    target.signV = null;
    target.itemlayout = null;

    // Detaches the listener before the view reference is dropped.
    view2131559208.setOnClickListener(null);
    view2131559208 = null;

    this.target = null;
  }
}
