/*
 * Shows a CircleItem as small icon, name and description in the shared icon-name layout. The click
 * handler is set once on item_view. It reads the bound item and its position at tap time, so it
 * follows rebinding.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CircleItem;

/**
 * A circle to choose: icon, name and description. A listener set by the owner takes the tap;
 * without one the circle's link opens.
 */
public class CircleChoiceDataView extends DataView<CircleItem> {

    FrescoImageView iconV;

    TextView nameV;

    TextView infoV;

    public CircleChoiceDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.data_view_icon_name_item, null);
        setView(view);
        iconV = (FrescoImageView) view.findViewById(R.id.icon);
        nameV = (TextView) view.findViewById(R.id.name);
        infoV = (TextView) view.findViewById(R.id.info);
        view.findViewById(R.id.item_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the owner has set onItemClickListener, the item and its position go to that
                // listener and the link is not opened.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(getData(), getPosition());
                } else {
                    UrlScheme.toUrl(getContext(), getData().getLink());
                }
            }
        });
    }

    @Override
    public void bindView(CircleItem item) {
        // The description goes into infoV. The simpledes field is not used by this view.
        iconV.loadView(item.getIconSmall(), R.color.image_def);
        nameV.setText(item.getName());
        infoV.setText(item.getDes());
    }
}
