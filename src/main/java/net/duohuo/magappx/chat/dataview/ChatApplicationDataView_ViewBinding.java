/*
 * Looks up each view of a friend request row in the source view and stores it in the matching
 * field of the target. unbind sets those fields back to null. Every lookup is required, so if the
 * layout lacks any of these ids the constructor fails with an exception that names the missing
 * field. No listener is attached here, so unbind has nothing to detach.
 */
package net.duohuo.magappx.chat.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * Binds the views of a friend request row; the row sets its own click listeners on every bind.
 */
public class ChatApplicationDataView_ViewBinding<T extends ChatApplicationDataView> implements Unbinder {
  /**
   * Null after unbind. A second unbind then throws.
   */
  protected T target;

  @UiThread
  public ChatApplicationDataView_ViewBinding(T target, View source) {
    this.target = target;

    // Runs on the UI thread. The lookups do not depend on one another, so their order does not
    // matter.
    target.reParent = Utils.findRequiredViewAsType(source, R.id.re_parent, "field 'reParent'", RelativeLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    // Looked up as a Button, while tvAgreed next to it is a TextView. A layout with a different
    // widget class under either id fails the cast.
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", Button.class);
    target.tvAgreed = Utils.findRequiredViewAsType(source, R.id.tv_agreed, "field 'tvAgreed'", TextView.class);
    target.reAvatar = Utils.findRequiredViewAsType(source, R.id.re_avatar, "field 'reAvatar'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The medal is a SimpleDraweeView, while ivAvatar and headTag are FrescoImageView.
    target.medalV = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medalV'", SimpleDraweeView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.reParent = null;
    target.tvDelete = null;
    target.tvAgree = null;
    target.tvAgreed = null;
    target.reAvatar = null;
    target.tvName = null;
    target.tvContent = null;
    target.medalV = null;
    target.ivAvatar = null;
    target.headTag = null;

    // Cleared last, after the fields, so the check above rejects any later unbind.
    this.target = null;
  }
}
