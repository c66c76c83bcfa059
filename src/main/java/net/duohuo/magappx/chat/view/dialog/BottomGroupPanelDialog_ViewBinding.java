/*
 * Finds the group panel's views in the source layout, stores them in the dialog's fields and
 * attaches debounced click listeners when constructed; unbind nulls those fields and removes the
 * listeners. The four panel rows all call the dialog's onClick with the tapped view, so the dialog
 * tells them apart by id. The if_menu_chatting view calls removeGroupClick and has no field. Each
 * clicked view is also kept in a field here, because unbind needs it after the dialog's fields are
 * cleared.
 */
package net.duohuo.magappx.chat.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

/**
 * Binds the group chat panel's rows; the four panel rows go to onClick and the remove row
 * to removeGroupClick.
 */
public class BottomGroupPanelDialog_ViewBinding<T extends BottomGroupPanelDialog> implements Unbinder {
  protected T target;

  /**
   * These five fields keep the views whose listeners unbind has to remove; each is assigned right
   * after its view is found.
   */
  private View view2131559035;

  private View view2131559036;

  private View view2131559037;

  private View view2131559038;

  private View view2131559034;

  @UiThread
  public BottomGroupPanelDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.panel_homepage, "field 'panelHomepage' and method 'onClick'");
    // castView throws when the view found is not a TextView, so these rows must stay TextViews in
    // the layout.
    target.panelHomepage = Utils.castView(view, R.id.panel_homepage, "field 'panelHomepage'", TextView.class);
    view2131559035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, passed on so onClick can check its id.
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
    // Bound only as fields; no click is wired to these two.
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
    target.groupAddBlack = Utils.findRequiredViewAsType(source, R.id.group_add_black, "field 'groupAddBlack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.if_menu_chatting, "method 'removeGroupClick'");
    view2131559034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeGroupClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.panelHomepage = null;
    target.panelAddBlack = null;
    target.panelRemoveBlack = null;
    target.panelCancel = null;
    target.popLayout = null;
    target.groupAddBlack = null;

    // Detaching the listeners drops their references to the dialog, so the views can't call back
    // into it after unbind.
    view2131559035.setOnClickListener(null);
    view2131559035 = null;
    view2131559036.setOnClickListener(null);
    view2131559036 = null;
    view2131559037.setOnClickListener(null);
    view2131559037 = null;
    view2131559038.setOnClickListener(null);
    view2131559038 = null;
    view2131559034.setOnClickListener(null);
    view2131559034 = null;

    this.target = null;
  }
}
