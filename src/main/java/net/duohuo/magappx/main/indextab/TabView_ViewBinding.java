/*
 * Binds TabView's views from an inflated item: icon and text are looked up as required and throw
 * when absent, while msg_icon and msg_count are optional and stay null if the layout lacks them.
 * unbind clears all four fields and drops the target.
 */
package net.duohuo.magappx.main.indextab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.R;

public class TabView_ViewBinding<T extends TabView> implements Unbinder {
  protected T target;

  @UiThread
  public TabView_ViewBinding(T target, View source) {
    this.target = target;

    target.iconV = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconV'", ImageView.class);
    target.textV = Utils.findRequiredViewAsType(source, R.id.text, "field 'textV'", TextView.class);
    target.msgIconV = Utils.findOptionalViewAsType(source, net.duohuo.magapp.R.id.msg_icon, "field 'msgIconV'", ImageView.class);
    target.msgCount = Utils.findOptionalViewAsType(source, net.duohuo.magapp.R.id.msg_count, "field 'msgCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconV = null;
    target.textV = null;
    target.msgIconV = null;
    target.msgCount = null;

    this.target = null;
  }
}
