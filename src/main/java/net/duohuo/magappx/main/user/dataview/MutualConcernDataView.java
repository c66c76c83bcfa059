/*
 * Shows one mutual follow with a round avatar and name, or a placeholder text when the row's id is
 * -1. A tap reads the share payload set on this view under "shareInfo". For a real user, it opens
 * the chat share popup addressed by that user's user_id.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.ConcernedUsers;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareToChatPopWindow;

/**
 * One user the viewer and that user both follow. A tap offers to send the adapter's "shareInfo"
 * to that user in a chat; the popup fires "shareChat" once it is sent. The placeholder row (id -1)
 * says that there is nobody yet.
 */
public class MutualConcernDataView extends DataView<ConcernedUsers> {

    FrescoImageView headV;

    TextView nameV;

    public MutualConcernDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.simple_user_item, null);
        headV = (FrescoImageView) view.findViewById(R.id.head);
        nameV = (TextView) view.findViewById(R.id.name);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Share share = (Share) get("shareInfo");
                // Without a payload, or on the placeholder, the tap does nothing.
                if (share != null && getData().id != -1) {
                    // The popup is given user_id. The id field is only compared with -1 here.
                    ShareToChatPopWindow pop = new ShareToChatPopWindow(getContext(), share, getData().user_id);
                    pop.show((Activity) getContext());
                }
            }
        });
        setView(view);
    }

    @Override
    public void bindView(ConcernedUsers user) {
        if (user.id == -1) {
            // The placeholder hides the avatar, and the next real bind makes it visible again.
            headV.setVisibility(View.GONE);
            nameV.setText("暂无互相关注的人");
            return;
        }
        headV.setVisibility(View.VISIBLE);
        headV.loadView(user.head, R.color.image_def, true);
        nameV.setText(user.name);
    }
}
