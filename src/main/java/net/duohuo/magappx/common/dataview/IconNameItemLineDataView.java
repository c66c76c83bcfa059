/*
 * Shows one row of an IconName: an icon loaded through Fresco, a name, and one line of secondary
 * text. The constructor inflates the row layout and hands it to setView. bindView then fills the
 * three bound views from the item. A tap on the item view goes either to a listener or to the
 * item's link.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.R;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.IconName;

/**
 * 一行的icon name 相关dataview
 */
public class IconNameItemLineDataView extends DataView<IconName> {


    @BindView(R.id.icon)
    FrescoImageView iconV;

    @BindView(net.duohuo.magapp.R.id.name)
    TextView nameV;

    @BindView(R.id.info)
    TextView infoV;

    public IconNameItemLineDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(net.duohuo.magapp.R.layout.data_view_icon_name_item, null);
        setView(view);
    }

    @Override
    public void bindView(IconName iconName) {
        iconV.loadView(iconName.getIconPath(), net.duohuo.magapp.R.color.image_def);
        nameV.setText(iconName.getName());
        // The description wins whenever it is non-empty. Info is shown only when des is null or
        // empty, so an item with both shows only des.
        if (TextUtils.isEmpty(iconName.getDes())) {
            infoV.setText(iconName.getInfo());
        } else {
            infoV.setText(iconName.getDes());
        }

    }

    @OnClick(net.duohuo.magapp.R.id.item_view)
    public void onClick() {
        // A registered item listener takes the tap entirely, and the link is opened only when no
        // listener is set.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(getData(), getPosition());
        } else {
            UrlScheme.toUrl(context, getData().getLink());
        }
    }
}
