/*
 * Connects the match screen's views to its fields and click handlers, and undoes that. The
 * constructor looks up each view in source, stores it on target, and attaches debounced click
 * listeners to the start-chat, pay and back views, keeping those three views in private fields.
 * unbind nulls every field it set, detaches the three listeners and drops target, so it can run
 * only once per binding.
 */
package net.duohuo.magappx.makefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.RoundImageView;

public class SayHelloActivity_ViewBinding<T extends SayHelloActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; unbind treats null here as a second
   * call.
   */
  protected T target;

  /**
   * Held only so unbind can detach the click listener attached to this view.
   */
  private View view2131559238;

  private View view2131559257;

  private View view2131559263;

  @UiThread
  public SayHelloActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent from source,
    // so the layout must contain every view bound here.
    target.recyclerV = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerV'", RecyclerView.class);
    target.makefriendbgV = Utils.findRequiredViewAsType(source, R.id.makefriend_bg, "field 'makefriendbgV'", FrescoImageView.class);
    target.contentV = Utils.findRequiredViewAsType(source, R.id.connect, "field 'contentV'", TextView.class);
    target.layoutPopuV = Utils.findRequiredViewAsType(source, R.id.layout_popu, "field 'layoutPopuV'", ViewGroup.class);
    target.titleView = Utils.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.bottomV = Utils.findRequiredView(source, R.id.bottom, "field 'bottomV'");
    target.pairSuccessV = Utils.findRequiredView(source, R.id.pair_success, "field 'pairSuccessV'");
    target.leftHead = Utils.findRequiredViewAsType(source, R.id.left_head, "field 'leftHead'", RoundImageView.class);
    target.rightHead = Utils.findRequiredViewAsType(source, R.id.right_head, "field 'rightHead'", RoundImageView.class);
    // One view serves as both the startChat field and the click source, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.start_chat, "field 'startChat' and method 'startChatClick'");
    target.startChat = Utils.castView(view, R.id.start_chat, "field 'startChat'", TextView.class);
    view2131559238 = view;
    // The debouncing listener passes the clicked view on to startChatClick and drops rapid repeat
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startChatClick(p0);
      }
    });
    target.pairSuccessLike = Utils.findRequiredViewAsType(source, R.id.pair_success_like, "field 'pairSuccessLike'", ImageView.class);
    target.pairSuccessText = Utils.findRequiredViewAsType(source, R.id.pair_success_text, "field 'pairSuccessText'", TextView.class);
    target.pairSuccessImg = Utils.findRequiredViewAsType(source, R.id.pair_success_img, "field 'pairSuccessImg'", ImageView.class);
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bgImg'", FrescoImageView.class);
    // The pay view has no field on target; it is looked up only to receive toPayClick.
    view = Utils.findRequiredView(source, R.id.topay, "method 'toPayClick'");
    view2131559257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.navi_back, "method 'finishActivity'");
    view2131559263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here, because the first call's last step nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerV = null;
    target.makefriendbgV = null;
    target.contentV = null;
    target.layoutPopuV = null;
    target.titleView = null;
    target.bottomV = null;
    target.pairSuccessV = null;
    target.leftHead = null;
    target.rightHead = null;
    target.startChat = null;
    target.pairSuccessLike = null;
    target.pairSuccessText = null;
    target.pairSuccessImg = null;
    target.bgImg = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the cleared target.
    view2131559238.setOnClickListener(null);
    view2131559238 = null;
    view2131559257.setOnClickListener(null);
    view2131559257 = null;
    view2131559263.setOnClickListener(null);
    view2131559263 = null;

    this.target = null;
  }
}
