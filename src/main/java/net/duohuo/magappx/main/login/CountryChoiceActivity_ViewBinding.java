/*
 * Fills a CountryChoiceActivity's listView from the inflated source view when constructed, and
 * clears it in unbind; the constructor fails when R.id.listview is missing or is not a ListView.
 */
package net.duohuo.magappx.main.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

/**
 * Binds the country list of a CountryChoiceActivity.
 */
public class CountryChoiceActivity_ViewBinding<T extends CountryChoiceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CountryChoiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    this.target = null;
  }
}
