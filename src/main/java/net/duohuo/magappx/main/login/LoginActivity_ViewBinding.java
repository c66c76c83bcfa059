/*
 * Connects a LoginActivity's fields and handlers to the views under `source`. The constructor
 * looks up each required view by id, stores it in the target's field and attaches either a text
 * watcher or a debounced click listener that forwards to a target method. Every view that gets a
 * listener is also kept in a private field, so unbind can detach exactly that listener later.
 * unbind can only follow the constructor once: it nulls the target's view fields, removes each
 * watcher and click listener, then drops the target, and a second call throws
 * IllegalStateException.
 */
package net.duohuo.magappx.main.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * T is LoginActivity or a subclass, so every forwarded call resolves against LoginActivity's
 * members.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind treats null as the sign that the bindings
   * are already cleared.
   */
  protected T target;

  private View view2131558587;

  /**
   * Kept beside its view because removeTextChangedListener needs the same watcher instance that
   * was added.
   */
  private TextWatcher view2131558587TextWatcher;

  private View view2131558609;

  private View view2131558615;

  private TextWatcher view2131558615TextWatcher;

  private View view2131558617;

  private View view2131558616;

  private View view2131558618;

  private View view2131558624;

  private View view2131558623;

  private View view2131558622;

  private View view2131558621;

  private View view2131558613;

  private View view2131558625;

  private View view2131558805;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.name, "field 'nameV' and method 'onTextChanged'");
    target.nameV = Utils.castView(view, R.id.name, "field 'nameV'", EditText.class);
    view2131558587 = view;
    // Only onTextChanged forwards; beforeTextChanged and afterTextChanged are empty, and the
    // target gets no arguments.
    view2131558587TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131558587TextWatcher);
    view = Utils.findRequiredView(source, R.id.name_clear, "field 'nameClearV' and method 'onClear'");
    target.nameClearV = view;
    view2131558609 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks and calls doClick with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password, "field 'passwordV' and method 'onTextChanged'");
    target.passwordV = Utils.castView(view, R.id.password, "field 'passwordV'", EditText.class);
    view2131558615 = view;
    // Same pattern as the name field: both EditTexts call the same no-argument onTextChanged, so
    // the target cannot tell which field changed.
    view2131558615TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131558615TextWatcher);
    view = Utils.findRequiredView(source, R.id.password_clear, "field 'passwordClearV' and method 'onClear'");
    target.passwordClearV = view;
    view2131558617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    // Stored as a TextView because the target's handler receives the clicked view and reads or
    // sets its text.
    view = Utils.findRequiredView(source, R.id.password_show_or_hide, "field 'passwordShowOrHide' and method 'setPasswordShowOrHide'");
    target.passwordShowOrHide = Utils.castView(view, R.id.password_show_or_hide, "field 'passwordShowOrHide'", TextView.class);
    view2131558616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPasswordShowOrHide(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'loginV' and method 'onLogin'");
    target.loginV = view;
    view2131558618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin(p0);
      }
    });
    // loginIcon and loginText get no listener, so no private view field is kept for them and
    // unbind only nulls the target field.
    target.loginIcon = Utils.findRequiredViewAsType(source, R.id.login_icon, "field 'loginIcon'", ImageView.class);
    target.loginText = Utils.findRequiredViewAsType(source, R.id.login_text, "field 'loginText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qq_login, "field 'qqLoginV' and method 'onQQLogin'");
    target.qqLoginV = view;
    view2131558624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQQLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login, "field 'wxLoginV' and method 'onWxLogin'");
    target.wxLoginV = view;
    view2131558623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWxLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_login, "field 'phoneLoginV' and method 'toPhoneLogin'");
    target.phoneLoginV = view;
    view2131558622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // toPhoneLogin takes no argument, so the clicked view p0 is dropped.
        target.toPhoneLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.forget, "field 'forgetV' and method 'toForget'");
    target.forgetV = view;
    view2131558621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toForget(p0);
      }
    });
    // codeV is bound without a listener; typing in it does not reach onTextChanged through this
    // binding.
    target.codeV = Utils.findRequiredViewAsType(source, R.id.code, "field 'codeV'", EditText.class);
    view = Utils.findRequiredView(source, R.id.piccode, "field 'piccodeV' and method 'refreshCode'");
    target.piccodeV = Utils.castView(view, R.id.piccode, "field 'piccodeV'", FrescoImageView.class);
    view2131558613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshCode();
      }
    });
    // Both layout fields are stored as plain View with no cast.
    target.codelayoutlineV = Utils.findRequiredView(source, R.id.codelayoutline, "field 'codelayoutlineV'");
    target.codelayooutV = Utils.findRequiredView(source, R.id.codelayout, "field 'codelayooutV'");
    // The target field and the click method share the name fastLogin; the field is cast to
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.fast_login, "field 'fastLogin' and method 'fastLogin'");
    target.fastLogin = Utils.castView(view, R.id.fast_login, "field 'fastLogin'", LinearLayout.class);
    view2131558805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fastLogin();
      }
    });
    target.fastTipsV = Utils.findRequiredViewAsType(source, R.id.fast_tips, "field 'fastTipsV'", TextView.class);
    // This view only gets a click handler and has no target field, so unbind clears its listener
    // but has no target field to null.
    view = Utils.findRequiredView(source, R.id.qq_connect_login, "method 'qqConnectLogin'");
    view2131558625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qqConnectLogin(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise hit null private view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields releases the views it holds after unbinding.
    target.nameV = null;
    target.nameClearV = null;
    target.passwordV = null;
    target.passwordClearV = null;
    target.passwordShowOrHide = null;
    target.loginV = null;
    target.loginIcon = null;
    target.loginText = null;
    target.qqLoginV = null;
    target.wxLoginV = null;
    target.phoneLoginV = null;
    target.forgetV = null;
    target.codeV = null;
    target.piccodeV = null;
    target.codelayoutlineV = null;
    target.codelayooutV = null;
    target.fastLogin = null;
    target.fastTipsV = null;

    ((TextView) view2131558587).removeTextChangedListener(view2131558587TextWatcher);
    view2131558587TextWatcher = null;
    view2131558587 = null;
    // Setting a null click listener detaches the forwarding handler, so later clicks no longer
    // reach the target.
    view2131558609.setOnClickListener(null);
    view2131558609 = null;
    ((TextView) view2131558615).removeTextChangedListener(view2131558615TextWatcher);
    view2131558615TextWatcher = null;
    view2131558615 = null;
    view2131558617.setOnClickListener(null);
    view2131558617 = null;
    view2131558616.setOnClickListener(null);
    view2131558616 = null;
    view2131558618.setOnClickListener(null);
    view2131558618 = null;
    view2131558624.setOnClickListener(null);
    view2131558624 = null;
    view2131558623.setOnClickListener(null);
    view2131558623 = null;
    view2131558622.setOnClickListener(null);
    view2131558622 = null;
    view2131558621.setOnClickListener(null);
    view2131558621 = null;
    view2131558613.setOnClickListener(null);
    view2131558613 = null;
    view2131558805.setOnClickListener(null);
    view2131558805 = null;
    view2131558625.setOnClickListener(null);
    view2131558625 = null;

    // Cleared last; from here on unbind throws, which marks this binding as used.
    this.target = null;
  }
}
