/*
 * Binds the views of a CommentPostWindow from a source view and sends taps on its controls to the
 * window's handlers. The constructor looks up each view by id, stores it in a field of the target
 * and attaches a debouncing click listener to the face, image, cancel, post and at controls.
 * unbind undoes this by nulling the target's fields and detaching every listener. The five
 * click-view fields keep these views so unbind can reach them, including the at view, which has no
 * field on the target. A binding can be unbound once only, because unbind nulls the target and a
 * second call throws.
 */
package net.duohuo.magappx.circle.forum;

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

public class CommentPostWindow_ViewBinding<T extends CommentPostWindow> implements Unbinder {
  /**
   * Holds the window until unbind, after which null marks the binding as cleared.
   */
  protected T target;

  private View faceClickView;

  private View imgClickView;

  private View cancelClickView;

  private View postClickView;

  private View atClickView;

  @UiThread
  public CommentPostWindow_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field in its description string, if the id is
    // missing from the layout or the view has another type, so the layout must contain every id
    // used here.
    target.faceLayout = Utils.findRequiredViewAsType(source, R.id.facelayout, "field 'faceLayout'", FaceLayout.class);
    target.picUploadLayout = Utils.findRequiredViewAsType(source, R.id.picuploadlayout, "field 'picUploadLayout'", PicUploadLayout.class);
    target.contentV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentV'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.face, "field 'faceV' and method 'onFace'");
    target.faceV = Utils.castView(view, R.id.face, "field 'faceV'", ImageView.class);
    faceClickView = view;
    // A debouncing listener filters out rapid repeated taps instead of running the handler for
    // each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only the face handler receives the tapped view; the other handlers take no argument.
        target.onFace(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img, "field 'picV' and method 'onImg'");
    target.picV = Utils.castView(view, R.id.img, "field 'picV'", ImageView.class);
    imgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelV' and method 'onCancel'");
    target.cancelV = Utils.castView(view, R.id.cancel, "field 'cancelV'", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.post, "field 'postV' and method 'onPost'");
    target.postV = Utils.castView(view, R.id.post, "field 'postV'", TextView.class);
    postClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPost();
      }
    });
    target.videoLayoutV = Utils.findRequiredView(source, R.id.video_layout, "field 'videoLayoutV'");
    target.videoThumbnailV = Utils.findRequiredViewAsType(source, R.id.video_thumbnail, "field 'videoThumbnailV'", VideoUploadView.class);
    // The at control is bound only for its click, so no field of the target is set and unbind
    // clears just its listener.
    view = Utils.findRequiredView(source, R.id.at, "method 'onAt'");
    atClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAt();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here before any cleared view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.faceLayout = null;
    target.picUploadLayout = null;
    target.contentV = null;
    target.faceV = null;
    target.picV = null;
    target.cancelV = null;
    target.postV = null;
    target.videoLayoutV = null;
    target.videoThumbnailV = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which
    // reference the window.
    faceClickView.setOnClickListener(null);
    faceClickView = null;
    imgClickView.setOnClickListener(null);
    imgClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    postClickView.setOnClickListener(null);
    postClickView = null;
    atClickView.setOnClickListener(null);
    atClickView = null;

    this.target = null;
  }
}
