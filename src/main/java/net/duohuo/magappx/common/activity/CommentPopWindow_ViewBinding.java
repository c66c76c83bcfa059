/*
 * Connects CommentPopWindow's fields to views found by id in source and routes clicks to its
 * handler methods through debouncing listeners. The constructor must run on the UI thread after
 * the layout is set. Each lookup throws if its id is missing, and typed lookups also throw on the
 * wrong view class. unbind reverses everything once: it nulls the target's fields, detaches every
 * listener it installed and clears target, so a second call throws.
 */
package net.duohuo.magappx.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.comp.picpick.PicUploadLayout;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.VideoUploadView;

public class CommentPopWindow_ViewBinding<T extends CommentPopWindow> implements Unbinder {
  protected T target;

  private View faceV;

  private View send;

  private View picV;

  private View at;

  private View blank;

  private View cancel;

  @UiThread
  public CommentPopWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.picUploadLayout = Utils.findRequiredViewAsType(source, R.id.picuploadlayout, "field 'picUploadLayout'", PicUploadLayout.class);
    target.contentV = Utils.findRequiredViewAsType(source, R.id.contentV, "field 'contentV'", EditText.class);
    view = Utils.findRequiredView(source, R.id.faceV, "field 'faceV' and method 'onFace'");
    target.faceV = Utils.castView(view, R.id.faceV, "field 'faceV'", ImageView.class);
    // The raw view is kept in this binder's own field so unbind can detach the listener even after
    // the target field has been cleared.
    faceV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFace();
      }
    });
    target.faceLayout = Utils.findRequiredViewAsType(source, R.id.faceLayout, "field 'faceLayout'", FaceLayout.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onSend'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    send = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.img, "field 'picV' and method 'onImg'");
    target.picV = Utils.castView(view, R.id.img, "field 'picV'", ImageView.class);
    picV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImg();
      }
    });
    // Bound as a plain View, so the video area gets no type check.
    target.videoLayoutV = Utils.findRequiredView(source, R.id.video_layout, "field 'videoLayoutV'");
    target.videoThumbnailV = Utils.findRequiredViewAsType(source, R.id.video_thumbnail, "field 'videoThumbnailV'", VideoUploadView.class);
    // at, blank and cancel have no target field; they are looked up only to attach listeners and
    // are kept here for unbind.
    view = Utils.findRequiredView(source, R.id.at, "method 'onAt'");
    at = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAt();
      }
    });
    view = Utils.findRequiredView(source, R.id.blank, "method 'onClick'");
    blank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // blank and cancel share one handler, so tapping outside the composer and pressing cancel both
    // save the draft and close.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Since target is cleared at the end, this check rejects any second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picUploadLayout = null;
    target.contentV = null;
    target.faceV = null;
    target.faceLayout = null;
    target.send = null;
    target.picV = null;
    target.videoLayoutV = null;
    target.videoThumbnailV = null;

    // Each listener installed in the constructor is removed here through the view kept for it.
    faceV.setOnClickListener(null);
    faceV = null;
    send.setOnClickListener(null);
    send = null;
    picV.setOnClickListener(null);
    picV = null;
    at.setOnClickListener(null);
    at = null;
    blank.setOnClickListener(null);
    blank = null;
    cancel.setOnClickListener(null);
    cancel = null;

    this.target = null;
  }
}
