/*
 * Draws the filter bar from three pieces of state: the bound sort (HOT or ORDER), posterOnly and
 * isAsc. Each click handler changes its state first, asks for a redraw through setData or
 * notifyChange, and then reports the new choice to the CommentChoiceCallback if one is set. That
 * order means bindView always draws the same state the callback is told about.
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

/**
 * The filter bar over a show post's comments: only the poster's comments (a toggle), hottest
 * first, or by time (a second tap on the time order flips it between oldest and newest first).
 * The data is the sort shown as chosen: HOT or ORDER.
 */
public class ShowCommentChoiceDataView extends DataView<Integer> {

    /**
     * Sort values bound as data; any other value, null included, draws as the time order in
     * bindView.
     */
    public static final int HOT = 1;

    public static final int ORDER = 2;

    @BindView(R.id.poster)
    TextView posterV;

    @BindView(R.id.hotline)
    View hotlineV;

    @BindView(R.id.orderline)
    View orderlineV;

    @BindView(R.id.order)
    TextView orderV;

    @BindView(R.id.hot)
    TextView hotV;

    @BindView(R.id.ordericon)
    ImageView ordericonV;

    @BindView(R.id.hoticon)
    ImageView hoticonV;

    @BindColor(R.color.link)
    int link;

    @BindColor(R.color.grey_light)
    int grey_light;

    @BindColor(R.color.grey_dark)
    int grey_dark;

    CommentChoiceCallback commentChoiceCallback;

    /**
     * Kept apart from the bound sort, so the poster highlight is drawn together with whichever
     * sort is chosen.
     */
    boolean posterOnly = false;

    /**
     * Starts true, so the time order first shows oldest first; only onSeclectOrder changes it.
     */
    boolean isAsc = true;

    public ShowCommentChoiceDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.show_comment_choice, null);
        setView(view);
    }

    @Override
    public void bindView(Integer choice) {
        boolean isHot = choice != null && choice == HOT;
        hotlineV.setVisibility(isHot ? View.VISIBLE : View.INVISIBLE);
        hotV.setTextColor(isHot ? grey_dark : grey_light);
        orderlineV.setVisibility(isHot ? View.INVISIBLE : View.VISIBLE);
        orderV.setTextColor(isHot ? grey_light : grey_dark);
        orderV.setText(isAsc ? "最早" : "最新");
        ordericonV.setImageResource(isAsc ? R.drawable.icon_up_f : R.drawable.icon_down_f);
        posterV.setTextColor(posterOnly ? link : grey_light);
    }

    @OnClick(R.id.poster)
    public void onSelectPoster() {
        posterOnly = !posterOnly;
        notifyChange();
        // With no callback set, the tap only redraws the bar.
        if (commentChoiceCallback != null) {
            commentChoiceCallback.isPoster(posterOnly);
        }
    }

    @OnClick(R.id.hotlayout)
    public void onSelectHot() {
        setData(HOT);
        if (commentChoiceCallback != null) {
            commentChoiceCallback.isHot(true);
        }
    }

    @OnClick(R.id.orderlayout)
    public void onSeclectOrder() {
        // The direction flips only when the time order is already chosen; a tap coming from HOT
        // keeps the old direction. For example, HOT with isAsc true becomes ORDER and reports
        // order(true); a second tap reports order(false) and the label reads 最新.
        if (getData() != null && getData() == ORDER) {
            isAsc = !isAsc;
        }
        setData(ORDER);
        if (commentChoiceCallback != null) {
            commentChoiceCallback.order(isAsc);
        }
    }

    public interface CommentChoiceCallback {
        void isPoster(boolean isPoster);

        void isHot(boolean isHot);

        void order(boolean isAsc);
    }

    public void setCommentChoiceCallback(CommentChoiceCallback commentChoiceCallback) {
        this.commentChoiceCallback = commentChoiceCallback;
    }
}
