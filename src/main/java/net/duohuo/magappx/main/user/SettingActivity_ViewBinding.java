/*
 * Binds SettingActivity's layout to its fields and click handlers. The constructor looks up each
 * view in the given root, stores it on the target, and attaches a debouncing listener that
 * forwards the click to the matching activity method. Each view that gets a listener is also kept
 * in a field here. That lets unbind detach every listener and clear every target field, after
 * which the binding cannot be used again.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the bindings as cleared, so a second unbind throws.
   */
  protected T target;

  /**
   * The view… fields below keep every view that received a click listener, including the about,
   * cooperation, privacy, security and alert rows, which have no field on the target. unbind needs
   * these references to remove the listeners.
   */
  private View view2131558878;

  private View view2131558585;

  private View view2131558884;

  private View view2131558877;

  private View view2131558876;

  private View view2131558880;

  private View view2131558882;

  private View view2131558881;

  private View view2131558873;

  private View view2131558874;

  private View view2131558875;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cacheSizeV = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'cacheSizeV'", TextView.class);
    target.versionV = Utils.findRequiredViewAsType(source, R.id.version, "field 'versionV'", TextView.class);
    // One view serves both as the clearCacheV field and as the click source, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.clear_cache, "field 'clearCacheV' and method 'clearCacheClick'");
    target.clearCacheV = view;
    view2131558878 = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so a rapid double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only clearCacheClick and the three settings-row handlers receive the clicked view. The
        // other handlers take no arguments.
        target.clearCacheClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar_layout, "field 'avatarLayoutV' and method 'avatarLayoutClick'");
    target.avatarLayoutV = view;
    view2131558585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatarLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "field 'logoutV' and method 'logoutClick'");
    target.logoutV = view;
    view2131558884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoutClick();
      }
    });
    target.loginLayoutV = Utils.findRequiredView(source, R.id.login_layout, "field 'loginLayoutV'");
    view = Utils.findRequiredView(source, R.id.chat_record_item, "field 'chatRecordV' and method 'clearChatrecordClick'");
    target.chatRecordV = view;
    view2131558877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearChatrecordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.browse_records, "field 'browseRecordsView' and method 'browseRecordsClick'");
    target.browseRecordsView = view;
    view2131558876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.browseRecordsClick();
      }
    });
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.lineV = Utils.findRequiredView(source, R.id.line, "field 'lineV'");
    view = Utils.findRequiredView(source, R.id.clean_exit, "field 'cleanExitV' and method 'cleanExitClick'");
    // The view is checked as a TextView for the field, while the listener is attached to the same
    // view object.
    target.cleanExitV = Utils.castView(view, R.id.clean_exit, "field 'cleanExitV'", TextView.class);
    view2131558880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanExitClick();
      }
    });
    // Rows bound only to a method are not stored on the activity. They are reachable here only
    // through their view… field.
    view = Utils.findRequiredView(source, R.id.about_layout, "method 'aboutLayoutClick'");
    view2131558882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cooperation_layout, "method 'cooperationLayoutClick'");
    view2131558881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cooperationLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_settinglayout, "method 'privacySettingLayoutClick'");
    view2131558873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacySettingLayoutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_securitylayout, "method 'accountSecurityLayoutClick'");
    view2131558874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accountSecurityLayoutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_alertlayout, "method 'infoAlertLayoutClick'");
    view2131558875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoAlertLayoutClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cacheSizeV = null;
    target.versionV = null;
    target.clearCacheV = null;
    target.avatarLayoutV = null;
    target.logoutV = null;
    target.loginLayoutV = null;
    target.chatRecordV = null;
    target.browseRecordsView = null;
    target.headV = null;
    target.lineV = null;
    target.cleanExitV = null;

    // Removing each listener releases the anonymous listener, which holds the target. Nulling the
    // field then drops this binding's reference to the view.
    view2131558878.setOnClickListener(null);
    view2131558878 = null;
    view2131558585.setOnClickListener(null);
    view2131558585 = null;
    view2131558884.setOnClickListener(null);
    view2131558884 = null;
    view2131558877.setOnClickListener(null);
    view2131558877 = null;
    view2131558876.setOnClickListener(null);
    view2131558876 = null;
    view2131558880.setOnClickListener(null);
    view2131558880 = null;
    view2131558882.setOnClickListener(null);
    view2131558882 = null;
    view2131558881.setOnClickListener(null);
    view2131558881 = null;
    view2131558873.setOnClickListener(null);
    view2131558873 = null;
    view2131558874.setOnClickListener(null);
    view2131558874 = null;
    view2131558875.setOnClickListener(null);
    view2131558875 = null;

    this.target = null;
  }
}
