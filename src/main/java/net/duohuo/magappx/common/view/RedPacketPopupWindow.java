/*
 * Shows the red packet layout as a full-screen, focusable popup over the activity. The close
 * button only dismisses it; the open button dismisses it and then passes the item's link to
 * UrlScheme.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.model.RedPacketItem;

/**
 * The red packet a share to WeChat Moments earned: "开" opens the red packet's page, where it is
 * claimed.
 */
public class RedPacketPopupWindow extends PopupWindow {

    public RedPacketPopupWindow(final Context context, final RedPacketItem item) {
        super(LayoutInflater.from(context).inflate(R.layout.red_packet_pop, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // A background drawable is set so that the focusable popup treats outside touches and the
        // back key as dismissals.
        setBackgroundDrawable(new ColorDrawable());
        getContentView().findViewById(R.id.red_pop_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getContentView().findViewById(R.id.red_pop_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // With a null item, the open button only closes the popup.
                if (item != null) {
                    UrlScheme.toUrl(context, item.link);
                }
            }
        });
    }

    public void show(Activity activity) {
        // Anchored to the activity's decor view and centred, so the popup covers the whole window.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
