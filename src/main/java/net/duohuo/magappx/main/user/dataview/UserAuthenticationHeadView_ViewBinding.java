/*
 * Copies seven views of the authentication header out of the source view into the head view's
 * fields and resolves the white colour once. unbind nulls only the view fields. The colour stays
 * in its int field, and a second unbind throws because target was already cleared.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * Binds the avatar, badge, texts, level and medal pictures and the ring colour of a
 * UserAuthenticationHeadView.
 */
public class UserAuthenticationHeadView_ViewBinding<T extends UserAuthenticationHeadView> implements Unbinder {
  protected T target;

  @UiThread
  public UserAuthenticationHeadView_ViewBinding(final T target, View source) {
    this.target = target;

    // tagV and headV must be FrescoImageView, while sex, medal and level below must be
    // SimpleDraweeView. A view of another type in the layout makes binding throw.
    target.tagV = Utils.findRequiredViewAsType(source, R.id.tagv, "field 'tagV'", FrescoImageView.class);
    target.signV = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signV'", TextView.class);
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'nameV'", TextView.class);
    target.sexV = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sexV'", SimpleDraweeView.class);
    target.medalV = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medalV'", SimpleDraweeView.class);
    target.levelV = Utils.findRequiredViewAsType(source, R.id.level, "field 'levelV'", SimpleDraweeView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Resolved against the source context's theme at bind time.
    target.white = Utils.getColor(res, theme, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This only fails if unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tagV = null;
    target.signV = null;
    target.headV = null;
    target.nameV = null;
    target.sexV = null;
    target.medalV = null;
    target.levelV = null;

    this.target = null;
  }
}
