/*
 * Connects a RedPackSendActivity to its layout. The constructor finds each required view by id,
 * casts it where needed and stores it in the target's fields. It attaches debounced click handlers
 * that call pay and clickNumberClick, and it resolves two theme-aware colors into the target.
 * unbind reverses this by nulling those fields, detaching both listeners and clearing target, so
 * it can succeed only once. The two private view fields keep the clicked views so their listeners
 * can still be removed after the target's own references are cleared.
 */
package net.duohuo.magappx.main.user.tool;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.RedTabView;

public class RedPackSendActivity_ViewBinding<T extends RedPackSendActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the to_pay view only so unbind can remove its click listener after toPayV has been
   * nulled.
   */
  private View view2131558830;

  private View view2131559392;

  @UiThread
  public RedPackSendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception whose message uses the quoted field
    // description when the id is absent from source or the view has another type.
    target.moneyV = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyV'", EditText.class);
    target.numV = Utils.findRequiredViewAsType(source, R.id.num, "field 'numV'", EditText.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", EditText.class);
    View view;
    // One lookup serves both the toPayV field and the pay handler, which is why the description
    // string names both.
    view = Utils.findRequiredView(source, R.id.to_pay, "field 'toPayV' and method 'pay'");
    target.toPayV = Utils.castView(view, R.id.to_pay, "field 'toPayV'", TextView.class);
    view2131558830 = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap does not start
    // pay twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_all, "field \'moneyTv\'", TextView.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tab, "field \'tabView\'", RedTabView.class);
    // These hint views are stored as plain View with no cast, so any view type under these ids is
    // accepted.
    target.randomHintV = Utils.findRequiredView(source, R.id.random_hint, "field \'randomHintV\'");
    target.randomWriteHintV = Utils.findRequiredView(source, R.id.random_write_hint, "field \'randomWriteHintV\'");
    target.rlShareHintV = Utils.findRequiredView(source, R.id.rl_share_hint, "field \'rlShareHintV\'");
    target.clickNumberHintV = Utils.findRequiredViewAsType(source, R.id.click_number_hint, "field \'clickNumberHintV\'", TextView.class);
    // The whole share-hint row takes the tap; the view is kept in view2131559392 for unbind.
    view = Utils.findRequiredView(source, R.id.rl_share_hint, "method \'clickNumberClick\'");
    view2131559392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNumberClick();
      }
    });
    // Colors are resolved against the source view's context theme rather than read from raw
    // resources alone.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.grey_light_deep = Utils.getColor(res, theme, R.color.grey_light_deep);
    target.grey_dark = Utils.getColor(res, theme, R.color.grey_dark);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target is cleared at the end, a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.moneyV = null;
    target.numV = null;
    target.desV = null;
    target.toPayV = null;
    target.moneyTv = null;
    target.tabView = null;
    target.randomHintV = null;
    target.randomWriteHintV = null;
    target.rlShareHintV = null;
    target.clickNumberHintV = null;

    // The stored view references are still valid here even though the matching target fields are
    // already null.
    view2131558830.setOnClickListener(null);
    view2131558830 = null;
    view2131559392.setOnClickListener(null);
    view2131559392 = null;

    this.target = null;
  }
}
