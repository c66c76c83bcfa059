/*
 * Looks up the seven views of the announcement screen in the source view, stores them in the
 * activity's fields, and nulls them again on unbind. The constructor has to run before the
 * activity reads those fields. Each binding object can be unbound only once.
 */
package net.duohuo.magappx.chat.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.magapp.R;

/**
 * Binds the announcement, its publisher and time, and the empty box shown when there is none.
 */
public class GroupAnnouncementActivity_ViewBinding<T extends GroupAnnouncementActivity> implements Unbinder {
  /**
   * Stays set from construction until unbind. A null value marks a binding that has already been
   * cleared.
   */
  protected T target;

  @UiThread
  public GroupAnnouncementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or holds a different view class, so the
    // layout must contain every id listed here with the matching type.
    target.groupAnnouncementName = Utils.findRequiredViewAsType(source, R.id.group_announcement_name, "field 'groupAnnouncementName'", TextView.class);
    target.groupAnnouncementAvatar = Utils.findRequiredViewAsType(source, R.id.group_announcement_avatar, "field 'groupAnnouncementAvatar'", SimpleDraweeView.class);
    target.groupAnnouncementTime = Utils.findRequiredViewAsType(source, R.id.group_announcement_time, "field 'groupAnnouncementTime'", TextView.class);
    target.groupAnnouncementContent = Utils.findRequiredViewAsType(source, R.id.group_announcement_content, "field 'groupAnnouncementContent'", TextView.class);
    target.listEmptyText = Utils.findRequiredViewAsType(source, R.id.list_empty_text, "field 'listEmptyText'", TextView.class);
    // The view with id list_empty_image is stored in the field imageView, not in a field named
    // after its id.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.list_empty_image, "field 'imageView'", ImageView.class);
    target.listviewEmpty = Utils.findRequiredViewAsType(source, R.id.listview_empty, "field 'listviewEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupAnnouncementName = null;
    target.groupAnnouncementAvatar = null;
    target.groupAnnouncementTime = null;
    target.groupAnnouncementContent = null;
    target.listEmptyText = null;
    target.imageView = null;
    target.listviewEmpty = null;

    // Dropping the reference last means the binding no longer holds the activity once its fields
    // are cleared.
    this.target = null;
  }
}
