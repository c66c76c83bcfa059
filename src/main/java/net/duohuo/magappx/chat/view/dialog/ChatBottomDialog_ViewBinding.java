/*
 * Looks up the chat panel's rows in a ChatBottomDialog's view tree, stores them in the dialog's
 * fields and hooks each one to the dialog's single onClick, then undoes all of it in unbind. The
 * constructor does the binding once, and each tapped row reaches onClick as its View, so onClick
 * has to tell the rows apart by that view. The private view fields keep the clicked views
 * reachable, so unbind can detach their listeners after the dialog's own fields are cleared.
 * unbind may run only once.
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
 * Binds the one-to-one chat panel's rows; every row goes to onClick.
 */
public class ChatBottomDialog_ViewBinding<T extends ChatBottomDialog> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; null here means the bindings are
   * already gone.
   */
  protected T target;

  private View view2131559035;

  private View view2131559036;

  private View view2131559037;

  private View view2131559038;

  private View view2131559039;

  private View view2131559040;

  @UiThread
  public ChatBottomDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method from this description
    // string when the id is missing from source, so every row bound here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.panel_homepage, "field 'panelHomepage' and method 'onClick'");
    target.panelHomepage = Utils.castView(view, R.id.panel_homepage, "field 'panelHomepage'", TextView.class);
    view2131559035 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap on a row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_addBlack, "field 'panelAddBlack' and method 'onClick'");
    target.panelAddBlack = Utils.castView(view, R.id.panel_addBlack, "field 'panelAddBlack'", TextView.class);
    view2131559036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_removeBlack, "field 'panelRemoveBlack' and method 'onClick'");
    target.panelRemoveBlack = Utils.castView(view, R.id.panel_removeBlack, "field 'panelRemoveBlack'", TextView.class);
    view2131559037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_cancel, "field 'panelCancel' and method 'onClick'");
    target.panelCancel = Utils.castView(view, R.id.panel_cancel, "field 'panelCancel'", TextView.class);
    view2131559038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // pop_layout is only stored as a field; it gets no click listener, so no view is saved for it.
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.panel_clearMsg, "field 'panelClearMsg' and method 'onClick'");
    target.panelClearMsg = Utils.castView(view, R.id.panel_clearMsg, "field 'panelClearMsg'", TextView.class);
    view2131559039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The report row has no field on the dialog and only its click is routed, so unbind clears no
    // target field for it and reaches it only through its saved view.
    view = Utils.findRequiredView(source, R.id.panel_report, "method 'onClick'");
    view2131559040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.panelHomepage = null;
    target.panelAddBlack = null;
    target.panelRemoveBlack = null;
    target.panelCancel = null;
    target.popLayout = null;
    target.panelClearMsg = null;

    // Listeners are removed through the saved views because the dialog's fields were just nulled,
    // and the report row never had one.
    view2131559035.setOnClickListener(null);
    view2131559035 = null;
    view2131559036.setOnClickListener(null);
    view2131559036 = null;
    view2131559037.setOnClickListener(null);
    view2131559037 = null;
    view2131559038.setOnClickListener(null);
    view2131559038 = null;
    view2131559039.setOnClickListener(null);
    view2131559039 = null;
    view2131559040.setOnClickListener(null);
    view2131559040 = null;

    this.target = null;
  }
}
