/*
 * Shows one coupon card. bindView loads the icon and fills the name, description and a
 * remaining-count line. Tapping the card opens the coupon's link through UrlScheme.toUrl. The
 * layout is inflated once in the constructor, and each bindView only updates the bound views.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.business.model.CouponItem;

public class CouponDataView extends DataView<CouponItem>{
    @BindView(R.id.youhui_pic)
    FrescoImageView picV;
    @BindView(R.id.youhui_title)
    TextView titleV;
    @BindView(R.id.youhui_content)
    TextView contentV;
    @BindView(R.id.surplus_number)
    TextView numberV;

    public CouponDataView(Context context) {
        super(context);
        View couponLayoutV = View.inflate(context, R.layout.coupon_layout, null);
        setView(couponLayoutV);
    }

    @Override
    public void bindView(CouponItem data) {
        picV.loadView(data.getIcon(), R.color.image_def);
        titleV.setText(data.getName());
        contentV.setText(data.getDes());
        // For a coupon whose number is 5 this reads 剩余5份, meaning five left.
        numberV.setText("剩余" + data.getNumber() + "份");
    }
    
    @OnClick(R.id.coupon_layout)
    public void couponLayoutClick() {
        // The link is read from getData at click time, so it follows the item bound most recently.
        UrlScheme.toUrl(context, getData().getLink());
    }
}
