/*
 * Binds UserHomeFragment's annotated fields to views in its inflated layout and connects the
 * background and avatar click handlers, then undoes all of it in unbind. The constructor finds
 * each view by id and casts it to the field's type, and it keeps the two clickable views so their
 * listeners can be removed later. unbind clears every field it bound and sets target to null, so a
 * second call throws.
 */
package net.duohuo.magappx.main.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SecTabView;
import net.duohuo.magappx.common.view.StickyNavLayout;
import net.duohuo.magappx.main.user.view.PicView;

public class UserHomeFragment_ViewBinding<T extends UserHomeFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  protected T target;

  /**
   * Held only so unbind can detach the background's click listener.
   */
  private View view2131559537;

  private View view2131558586;

  @UiThread
  public UserHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A required lookup fails with an error naming the field if the id is absent or the view has
    // the wrong type.
    target.tabBox = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabBox'", SecTabView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'", ViewPager.class);
    target.stickyNavLayout = Utils.findRequiredViewAsType(source, R.id.sticky, "field 'stickyNavLayout'", StickyNavLayout.class);
    target.privarcyLayoutV = Utils.findRequiredView(source, R.id.privacy_layout, "field 'privarcyLayoutV'");
    target.privacyDesV = Utils.findRequiredViewAsType(source, R.id.privacy_des, "field 'privacyDesV'", TextView.class);
    target.signV = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signV'", TextView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.attendV = Utils.findRequiredViewAsType(source, R.id.attend, "field 'attendV'", TextView.class);
    target.clickV = Utils.findRequiredViewAsType(source, R.id.click, "field 'clickV'", TextView.class);
    target.followV = Utils.findRequiredViewAsType(source, R.id.follow, "field 'followV'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.headBg, "field 'picBgV' and method 'headBgClick'");
    target.picBgV = Utils.castView(view, R.id.headBg, "field 'picBgV'", PicView.class);
    view2131559537 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap opens the action sheet
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headBgClick(p0);
      }
    });
    // The view variable is reused for the avatar; the background view is already stored in its own
    // field.
    view = Utils.findRequiredView(source, R.id.head, "field 'headV' and method 'headClick'");
    target.headV = Utils.castView(view, R.id.head, "field 'headV'", PicView.class);
    view2131558586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headClick();
      }
    });
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", PicView.class);
    target.levelV = Utils.findRequiredViewAsType(source, R.id.level, "field 'levelV'", SimpleDraweeView.class);
    target.medalV = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medalV'", SimpleDraweeView.class);
    target.observerV = Utils.findRequiredView(source, R.id.observer, "field 'observerV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the references have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabBox = null;
    target.viewPager = null;
    target.stickyNavLayout = null;
    target.privarcyLayoutV = null;
    target.privacyDesV = null;
    target.signV = null;
    target.nameV = null;
    target.attendV = null;
    target.clickV = null;
    target.followV = null;
    target.picBgV = null;
    target.headV = null;
    target.headTag = null;
    target.levelV = null;
    target.medalV = null;
    target.observerV = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    view2131559537.setOnClickListener(null);
    view2131559537 = null;
    view2131558586.setOnClickListener(null);
    view2131558586 = null;

    // Clearing target last is what makes the guard above throw on any later call.
    this.target = null;
  }
}
