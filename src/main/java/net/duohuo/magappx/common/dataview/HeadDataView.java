/*
 * Fills the avatar and badge of a shared head box from a User each time the parent binds one.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.User;

/**
 * A user's round avatar with the certification badge over it, in a box of the parent's layout. No
 * user leaves the box as it was.
 */
public class HeadDataView extends DataView<User> {

    FrescoImageView headV;

    FrescoImageView headTagV;

    public HeadDataView(Context context, View view) {
        super(context, view);
        headV = (FrescoImageView) view.findViewById(R.id.head);
        headTagV = (FrescoImageView) view.findViewById(R.id.head_tag);
    }

    @Override
    public void bindView(User user) {
        if (user == null) {
            return;
        }
        headV.loadView(user.getHead(), R.drawable.default_avatar, true);
        // Visibility is set in both branches because the box can be rebound with other users.
        // Without the GONE branch, a user who has no cert picture would still show the previous
        // user's badge.
        if (TextUtils.isEmpty(user.getCertPicUrl())) {
            headTagV.setVisibility(View.GONE);
        } else {
            headTagV.setVisibility(View.VISIBLE);
            headTagV.loadView(user.getCertPicUrl(), R.color.image_def);
        }
    }
}
