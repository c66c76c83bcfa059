/*
 * Finds the announcement EditText in the source view and stores it in the activity. unbind nulls
 * the field and may run only once per binding.
 */
package net.duohuo.magappx.chat.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

/**
 * Binds the announcement editor.
 */
public class GroupAnnouncementEditActivity_ViewBinding<T extends GroupAnnouncementEditActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GroupAnnouncementEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if group_edit_announcement is missing from the layout or is not an EditText.
    target.groupEditAnnouncement = Utils.findRequiredViewAsType(source, R.id.group_edit_announcement, "field 'groupEditAnnouncement'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupEditAnnouncement = null;

    this.target = null;
  }
}
