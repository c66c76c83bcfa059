/*
 * Connects a BusinessHomeFragment to its inflated layout. The constructor looks up each view by id
 * and stores it in the fragment's fields, and it sends clicks on three views to the fragment's
 * single onClick. unbind reverses all of this, once, so the fragment and the views no longer hold
 * each other. The constructor must run after the layout is inflated, and unbind must run before
 * the view is thrown away.
 */
package net.duohuo.magappx.main.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Binds the views of a BusinessHomeFragment and its three click targets, all handled by onClick.
 */
public class BusinessHomeFragment_ViewBinding<T extends BusinessHomeFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how a second unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are kept here, and not only on the target, so unbind can remove their
   * listeners; guanzhu_layout and consultation have no field on the fragment at all.
   */
  private View shopCircleView;

  private View guanzhuLayoutView;

  private View consultationView;

  @UiThread
  public BusinessHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws when the id is missing from the layout or the view is of
    // another type, so a layout change shows up here at bind time and not later as a null.
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_box, "field 'tabsLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.shop_circle, "field 'shopCircleV' and method 'onClick'");
    target.shopCircleV = view;
    shopCircleView = view;
    // Each listener captures target, so every clicked view holds a reference to the fragment until
    // unbind clears its listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views end up in the same onClick, which has to tell them apart by
        // the passed view's id.
        target.onClick(p0);
      }
    });
    target.layoutV = Utils.findRequiredView(source, R.id.layout, "field 'layoutV'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    target.attentionImg = Utils.findRequiredViewAsType(source, R.id.attention_img, "field 'attentionImg'", ImageView.class);
    target.attentionTextV = Utils.findRequiredViewAsType(source, R.id.attention_text, "field 'attentionTextV'", TextView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.pic_error_view, "field 'errorView'", ViewGroup.class);
    // This view is only wired for clicks and is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.guanzhu_layout, "method 'onClick'");
    guanzhuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.consultation, "method 'onClick'");
    consultationView = view;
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
    // Unbinding twice fails fast here instead of clearing views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabsLayout = null;
    target.shopCircleV = null;
    target.layoutV = null;
    target.listView = null;
    target.bottomView = null;
    target.attentionImg = null;
    target.attentionTextV = null;
    target.errorView = null;

    // Listeners are removed before the references are dropped, so a view that outlives the
    // fragment no longer reaches it through the anonymous listener.
    shopCircleView.setOnClickListener(null);
    shopCircleView = null;
    guanzhuLayoutView.setOnClickListener(null);
    guanzhuLayoutView = null;
    consultationView.setOnClickListener(null);
    consultationView = null;

    this.target = null;
  }
}
