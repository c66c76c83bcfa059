/*
 * Shows the topic's initiator from an InitiatorItem. The constructor inflates animate_head and
 * puts the click on the inner initiator box. bindView fills the avatar and name, or hides that box
 * when there is no item.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.InitiatorItem;

/**
 * Head of a topic's activity ranking: the user who started the topic, opening their page on tap.
 * No initiator hides it.
 */
public class AnimateHeadDataView extends DataView<InitiatorItem> {

    View boxV;

    FrescoImageView headV;

    TextView nameV;

    public AnimateHeadDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.animate_head, null));
        boxV = getRootView().findViewById(R.id.initiator_box);
        headV = (FrescoImageView) getRootView().findViewById(R.id.head);
        nameV = (TextView) getRootView().findViewById(R.id.user_name);
        boxV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getData() is read at tap time. A GONE box gets no taps, so a null item never
                // reaches this line.
                UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
            }
        });
    }

    @Override
    public void bindView(InitiatorItem item) {
        // A null item only hides the box; the avatar and name from an earlier bind stay inside it.
        boxV.setVisibility(item == null ? View.GONE : View.VISIBLE);
        if (item != null) {
            headV.loadView(item.getHead(), R.drawable.default_avatar, true);
            nameV.setText(item.getName());
        }
    }
}
