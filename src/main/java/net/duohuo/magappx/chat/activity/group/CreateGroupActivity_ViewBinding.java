/*
 * Binds the create-group screen's views to fields of a CreateGroupActivity and routes its input to
 * that activity. The image picker and the join button forward taps through debouncing click
 * listeners, and the two edit fields forward every text change through TextWatchers. The
 * constructor does all of the wiring at once. It keeps each view that got a listener, and each
 * watcher, in its own field so that unbind can detach exactly those listeners later. unbind works
 * once per binding; a second call throws.
 */
package net.duohuo.magappx.chat.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CreateGroupActivity_ViewBinding<T extends CreateGroupActivity> implements Unbinder {
  protected T target;

  /**
   * Only views that receive a listener are stored here, so that unbind can remove the listener;
   * views bound only to a field are not kept.
   */
  private View view2131558885;

  private View view2131558886;

  private TextWatcher view2131558886TextWatcher;

  private View view2131558888;

  private TextWatcher view2131558888TextWatcher;

  private View view2131558644;

  @UiThread
  public CreateGroupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the id is absent from the source layout; the
    // description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.pic_upload_pick_pic, "field 'pickV' and method 'picUploadClick'");
    target.pickV = Utils.castView(view, R.id.pic_upload_pick_pic, "field 'pickV'", ImageView.class);
    view2131558885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picUploadClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_group_name, "field 'etGroupNameV' and method 'etGroupNameTextChange'");
    target.etGroupNameV = Utils.castView(view, R.id.et_group_name, "field 'etGroupNameV'", EditText.class);
    view2131558886 = view;
    // Only onTextChanged forwards. It passes the whole current text p0 rather than the changed
    // range, so the activity sees the full contents after every edit, including deletions.
    view2131558886TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.etGroupNameTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131558886TextWatcher);
    view = Utils.findRequiredView(source, R.id.et_introduce, "field 'etIntroduceV' and method 'etGroupIntroduceTextChange'");
    target.etIntroduceV = Utils.castView(view, R.id.et_introduce, "field 'etIntroduceV'", EditText.class);
    view2131558888 = view;
    view2131558888TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.etGroupIntroduceTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131558888TextWatcher);
    // These three views have no listeners, so unbind only clears their fields.
    target.tvGroupNameNumberV = Utils.findRequiredViewAsType(source, R.id.tv_group_name_number, "field 'tvGroupNameNumberV'", TextView.class);
    target.tvGroupIntroduceNumberV = Utils.findRequiredViewAsType(source, R.id.tv_introduce_number, "field 'tvGroupIntroduceNumberV'", TextView.class);
    target.tipsV = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tipsV'", TextView.class);
    // The join view is not assigned to any target field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.join, "method 'sendClick'");
    view2131558644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it becomes null at the end of the first unbind, so any
    // later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pickV = null;
    target.etGroupNameV = null;
    target.etIntroduceV = null;
    target.tvGroupNameNumberV = null;
    target.tvGroupIntroduceNumberV = null;
    target.tipsV = null;

    // The anonymous listeners capture target, so detaching them stops these views from calling
    // back into an activity whose fields are already nulled.
    view2131558885.setOnClickListener(null);
    view2131558885 = null;
    ((TextView) view2131558886).removeTextChangedListener(view2131558886TextWatcher);
    view2131558886TextWatcher = null;
    view2131558886 = null;
    ((TextView) view2131558888).removeTextChangedListener(view2131558888TextWatcher);
    view2131558888TextWatcher = null;
    view2131558888 = null;
    view2131558644.setOnClickListener(null);
    view2131558644 = null;

    this.target = null;
  }
}
