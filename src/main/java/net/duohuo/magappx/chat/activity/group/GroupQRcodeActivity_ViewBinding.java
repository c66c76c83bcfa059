/*
 * Finds the six views of the group card and stores them in the activity's fields: picture,
 * FrescoImageView head, name, description, hint text and the enclosing layout. unbind nulls all
 * six and throws if it is called again.
 */
package net.duohuo.magappx.chat.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * Binds the group card: QR code, head, name, description, the hint and the card layout that is
 * saved.
 */
public class GroupQRcodeActivity_ViewBinding<T extends GroupQRcodeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GroupQRcodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a wrong view class throws during construction.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    // The view with id head goes into headV and must be a FrescoImageView.
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.textToast = Utils.findRequiredViewAsType(source, R.id.text_toast, "field 'textToast'", TextView.class);
    // layout is looked up with findRequiredView and no type, so any View class under R.id.layout
    // is accepted.
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws once the bindings are cleared, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pic = null;
    target.headV = null;
    target.groupName = null;
    target.des = null;
    target.textToast = null;
    target.layout = null;

    this.target = null;
  }
}
