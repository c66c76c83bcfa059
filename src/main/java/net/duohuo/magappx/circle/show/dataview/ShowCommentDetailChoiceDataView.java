/*
 * Shows a comment header row with a sort toggle. The constructor inflates the choice layout and
 * hides the poster and hot labels. bindView shows or hides the whole choice row depending on
 * whether data is present. A tap on the order area flips between ascending and descending order,
 * restyles the tabs and reports the new order to an optional callback. The constructor reads
 * posterV and hotV right after setView, so the bound fields must be ready by then.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;

public class ShowCommentDetailChoiceDataView extends DataView{

  @BindView(R.id.hot)
  TextView hotV;
  @BindView(R.id.hotline)
  View hotlineV;
  @BindView(R.id.poster)
  TextView posterV;
  @BindView(R.id.order)
  TextView orderV;
  @BindView(R.id.orderline)
  View orderlineV;

  @BindColor(R.color.link)
  int link;
  @BindColor(R.color.grey_light)
  int grey_light;
  @BindColor(R.color.grey_dark)
  int grey_dark;

  @BindView(R.id.ordericon)
  ImageView ordericonV;

  @BindView(R.id.hoticon)
  ImageView hoticonV;

  CommentChoiceCallback commentChoiceCallback;

  @BindView(R.id.comment_hint)
  TextView commentHintV;
  boolean posterOnly = false;
  boolean isHot  = false;
  /**
   * isAsc starts true, so the first tap on the order area switches to descending.
   */
  boolean isAsc  = true;

  public ShowCommentDetailChoiceDataView(Context context) {
    super(context);
    View view = LayoutInflater.from(context).inflate(R.layout.item_show_comment_choice, null);
    setView(view);
    // INVISIBLE rather than GONE keeps the labels' space in the row, so the other tabs do not
    // shift.
    posterV.setVisibility(View.INVISIBLE);
    hotV.setVisibility(View.INVISIBLE);
  }


  @Override
  public void bindView(Object t) {
    if(t == null) {
      // Null data hides the whole choice row; any non-null object shows it, whatever its contents.
      getRootView().findViewById(R.id.choicelayout).setVisibility(View.GONE);
    } else {
      getRootView().findViewById(R.id.choicelayout).setVisibility(View.VISIBLE);
    }
    commentHintV.setText("I 全部回复");
  }

  @OnClick(R.id.orderlayout)
  public void onSeclectOrder(){
    // Example: isAsc true becomes false, the label takes its second text and the icon becomes
    // icon_down_f; a second tap restores the first text and icon_up_f.
    isAsc  = !isAsc;
    orderlineV.setVisibility(View.VISIBLE);
    orderV.setTextColor(grey_dark);
    orderV.setText(isAsc?"最早":"最新");
    ordericonV.setImageResource(isAsc?R.drawable.icon_up_f:R.drawable.icon_down_f);

    // Selecting order always deselects the hot tab, dimming its text and clearing isHot.
    hotlineV.setVisibility(View.INVISIBLE);
    hotV.setTextColor(grey_light);
    isHot = false;
    // The callback is optional; without one a tap only changes what is displayed.
    if(commentChoiceCallback != null ){
      commentChoiceCallback.order(isAsc);
    }
  }

  /**
   * Of these methods, only order is invoked from this class.
   */
  public interface CommentChoiceCallback{
    void isPoster(boolean isPoster);
    void isHot(boolean isHot);
    void order(boolean isAsc);
  }

  public void setCommentChoiceCallback(CommentChoiceCallback commentChoiceCallback) {
    this.commentChoiceCallback = commentChoiceCallback;
  }

}
