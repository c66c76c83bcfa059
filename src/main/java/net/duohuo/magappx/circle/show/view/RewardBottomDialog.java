/*
 * Builds a titleless dialog that sits at the bottom of the screen, spans its full width and uses a
 * slide animation. It adds one text row per reward type to a container in the layout. A tap on a
 * row first dismisses the dialog and then hands that type's link to UrlScheme. A cancel view only
 * dismisses it. Everything is set up in the constructor, so the list is fixed once the dialog
 * exists.
 */
package net.duohuo.magappx.circle.show.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.RewardTypes;

/**
 * Bottom sheet that lists the ways to reward a show post; a tap on one opens its page, where the
 * reward is given, and closes the sheet.
 */
public class RewardBottomDialog extends Dialog {

    public RewardBottomDialog(final Context context, List<RewardTypes> rewardTypes) {
        super(context);
        Window window = getWindow();
        // A window feature must be requested before content is set, so this call has to stay ahead
        // of setContentView.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.reward_bottom_dialog);
        // Without removing the decor padding, the full-width attributes below would still leave a
        // margin around the content.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.windowAnimations = R.style.AnimBottom;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        // The changed attributes take effect only once they are written back to the window.
        window.setAttributes(lp);

        LinearLayout boxV = (LinearLayout) findViewById(R.id.reward_types);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Rows follow the list's order. An empty list leaves only the cancel view, and a null list
        // fails here.
        for (final RewardTypes type : rewardTypes) {
            // Inflated against the container but not attached, so the row gets the container's
            // layout params and is added once below.
            TextView itemV = (TextView) inflater.inflate(R.layout.reward_bottom_dialog_item, boxV, false);
            itemV.setText(type.getName());
            itemV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing before opening the link keeps the dialog from staying over the
                    // page that opens.
                    dismiss();
                    // The type is captured per row, so each row opens its own link when tapped.
                    UrlScheme.toUrl(context, type.getLink());
                }
            });
            boxV.addView(itemV);
        }
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
