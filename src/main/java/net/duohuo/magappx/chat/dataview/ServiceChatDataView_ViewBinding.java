/*
 * Fills a ServiceChatDataView's view fields from an inflated chat row and sends taps on either
 * picture view to its picClick method. The constructor looks up every view by id in the source
 * view, so all of them must exist in that layout. unbind undoes the binding: it nulls the fields,
 * removes both click listeners and clears the target, and it can run only once.
 */
package net.duohuo.magappx.chat.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * The type parameter lets the same binding fill a ServiceChatDataView or any subclass of it,
 * because all fields are set through the target.
 */
public class ServiceChatDataView_ViewBinding<T extends ServiceChatDataView> implements Unbinder {
  protected T target;

  /**
   * Keeps the tapped view after the constructor returns, so that unbind can remove its click
   * listener.
   */
  private View view2131559469;

  private View view2131559470;

  @UiThread
  public ServiceChatDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Butter Knife's Utils.findRequiredViewAsType throws when the id is missing or the view has
    // another type; the quoted string names the field in that error.
    target.chatAvatarOther = Utils.findRequiredViewAsType(source, R.id.chat_avatar_other, "field 'chatAvatarOther'", SimpleDraweeView.class);
    target.chatTvOther = Utils.findRequiredViewAsType(source, R.id.chat_tv_other, "field 'chatTvOther'", TextView.class);
    target.chatLlOther = Utils.findRequiredViewAsType(source, R.id.chat_ll_other, "field 'chatLlOther'", LinearLayout.class);
    target.mailOtherLl = Utils.findRequiredViewAsType(source, R.id.mail_other_ll, "field 'mailOtherLl'", LinearLayout.class);
    target.chatTvMe = Utils.findRequiredViewAsType(source, R.id.chat_tv_me, "field 'chatTvMe'", TextView.class);
    target.chatLlMe = Utils.findRequiredViewAsType(source, R.id.chat_ll_me, "field 'chatLlMe'", LinearLayout.class);
    target.chatAvatarMe = Utils.findRequiredViewAsType(source, R.id.chat_avatar_me, "field 'chatAvatarMe'", SimpleDraweeView.class);
    target.mailMeLl = Utils.findRequiredViewAsType(source, R.id.mail_me_ll, "field 'mailMeLl'", LinearLayout.class);
    // The view is looked up once and then cast, because the same view is both a field and the
    // source of clicks.
    view = Utils.findRequiredView(source, R.id.chat_pic_other, "field 'chatPicOtherV' and method 'picClick'");
    target.chatPicOtherV = Utils.castView(view, R.id.chat_pic_other, "field 'chatPicOtherV'", FrescoImageView.class);
    view2131559469 = view;
    // Butter Knife's debouncing listener drops repeated taps that come in quick succession; both
    // pictures call the same picClick with no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_pic_me, "field 'chatPicMeV' and method 'picClick'");
    target.chatPicMeV = Utils.castView(view, R.id.chat_pic_me, "field 'chatPicMeV'", FrescoImageView.class);
    view2131559470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chatAvatarOther = null;
    target.chatTvOther = null;
    target.chatLlOther = null;
    target.mailOtherLl = null;
    target.chatTvMe = null;
    target.chatLlMe = null;
    target.chatAvatarMe = null;
    target.mailMeLl = null;
    target.chatPicOtherV = null;
    target.chatPicMeV = null;

    // Listeners are removed before the references are dropped, so views that outlive the binding
    // no longer call into the target.
    view2131559469.setOnClickListener(null);
    view2131559469 = null;
    view2131559470.setOnClickListener(null);
    view2131559470 = null;

    this.target = null;
  }
}
