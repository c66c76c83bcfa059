/*
 * Inflates a title and an empty horizontal container once in the constructor. Every bindView then
 * sets the title from the gift total and builds one column per gift kind: a 40dp picture with its
 * "x" count below it. Old columns are removed first, so a reused view never shows the previous
 * user's gifts.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.user.model.GiftBean;

/**
 * The gift box of a user's home page: how many gifts the user received, and each kind of gift
 * with its picture and count. Each bind rebuilds the row of gifts.
 */
public class GiftBoxDataView extends DataView<GiftBean> {

    TextView titleV;

    LinearLayout containerV;

    public GiftBoxDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.gift_box_data_view, null);
        titleV = (TextView) view.findViewById(R.id.name);
        containerV = (LinearLayout) view.findViewById(R.id.container);
        setView(view);
    }

    @Override
    public void bindView(GiftBean gift) {
        // The total is shown as given, so 5 gives 收到的礼物(5) even when the list is empty.
        titleV.setText("收到的礼物(" + gift.total + ")");
        // Clearing comes before the null check, so a bean without a list shows only the title.
        containerV.removeAllViews();
        if (gift.list == null) {
            return;
        }
        // Converted for the screen density once per bind, then reused for every picture.
        int size = IUtil.dip2px(getContext(), 40);
        for (GiftBean.Gift item : gift.list) {
            LinearLayout itemV = new LinearLayout(getContext());
            itemV.setOrientation(LinearLayout.VERTICAL);
            // The 15dp right padding spaces the columns apart. The last one keeps it too.
            itemV.setPadding(0, 0, IUtil.dip2px(getContext(), 15), 0);
            FrescoImageView picV = new FrescoImageView(getContext());
            itemV.addView(picV, new LinearLayout.LayoutParams(size, size));
            picV.loadView(item.pic, R.color.image_def);
            TextView numV = new TextView(getContext());
            // A count of 3 shows as "x3".
            numV.setText("x" + item.num);
            itemV.addView(numV);
            containerV.addView(itemV);
        }
    }
}
