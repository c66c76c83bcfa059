/*
 * Binds a NearByBottomDialog's four option rows and its pop_layout container from the given view
 * tree. Every row's click goes to the dialog's onClick, and unbind reverses all of this. The four
 * saved views hold the clickable rows, so their listeners can still be removed after the dialog's
 * fields are cleared. Binding happens once in the constructor, and unbind may be called only once.
 */
package net.duohuo.magappx.chat.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

/**
 * Binds the sex filter sheet's options; every option goes to onClick.
 */
public class NearByBottomDialog_ViewBinding<T extends NearByBottomDialog> implements Unbinder {
  protected T target;

  private View view2131558960;

  private View view2131558961;

  private View view2131558963;

  private View view2131558965;

  /**
   * Must run on the UI thread, and every row looked up here must be present in source or
   * construction fails.
   */
  @UiThread
  public NearByBottomDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_only_girl, "field 'dialogOnlyGirl' and method 'onClick'");
    target.dialogOnlyGirl = Utils.castView(view, R.id.dialog_only_girl, "field 'dialogOnlyGirl'", TextView.class);
    view2131558960 = view;
    // All four rows share the same onClick, which receives the tapped view and has to switch on
    // it; the debouncing listener lets only one of a rapid burst of taps through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_only_boy, "field 'dialogOnlyBoy' and method 'onClick'");
    target.dialogOnlyBoy = Utils.castView(view, R.id.dialog_only_boy, "field 'dialogOnlyBoy'", TextView.class);
    view2131558961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_all, "field 'dialogAll' and method 'onClick'");
    target.dialogAll = Utils.castView(view, R.id.dialog_all, "field 'dialogAll'", TextView.class);
    view2131558963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "field 'dialogCancel' and method 'onClick'");
    target.dialogCancel = Utils.castView(view, R.id.dialog_cancel, "field 'dialogCancel'", TextView.class);
    view2131558965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // popLayout is looked up after the rows and only stored; this binding makes it not clickable.
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogOnlyGirl = null;
    target.dialogOnlyBoy = null;
    target.dialogAll = null;
    target.dialogCancel = null;
    target.popLayout = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the dialog reachable.
    view2131558960.setOnClickListener(null);
    view2131558960 = null;
    view2131558961.setOnClickListener(null);
    view2131558961 = null;
    view2131558963.setOnClickListener(null);
    view2131558963 = null;
    view2131558965.setOnClickListener(null);
    view2131558965 = null;

    this.target = null;
  }
}
