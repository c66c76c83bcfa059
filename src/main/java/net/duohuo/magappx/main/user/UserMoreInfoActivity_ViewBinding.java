/*
 * Copies the activity's navigation bar views and its list view out of the source view into the
 * activity's fields when constructed, and clears those fields again in unbind.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Binds the title bar views and the list of a UserMoreInfoActivity, which has its own
 * navigator.
 */
public class UserMoreInfoActivity_ViewBinding<T extends UserMoreInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UserMoreInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // quoted field in its message.
    target.naviBack = Utils.findRequiredViewAsType(source, R.id.navi_back, "field 'naviBack'", LinearLayout.class);
    target.naviTitle = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'naviTitle'", TextView.class);
    target.naviActionText = Utils.findRequiredViewAsType(source, R.id.navi_action_text, "field 'naviActionText'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The check only fails after a first unbind has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.naviBack = null;
    target.naviTitle = null;
    target.naviActionText = null;
    target.listView = null;

    // Clearing target last is what makes the check above throw on a second unbind.
    this.target = null;
  }
}
