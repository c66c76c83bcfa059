/*
 * Binds the search-people screen's views and handlers to a SearchPeopleActivity and detaches them
 * again in unbind. The constructor looks up each required view, stores it on the activity's
 * fields, and wires the listeners. Text edits in the search box go to onTextChanged. Clicks on
 * cancel, clear and navigation-back go to onSearchClick, onClear and onCancelClick. The views that
 * carry listeners are also kept in private fields, so that unbind can remove exactly what was
 * attached.
 */
package net.duohuo.magappx.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class SearchPeopleActivity_ViewBinding<T extends SearchPeopleActivity> implements Unbinder {
  /**
   * Set once in the constructor and nulled at the end of unbind. A null value marks the binding as
   * already cleared.
   */
  protected T target;

  private View friendSearchEditView;

  /**
   * Kept so that unbind can remove this same watcher instance; a new TextWatcher would not match
   * the registered one.
   */
  private TextWatcher friendSearchEditWatcher;

  private View friendSearchCancelView;

  private View searchClearView;

  private View naviBackView;

  @UiThread
  public SearchPeopleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the source view, and the quoted
    // description names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.friend_search_edit, "field 'friendSearchEdit' and method 'onTextChanged'");
    target.friendSearchEdit = Utils.castView(view, R.id.friend_search_edit, "field 'friendSearchEdit'", EditText.class);
    friendSearchEditView = view;
    // Only onTextChanged is forwarded, and its four arguments are dropped; the before and after
    // callbacks do nothing.
    friendSearchEditWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(friendSearchEditWatcher);
    view = Utils.findRequiredView(source, R.id.friend_search_cancel, "field 'friendSearchCancel' and method 'onSearchClick'");
    target.friendSearchCancel = Utils.castView(view, R.id.friend_search_cancel, "field 'friendSearchCancel'", TextView.class);
    friendSearchCancelView = view;
    // The debouncing listener drops a second click that arrives right after the first, so
    // onSearchClick is not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.search_listView, "field 'searchListView'", MagListView.class);
    target.listEmptyText = Utils.findRequiredViewAsType(source, R.id.list_empty_text, "field 'listEmptyText'", TextView.class);
    target.listviewEmpty = Utils.findRequiredViewAsType(source, R.id.listview_empty, "field 'listviewEmpty'", RelativeLayout.class);
    // The clear control is stored as a plain View with no cast, because the target field and
    // onClear both take a View.
    view = Utils.findRequiredView(source, R.id.search_clear, "field 'searchClearV' and method 'onClear'");
    target.searchClearV = view;
    searchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed through to the handler.
        target.onClear(p0);
      }
    });
    // The back icon has no target field; it is looked up only to attach the handler and is kept so
    // that unbind can clear it.
    view = Utils.findRequiredView(source, R.id.icon_navi_back, "method 'onCancelClick'");
    naviBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.friendSearchEdit = null;
    target.friendSearchCancel = null;
    target.searchListView = null;
    target.listEmptyText = null;
    target.listviewEmpty = null;
    target.searchClearV = null;

    ((TextView) friendSearchEditView).removeTextChangedListener(friendSearchEditWatcher);
    friendSearchEditWatcher = null;
    friendSearchEditView = null;

    friendSearchCancelView.setOnClickListener(null);
    friendSearchCancelView = null;
    searchClearView.setOnClickListener(null);
    searchClearView = null;
    naviBackView.setOnClickListener(null);
    naviBackView = null;

    this.target = null;
  }
}
