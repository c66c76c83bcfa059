/*
 * Binds AllTopicSearchActivity's views and handlers to a view tree, and later removes them. The
 * constructor looks up each required view by id and fills the activity's fields. It attaches
 * debounced click listeners and a text watcher that forward to onClear, onTextChanged, cacelClick
 * and backClick. It also keeps its own references to each view that received a listener. unbind
 * nulls the activity's fields, detaches every listener it attached and clears the target, so a
 * second call throws IllegalStateException.
 */
package net.duohuo.magappx.circle.show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class AllTopicSearchActivity_ViewBinding<T extends AllTopicSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Views with listeners are held here so unbind can still detach them after the activity's fields
   * have been nulled.
   */
  private View searchClearClickView;

  private View contentView;

  private TextWatcher contentTextWatcher;

  private View cancelView;

  private View backView;

  @UiThread
  public AllTopicSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The required lookups fail if the id is missing or has the wrong type, and the message names
    // the field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_clear, "field 'searchClearV' and method 'onClear'");
    target.searchClearV = view;
    searchClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClear(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.content, "field 'contentV' and method 'onTextChanged'");
    target.contentV = Utils.castView(view, R.id.content, "field 'contentV'", EditText.class);
    contentView = view;
    // Only onTextChanged is forwarded. It runs on every edit, including the setText("") made by
    // onClear.
    contentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(contentTextWatcher);
    // The cancel view has no activity field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cacelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cacelClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_navi_back, "method 'backClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.searchClearV = null;
    target.contentV = null;

    searchClearClickView.setOnClickListener(null);
    searchClearClickView = null;

    ((TextView) contentView).removeTextChangedListener(contentTextWatcher);
    // The watcher was removed above using the same instance the constructor added, so it can be
    // dropped now.
    contentTextWatcher = null;
    contentView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
