/*
 * Binds the short-search screen's views and handlers on top of the web-screen binding it extends.
 * The constructor first runs the base binding with the source's context. It then wires a text
 * watcher on the search field and debounced clicks for the cancel, clear and back views, keeping
 * each hooked view in a private field. unbind runs the base unbind, then nulls the fields it set
 * and removes every listener it attached.
 */
package net.duohuo.magappx.more;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.web.BaseWebActivity_ViewBinding;

public class ShortSearchActivity_ViewBinding<T extends ShortSearchActivity> extends BaseWebActivity_ViewBinding<T> {
  private View view2131559075;

  /**
   * Kept so unbind can remove this exact watcher instance, because removal only matches the same
   * object.
   */
  private TextWatcher view2131559075TextWatcher;

  private View view2131559076;

  private View view2131559078;

  private View view2131559074;

  @UiThread
  public ShortSearchActivity_ViewBinding(final T target, View source) {
    // The base binding receives only the context; each lookup in this class uses source directly.
    super(target, source.getContext());

    View view;
    view = Utils.findRequiredView(source, R.id.short_search_edit, "field 'shortSearchEdit' and method 'onTextChanged'");
    target.shortSearchEdit = Utils.castView(view, R.id.short_search_edit, "field 'shortSearchEdit'", EditText.class);
    view2131559075 = view;
    // Only onTextChanged forwards to target, and it does not pass the typed text; the other two
    // callbacks are empty.
    view2131559075TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131559075TextWatcher);
    // Tapping the cancel view calls onSearch with the tapped view.
    view = Utils.findRequiredView(source, R.id.short_search_cancel, "field 'shortSearchCancel' and method 'onSearch'");
    target.shortSearchCancel = Utils.castView(view, R.id.short_search_cancel, "field 'shortSearchCancel'", TextView.class);
    view2131559076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch(p0);
      }
    });
    target.activitySearchPeople = Utils.findRequiredViewAsType(source, R.id.activity_search_people, "field 'activitySearchPeople'", LinearLayout.class);
    // This id comes from a different resource class from the other ids here.
    target.webView = Utils.findRequiredViewAsType(source, com.umeng.R.id.webView, "field 'webView'", WebView.class);
    target.tooltitleV = Utils.findRequiredView(source, R.id.tooltitle, "field 'tooltitleV'");
    target.toollayoutV = Utils.findRequiredViewAsType(source, R.id.toollayout, "field 'toollayoutV'", LinearLayout.class);
    target.tipV = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tipV'", TextView.class);
    // searchClearV is stored as a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.search_clear, "field 'searchClearV' and method 'onClear'");
    target.searchClearV = view;
    view2131559078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_navi_back, "method 'cancel'");
    view2131559074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken before the base unbind runs, so the fields below can still be cleared
    // through it.
    T target = this.target;

    super.unbind();

    target.shortSearchEdit = null;
    target.shortSearchCancel = null;
    target.activitySearchPeople = null;
    target.webView = null;
    target.tooltitleV = null;
    target.toollayoutV = null;
    target.tipV = null;
    target.searchClearV = null;

    ((TextView) view2131559075).removeTextChangedListener(view2131559075TextWatcher);
    // Both references are dropped only after the watcher has been removed above, so the field
    // stops calling onTextChanged.
    view2131559075TextWatcher = null;
    view2131559075 = null;
    view2131559076.setOnClickListener(null);
    view2131559076 = null;
    view2131559078.setOnClickListener(null);
    view2131559078 = null;
    view2131559074.setOnClickListener(null);
    view2131559074 = null;

  }
}
