/*
 * Binds UserPhotoAlbumDataView's grid and title fields to views found by id in the inflated
 * layout, throwing if either id is missing or has the wrong type. unbind clears both fields and
 * the target, and throws if it is called a second time.
 */
package net.duohuo.magappx.main.user.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class UserPhotoAlbumDataView_ViewBinding<T extends UserPhotoAlbumDataView> implements Unbinder {
  protected T target;

  @UiThread
  public UserPhotoAlbumDataView_ViewBinding(T target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.icon_grid, "field 'gridView'", GridView.class);
    target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gridView = null;
    target.titleV = null;

    this.target = null;
  }
}
