/*
 * Extends the web activity binding with the YouzanBrowser and the close text of the bar. The
 * parent binds its part first, given the source's context. unbind clears both levels.
 */
package net.duohuo.magappx.common.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.youzan.sdk.web.plugin.YouzanBrowser;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.web.BaseWebActivity_ViewBinding;

public class YouzanActivity_ViewBinding<T extends YouzanActivity> extends BaseWebActivity_ViewBinding<T> {
  @UiThread
  public YouzanActivity_ViewBinding(T target, View source) {
    super(target, source.getContext());

    // The webView id comes from another package's R class, not the app's.
    target.mView = Utils.findRequiredViewAsType(source, com.umeng.R.id.webView, "field 'mView'", YouzanBrowser.class);
    target.closeV = Utils.findRequiredView(source, R.id.navi_close_text, "field 'closeV'");
  }

  @Override
  public void unbind() {
    // Kept in a local before super.unbind() so these fields can still be cleared afterwards.
    T target = this.target;

    super.unbind();

    target.mView = null;
    target.closeV = null;
  }
}
