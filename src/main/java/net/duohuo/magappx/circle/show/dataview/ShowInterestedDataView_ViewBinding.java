/*
 * Fills the text, recommendations line and layout fields of a ShowInterestedDataView from the
 * source view, each id required and cast to its type, and nulls them again in unbind.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShowInterestedDataView_ViewBinding<T extends ShowInterestedDataView> implements Unbinder {
  protected T target;

  @UiThread
  public ShowInterestedDataView_ViewBinding(T target, View source) {
    this.target = target;

    target.textInterested = Utils.findRequiredViewAsType(source, R.id.text_interested, "field 'textInterested'", TextView.class);
    target.recommentsLine = Utils.findRequiredViewAsType(source, R.id.recomments, "field 'recommentsLine'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that is already cleared, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textInterested = null;
    target.recommentsLine = null;
    target.layout = null;

    this.target = null;
  }
}
