/*
 * Binds LongContentPostAcitivity's views, click handlers and colours to a view tree, and later
 * removes them. The constructor looks up each required view by id and stores it in the activity's
 * fields. It attaches debounced listeners that forward to toTopicSelect, addRichContent, onAt,
 * onFace and naviBackClick. It then reads two colour resources through the source view's context
 * and theme. Views with listeners are also kept in this object, so unbind can detach them after
 * the activity's fields are cleared. unbind then drops the target, and calling it again throws.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.LayoutChangeLayout;
import net.duohuo.magappx.common.view.RichContentEditBox;

public class LongContentPostAcitivity_ViewBinding<T extends LongContentPostAcitivity> implements Unbinder {
  protected T target;

  /**
   * Views with listeners are held here because the activity has no fields for most of them, and
   * unbind needs them to detach the listeners.
   */
  private View topicClickView;

  private View addRichContentView;

  private View atView;

  private View faceView;

  private View naviBackView;

  @UiThread
  public LongContentPostAcitivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The title id comes from net.duohuo.core.R, which is imported as R. Every other id is
    // qualified with net.duohuo.magapp.R.
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.commentBar = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.comment_bar, "field 'commentBar'", LayoutChangeLayout.class);
    target.facelayout = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.facelayout, "field 'facelayout'", FaceLayout.class);
    target.richContentBox = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.rich_content_box, "field 'richContentBox'", RichContentEditBox.class);
    target.arrowV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.arrow, "field 'arrowV'", ImageView.class);
    // The topic view is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.topic, "field 'topicV' and method 'toTopicSelect'");
    target.topicV = view;
    topicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toTopicSelect(v);
      }
    });
    target.sortBox = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.sort_box, "field 'sortBox'", LinearLayout.class);
    // typeLineV is bound to the blank id as a plain View, with no type check.
    target.typeLineV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.blank, "field 'typeLineV'");
    target.showToastV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.show_toast, "field 'showToastV'", TextView.class);
    // The addContent, at, face and navi_back views are bound for clicks only, and the activity
    // gets no field for them.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.addContent, "method 'addRichContent'");
    addRichContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addRichContent();
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.at, "method 'onAt'");
    atView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAt();
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.face, "method 'onFace'");
    faceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFace(v);
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.navi_back, "method 'naviBackClick'");
    naviBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.naviBackClick();
      }
    });
    // Colours are resolved once here against the source view's context and theme. The activity's
    // white and grey_dark fields then hold fixed values.
    Context context = source.getContext();
    Resources resources = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.white = Utils.getColor(resources, theme, net.duohuo.magapp.R.color.white);
    target.grey_dark = Utils.getColor(resources, theme, net.duohuo.magapp.R.color.grey_dark);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only view fields are cleared; the colour values stay on the activity.
    target.titleV = null;
    target.commentBar = null;
    target.facelayout = null;
    target.richContentBox = null;
    target.arrowV = null;
    target.topicV = null;
    target.sortBox = null;
    target.typeLineV = null;
    target.showToastV = null;

    // Each listener is detached before its reference is dropped, so a click after unbind does not
    // reach the cleared target.
    topicClickView.setOnClickListener(null);
    topicClickView = null;

    addRichContentView.setOnClickListener(null);
    addRichContentView = null;

    atView.setOnClickListener(null);
    atView = null;

    faceView.setOnClickListener(null);
    faceView = null;

    naviBackView.setOnClickListener(null);
    naviBackView = null;

    this.target = null;
  }
}
