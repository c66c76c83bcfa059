/*
 * Draws one ranked user row from an AnimateItem. The constructor inflates animate_item, looks up
 * its views once and sets a row click that reads getData() at tap time, so the click always
 * follows the item bound last. bindView fills the rank, avatar, badge, name and post count.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.AnimateItem;

/**
 * One row of a topic's activity ranking: place, avatar with its badge, name and post count; a tap
 * opens the user's page.
 */
public class AnimateDataView extends DataView<AnimateItem> {

    TextView rankV;

    FrescoImageView headV;

    FrescoImageView headTagV;

    TextView nameV;

    TextView countV;

    public AnimateDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.animate_item, null));
        rankV = (TextView) getRootView().findViewById(R.id.rank);
        headV = (FrescoImageView) getRootView().findViewById(R.id.head);
        headTagV = (FrescoImageView) getRootView().findViewById(R.id.head_tag);
        nameV = (TextView) getRootView().findViewById(R.id.user_name);
        countV = (TextView) getRootView().findViewById(R.id.count);
        getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
            }
        });
    }

    @Override
    public void bindView(AnimateItem item) {
        // The rank comes from the row's list position, not from the item. Position 0 shows "1" and
        // position 4 shows "5".
        rankV.setText("" + (getPosition() + 1));
        headV.loadView(item.getHead(), R.drawable.default_avatar, true);
        // Visibility is set both ways on every bind, because a reused row may still show the
        // previous item's badge.
        headTagV.setVisibility(TextUtils.isEmpty(item.getCertPicUrl()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(item.getCertPicUrl())) {
            headTagV.loadView(item.getCertPicUrl(), R.color.image_def);
        }
        nameV.setText(item.getName());
        // For example, a count of 12 shows "12条动态".
        countV.setText(item.getContentCount() + "条动态");
    }
}
