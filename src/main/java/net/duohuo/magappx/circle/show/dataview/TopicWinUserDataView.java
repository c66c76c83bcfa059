/*
 * Inflates topic_win_user, sizes its root from the count given to the constructor, and binds a
 * TopicUser's head and name. The count is fixed at construction, so the views must be rebuilt when
 * a list changes between one item and several. A tap opens the link of whichever user is bound at
 * that moment, through UrlScheme.toUrl.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.TopicUser;

/**
 * A sponsor merchant or winner on a topic's head: picture and name, opening its page on tap. A
 * list of one takes the whole width, longer lists go two to a row at half the width each.
 */
public class TopicWinUserDataView extends DataView<TopicUser> {

    FrescoImageView headV;

    TextView nameV;

    public TopicWinUserDataView(Context context, int count) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.topic_win_user, null));
        // Example: on a 1080 px display each item of a three-item list gets 540 px; a list of one
        // takes MATCH_PARENT.
        getRootView().setLayoutParams(new LinearLayout.LayoutParams(count == 1 ? ViewGroup.LayoutParams.MATCH_PARENT : IUtil.getDisplayWidth() / 2, ViewGroup.LayoutParams.WRAP_CONTENT));
        headV = (FrescoImageView) getRootView().findViewById(R.id.head);
        nameV = (TextView) getRootView().findViewById(R.id.name);
        getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlScheme.toUrl(context, getData().getLink());
            }
        });
    }

    @Override
    public void bindView(TopicUser user) {
        headV.loadView(user.getHead(), R.drawable.default_avatar, true);
        nameV.setText(user.getName());
    }
}
