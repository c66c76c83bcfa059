/*
 * Connects VideoPreviewActivity's view fields and click handlers to the views in source, and
 * undoes that in unbind. Each view that gets a click listener is also kept in a private field so
 * unbind can remove the listener later; right_item and next serve as both field and click target.
 * unbind may run only once per binding.
 */
package net.duohuo.magappx.video;

import android.opengl.GLSurfaceView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class VideoPreviewActivity_ViewBinding<T extends VideoPreviewActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can clear this view's click listener; the other view fields below serve
   * the same purpose.
   */
  private View view2131560073;

  private View view2131559844;

  private View view2131560063;

  private View view2131560090;

  private View view2131560096;

  @UiThread
  public VideoPreviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Butter Knife's findRequired helpers throw if the id is absent from source, naming the field
    // in the message.
    target.preview = Utils.findRequiredViewAsType(source, R.id.preview_video, "field 'preview'", GLSurfaceView.class);
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.right_item, "field 'rightItemV' and method 'rightItemClick'");
    target.rightItemV = view;
    view2131560073 = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after one already handled, so
    // a quick double tap on next does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightItemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'nextV' and method 'nextClick'");
    target.nextV = view;
    view2131559844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClick();
      }
    });
    target.bottomItemV = Utils.findRequiredView(source, R.id.bottom_item, "field 'bottomItemV'");
    target.filterTextV = Utils.findRequiredViewAsType(source, R.id.filter_text, "field 'filterTextV'", TextView.class);
    // black has a click handler but no field in the activity.
    view = Utils.findRequiredView(source, R.id.black, "method 'blackClick'");
    view2131560063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.blackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_video, "method 'deleteVideoClick'");
    view2131560090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteVideoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.concat, "method 'concatClick'");
    view2131560096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.concatClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast instead of touching cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields drops its references to views.
    target.preview = null;
    target.picV = null;
    target.rightItemV = null;
    target.nextV = null;
    target.bottomItemV = null;
    target.filterTextV = null;

    // Removing listeners releases the anonymous listeners, each of which holds target.
    view2131560073.setOnClickListener(null);
    view2131560073 = null;
    view2131559844.setOnClickListener(null);
    view2131559844 = null;
    view2131560063.setOnClickListener(null);
    view2131560063 = null;
    view2131560090.setOnClickListener(null);
    view2131560090 = null;
    view2131560096.setOnClickListener(null);
    view2131560096 = null;

    // Marks the binding cleared, which the check above relies on.
    this.target = null;
  }
}
