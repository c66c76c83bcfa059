/*
 * Connects PayVerifyActivity to its layout: finds each bound view by id and stores it in the
 * activity's fields, attaches click listeners that call codeGet, choiceCountry and payClick, and
 * loads the three colours. unbind reverses this and may be called only once.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class PayVerifyActivity_ViewBinding<T extends PayVerifyActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these fields keeps a view that received a click listener, so that unbind can detach
   * it.
   */
  private View view2131558662;

  private View view2131559164;

  private View view2131558830;

  @UiThread
  public PayVerifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its variants throw when the id is missing, naming the field or method
    // in the message, so a layout change fails at bind time instead of as a null later.
    target.countryLayoutV = Utils.findRequiredView(source, R.id.country_layout, "field 'countryLayoutV'");
    target.countryV = Utils.findRequiredViewAsType(source, R.id.country, "field 'countryV'", TextView.class);
    target.regionV = Utils.findRequiredViewAsType(source, R.id.region, "field 'regionV'", TextView.class);
    target.phoneV = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneV'", TextView.class);
    // code_get is both a field and a click target, so it is found once and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.code_get, "field 'codeGetV' and method 'codeGet'");
    target.codeGetV = Utils.castView(view, R.id.code_get, "field 'codeGetV'", TextView.class);
    view2131558662 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.codeGet();
      }
    });
    target.codeV = Utils.findRequiredViewAsType(source, R.id.code, "field 'codeV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choice_country, "method 'choiceCountry'");
    view2131559164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceCountry();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_pay, "method 'payClick'");
    view2131558830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payClick();
      }
    });

    // Colours are resolved against the context's theme, so theme-dependent colour resources give
    // the current theme's value.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.grey_bg = Utils.getColor(res, theme, R.color.grey_bg);
    target.grey_light = Utils.getColor(res, theme, R.color.grey_light);
    target.text_link = Utils.getColor(res, theme, R.color.text_link);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target was cleared by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.countryLayoutV = null;
    target.countryV = null;
    target.regionV = null;
    target.phoneV = null;
    target.codeGetV = null;
    target.codeV = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    view2131558662.setOnClickListener(null);
    view2131558662 = null;
    view2131559164.setOnClickListener(null);
    view2131559164 = null;
    view2131558830.setOnClickListener(null);
    view2131558830 = null;

    this.target = null;
  }
}
