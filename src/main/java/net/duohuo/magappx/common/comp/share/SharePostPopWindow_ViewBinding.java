/*
 * Wires the seven clickable views of a SharePostPopWindow to its handler methods in ButterKnife's
 * binding pattern. The constructor finds each required view in source, keeps it in a private
 * field, and attaches a DebouncingOnClickListener that forwards the click to target. unbind()
 * detaches every listener and drops the references. Five views map to the platform share methods,
 * while R.id.layout and R.id.iv_close both call sharePostBgClick().
 */
package net.duohuo.magappx.common.comp.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class SharePostPopWindow_ViewBinding<T extends SharePostPopWindow> implements Unbinder {
  protected T target;

  private View view2131558799;

  private View view2131558800;

  private View view2131558801;

  private View view2131558802;

  private View view2131558803;

  private View view2131558594;

  private View view2131560053;

  @UiThread
  public SharePostPopWindow_ViewBinding(final T target, View source) {
    this.target = target;

    // One local variable is reused for each lookup. The field copy is what unbind() later uses to
    // detach that view's listener.
    View view;
    // findRequiredView throws an IllegalStateException naming this description when the id is
    // missing, so the layout must contain all seven ids.
    view = Utils.findRequiredView(source, R.id.circle_friend, "method 'shareCircleFriend'");
    view2131558799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareCircleFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_friend, "method 'shareWx'");
    view2131558800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWx();
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'shareQq'");
    view2131558801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareQq();
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_qzone, "method 'shareQqZone'");
    view2131558802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareQqZone();
      }
    });
    view = Utils.findRequiredView(source, R.id.sina, "method 'shareSina'");
    view2131558803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareSina();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout, "method 'sharePostBgClick'");
    view2131558594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharePostBgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'sharePostBgClick'");
    view2131560053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharePostBgClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here instead of
    // dereferencing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each listener is removed before its field is nulled, so the views no longer hold anonymous
    // listeners that capture target.
    view2131558799.setOnClickListener(null);
    view2131558799 = null;
    view2131558800.setOnClickListener(null);
    view2131558800 = null;
    view2131558801.setOnClickListener(null);
    view2131558801 = null;
    view2131558802.setOnClickListener(null);
    view2131558802 = null;
    view2131558803.setOnClickListener(null);
    view2131558803 = null;
    view2131558594.setOnClickListener(null);
    view2131558594 = null;
    view2131560053.setOnClickListener(null);
    view2131560053 = null;

    this.target = null;
  }
}
