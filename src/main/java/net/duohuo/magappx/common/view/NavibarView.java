/*
 * Vertical layout holding a 48dp bar built in code: a hidden logo at the left, a centred title and
 * a hidden more icon at the right. setData reads the tab at a position from the TabConfig
 * singleton and sets the colours, title and logo, and decides whether the icon shows. It also
 * keeps the position and action list. A tap on the icon hands these, with openContentText, to a
 * new ShortPopupView dropped down under the whole bar.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.util.FormUtil;
import net.duohuo.magappx.more.view.ShortPopupView;

/**
 * The title bar of an index tab, as the tab's config sets it (setData with the tab's position):
 * its colours and title, the tab's logo at the left when navi_left is 2, and at the right the
 * menu of the tab's navi actions (ShortPopupView).
 */
public class NavibarView extends LinearLayout {

    TextView titleV;
    ImageView leftV;
    ImageView actionV;
    int position;
    List<TabConfig.TabBean.NaviActionsBean> actions;
    boolean openContentText;

    public NavibarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        RelativeLayout barV = new RelativeLayout(context);
        // 12dp, used as the logo's left margin and as the icon's side padding, which also widens
        // the icon's tap area.
        int padding = IUtil.dip2px(context, 12);
        leftV = new ImageView(context);
        leftV.setVisibility(GONE);
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        leftParams.leftMargin = padding;
        barV.addView(leftV, leftParams);
        titleV = new TextView(context);
        titleV.setTextSize(18);
        titleV.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        barV.addView(titleV, titleParams);
        actionV = new ImageView(context);
        actionV.setImageResource(R.drawable.navi_icon_more);
        actionV.setPadding(padding, 0, padding, 0);
        actionV.setVisibility(GONE);
        actionV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built afresh on each tap, so it uses the actions, position and openContentText
                // current at tap time.
                ShortPopupView popupView = new ShortPopupView(getContext(), actions, position);
                popupView.setOpenContentText(openContentText);
                popupView.showAsDropDown(NavibarView.this);
            }
        });
        RelativeLayout.LayoutParams actionParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        actionParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        barV.addView(actionV, actionParams);
        addView(barV, new LayoutParams(LayoutParams.MATCH_PARENT, IUtil.dip2px(context, 48)));
    }

    public void setData(int position) {
        this.position = position;
        // The cast requires the configured tab list to hold TabBean objects.
        TabConfig.TabBean tab = (TabConfig.TabBean) TabConfig.getInstance().getTabs().get(position);
        // A null or empty colour falls back to white; any other value must be a colour string that
        // Color.parseColor accepts, or it throws IllegalArgumentException.
        setBackgroundColor(Color.parseColor(TextUtils.isEmpty(tab.getNavi_color()) ? "#ffffff" : tab.getNavi_color()));
        titleV.setText(tab.getTitle());
        // With no title colour the text keeps its current colour, including one set by an earlier
        // setData call.
        if (!TextUtils.isEmpty(tab.getNavi_title_color())) {
            titleV.setTextColor(Color.parseColor(tab.getNavi_title_color()));
        }
        // Only the value 2 shows a logo; its drawable id comes from FormUtil.getImgName for this
        // position.
        if (tab.getNavi_left() == 2) {
            leftV.setImageResource(FormUtil.getImgName("navi_", position, "_left_logo"));
            leftV.setVisibility(VISIBLE);
        } else {
            leftV.setVisibility(GONE);
        }
        actions = tab.getNavi_actions();
        // Null or empty actions hide the icon, so the popup is only built when there are actions.
        actionV.setVisibility(actions == null || actions.isEmpty() ? GONE : VISIBLE);
    }

    /** Whether the post menu of the actions offers a long post. */
    public void setOpenContentText(boolean openContentText) {
        // Read only when the icon is tapped, so it may be set before or after setData.
        this.openContentText = openContentText;
    }
}
