/*
 * Looks up the nearby-user view's list and its location hint icon, text and box by id, stores them
 * on the target, and then resolves text_link against the context's theme. unbind nulls the four
 * views and the target, and a second call throws.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

/**
 * Binds the nearby user list, the location hint box with its icon and text, and the link colour
 * onto NearbyUserDataView.
 */
public class NearbyUserDataView_ViewBinding<T extends NearbyUserDataView> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public NearbyUserDataView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from the source layout or the
    // view is not of the given class.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.locationIconV = Utils.findRequiredViewAsType(source, R.id.location_icon, "field 'locationIconV'", ImageView.class);
    target.locationTextV = Utils.findRequiredViewAsType(source, R.id.location_text, "field 'locationTextV'", TextView.class);
    target.locationHintBoxV = Utils.findRequiredViewAsType(source, R.id.location_hint_box, "field 'locationHintBoxV'", LinearLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // textLink is an int, so it stays set after unbind.
    target.textLink = Utils.getColor(res, theme, R.color.text_link);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerview = null;
    target.locationIconV = null;
    target.locationTextV = null;
    target.locationHintBoxV = null;

    this.target = null;
  }
}
