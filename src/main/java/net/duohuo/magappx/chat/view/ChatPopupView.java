/*
 * A full-screen focusable popup over the messages tab. Its background, the add-friend row and the
 * create-group row share one click handler, and each of them closes the popup. The two rows first
 * open the user search or the group creation screen through UrlSchemeProxy. Callers decide with
 * setSetupLayoutVisible whether the create-group row shows.
 */
package net.duohuo.magappx.chat.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;

/**
 * The menu of the messages tab: add a friend, or create a group where users may create them. A tap
 * outside the menu closes it.
 */
public class ChatPopupView extends PopupWindow implements View.OnClickListener {

    private final Activity activity;

    private final View setupV;

    public ChatPopupView(Activity activity) {
        // The full-screen size makes the background part of the popup, so a tap on it reaches
        // onClick and closes the menu.
        super(LayoutInflater.from(activity).inflate(R.layout.chat_popup_view, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.activity = activity;
        View contentView = getContentView();
        setupV = contentView.findViewById(R.id.chat_popup_setup);
        contentView.findViewById(R.id.chat_popup_bg).setOnClickListener(this);
        contentView.findViewById(R.id.chat_popup_add_friend).setOnClickListener(this);
        setupV.setOnClickListener(this);
    }

    /**
     * Shows or hides the create-group entry.
     */
    public void setSetupLayoutVisible(boolean visible) {
        setupV.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.chat_popup_add_friend) {
            UrlSchemeProxy.usersearch(activity).go();
        } else if (v.getId() == R.id.chat_popup_setup) {
            UrlSchemeProxy.groupChatCreate(activity).go();
        }
        // Every registered view reaches this line, the background included, so any tap closes the
        // menu.
        dismiss();
    }
}
