/*
 * Connects VideoPicFragment's three view fields and its click handler to views found under the
 * given source view, and undoes both in unbind; it is built once the layout exists, as
 * VideoPicFragment does in onCreateView.
 */
package net.duohuo.magappx.main.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.PhotoDraweeView;
import net.duohuo.magappx.video.videoplay.view.CircleProgressbarView;
import net.duohuo.magappx.video.videoplay.view.MyVideoView;

public class VideoPicFragment_ViewBinding<T extends VideoPicFragment> implements Unbinder {
  protected T target;

  /**
   * The clicked view is kept so unbind can remove its listener.
   */
  private View view2131560297;

  @UiThread
  public VideoPicFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", MyVideoView.class);
    target.frescoImageView = Utils.findRequiredViewAsType(source, R.id.frescoView, "field 'frescoImageView'", PhotoDraweeView.class);
    target.progressbarView = Utils.findRequiredViewAsType(source, R.id.circleProgress, "field 'progressbarView'", CircleProgressbarView.class);
    view = Utils.findRequiredView(source, R.id.video_pic_box, "method 'frescoViewClick'");
    view2131560297 = view;
    // The debouncing listener drops clicks that follow too closely, then calls frescoViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.frescoViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoView = null;
    target.frescoImageView = null;
    target.progressbarView = null;

    view2131560297.setOnClickListener(null);
    view2131560297 = null;

    this.target = null;
  }
}
