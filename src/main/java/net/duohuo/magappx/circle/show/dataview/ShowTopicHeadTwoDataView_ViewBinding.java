/*
 * Connects ShowTopicHeadTwoDataView's annotated fields and click handler to views inside a root
 * view, and undoes that on unbind. The constructor looks up each id in the source view, casts it
 * to the field's declared type, and wires both the participant box and the animateList view to
 * activeListClick through debouncing listeners. It keeps the target and the two clickable views so
 * unbind can null every field and detach both listeners. unbind may run only once per binding.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ShowTopicHeadTwoDataView_ViewBinding<T extends ShowTopicHeadTwoDataView> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  protected T target;

  /**
   * Held only so unbind can remove the participant box's click listener.
   */
  private View view2131560165;

  /**
   * Held only so unbind can remove the animateList view's click listener.
   */
  private View view2131560175;

  @UiThread
  public ShowTopicHeadTwoDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or of another type,
    // so every listed id must exist in the inflated layout.
    target.initiatorV = Utils.findRequiredViewAsType(source, R.id.initiator, "field 'initiatorV'", FrescoImageView.class);
    // The participant box is both a field and a click target, so it is found once, cast, and also
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.participant_box, "field 'participantBoxV' and method 'activeListClick'");
    target.participantBoxV = Utils.castView(view, R.id.participant_box, "field 'participantBoxV'", LinearLayout.class);
    view2131560165 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps run
    // activeListClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activeListClick();
      }
    });
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.headBgV = Utils.findRequiredViewAsType(source, R.id.headBg, "field 'headBgV'", FrescoImageView.class);
    target.contentBoxV = Utils.findRequiredView(source, R.id.contentbox, "field 'contentBoxV'");
    target.watchCountV = Utils.findRequiredViewAsType(source, R.id.watchCount, "field 'watchCountV'", TextView.class);
    target.participantCountV = Utils.findRequiredViewAsType(source, R.id.participantCount, "field 'participantCountV'", TextView.class);
    target.dynamicCountV = Utils.findRequiredViewAsType(source, R.id.dynamicCount, "field 'dynamicCountV'", TextView.class);
    target.topicTitleV = Utils.findRequiredViewAsType(source, R.id.topicTitle, "field 'topicTitleV'", TextView.class);
    target.initiatorNameV = Utils.findRequiredViewAsType(source, R.id.initiatorName, "field 'initiatorNameV'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.boxStyle2 = Utils.findRequiredView(source, R.id.style2, "field 'boxStyle2'");
    target.animateBoxV = Utils.findRequiredView(source, R.id.animate_box, "field 'animateBoxV'");
    target.infomationV = Utils.findRequiredViewAsType(source, R.id.infomation, "field 'infomationV'", TextView.class);
    target.titleStyle2V = Utils.findRequiredViewAsType(source, R.id.titleStyle2, "field 'titleStyle2V'", TextView.class);
    target.shadowStyle2V = Utils.findRequiredView(source, R.id.shadow_style2, "field 'shadowStyle2V'");
    target.lineV = Utils.findRequiredView(source, R.id.line, "field 'lineV'");
    target.boxSponsorMerchant = Utils.findRequiredViewAsType(source, R.id.box_sponsor_merchant, "field 'boxSponsorMerchant'", LinearLayout.class);
    target.boxWinUser = Utils.findRequiredViewAsType(source, R.id.box_win_user, "field 'boxWinUser'", LinearLayout.class);
    target.sponsorMerchantLabel = Utils.findRequiredView(source, R.id.sponsorMerchant_label, "field 'sponsorMerchantLabel'");
    target.winuserLabel = Utils.findRequiredView(source, R.id.winuser_label, "field 'winuserLabel'");
    // animateList has no field; it is looked up only to attach the same click handler.
    view = Utils.findRequiredView(source, R.id.animateList, "method 'activeListClick'");
    view2131560175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activeListClick();
      }
    });
    // The four participant slots are gathered in this order, which is the index order
    // bindInitiator uses for participantVs.
    target.participantVs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.participant_one, "field 'participantVs'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.participant_second, "field 'participantVs'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.participant_third, "field 'participantVs'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.participant_fourth, "field 'participantVs'", FrescoImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.initiatorV = null;
    target.participantBoxV = null;
    target.headV = null;
    target.headBgV = null;
    target.contentBoxV = null;
    target.watchCountV = null;
    target.participantCountV = null;
    target.dynamicCountV = null;
    target.topicTitleV = null;
    target.initiatorNameV = null;
    target.webView = null;
    target.boxStyle2 = null;
    target.animateBoxV = null;
    target.infomationV = null;
    target.titleStyle2V = null;
    target.shadowStyle2V = null;
    target.lineV = null;
    target.boxSponsorMerchant = null;
    target.boxWinUser = null;
    target.sponsorMerchantLabel = null;
    target.winuserLabel = null;
    target.participantVs = null;

    // Listeners are removed before the view references are dropped, so the views can no longer
    // call into the released target.
    view2131560165.setOnClickListener(null);
    view2131560165 = null;
    view2131560175.setOnClickListener(null);
    view2131560175 = null;

    this.target = null;
  }
}
