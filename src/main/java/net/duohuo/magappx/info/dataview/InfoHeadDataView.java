/*
 * A DataView that inflates its own layout in the constructor, gives the picture a 2:1
 * width-to-height ratio and sends taps to UrlScheme.toUrl with the bound item's link. bindView
 * either hides the box or fills the picture and the title.
 */
package net.duohuo.magappx.info.dataview;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.info.model.InfoHeadItem;

/**
 * The head of an info list: the category's top picture with its title; a tap opens its link. No
 * item hides it.
 */
public class InfoHeadDataView extends DataView<InfoHeadItem> {

    FrescoImageView picV;

    TextView titleV;

    public InfoHeadDataView(MagBaseActivity activity) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.info_head_item, null);
        setView(view);
        picV = (FrescoImageView) view.findViewById(R.id.pic);
        // The title id comes from the core library's R, not from the app's R.
        titleV = (TextView) view.findViewById(net.duohuo.core.R.id.title);
        picV.setAspectRatio(2);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getData() is read at tap time, so the link always follows the latest bind.
                UrlScheme.toUrl(context, getData().getLink());
            }
        });
    }

    @Override
    public void bindView(InfoHeadItem data) {
        // The box is looked up again on every bind instead of being kept in a field.
        View content = getRootView().findViewById(R.id.box);
        if (data == null) {
            content.setVisibility(View.GONE);
            return;
        }
        content.setVisibility(View.VISIBLE);
        picV.loadView(data.getPicUrl(), R.color.image_def);
        titleV.setText(data.getTitle());
    }
}
