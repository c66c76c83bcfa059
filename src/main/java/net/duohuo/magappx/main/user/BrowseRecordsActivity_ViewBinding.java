/*
 * Sets the list and empty-view stub fields of a BrowseRecordsActivity from its content view and
 * clears them in unbind. target is the only state, and a null target marks the bindings as
 * cleared, so a second unbind throws.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.view.DataBdListView;

/**
 * Binds the list and the empty-view stub of a BrowseRecordsActivity.
 */
public class BrowseRecordsActivity_ViewBinding<T extends BrowseRecordsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BrowseRecordsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", DataBdListView.class);
    // Looked up as a ViewStub, so the stub must not have been inflated yet, since an inflated stub
    // has left the view tree.
    target.stub = Utils.findRequiredViewAsType(source, R.id.empty_box, "field 'stub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.stub = null;

    this.target = null;
  }
}
