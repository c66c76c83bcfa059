/*
 * Sets up the shared list layout and a DataPageAdapter on the all-coupons endpoint that turns each
 * row into a CouponItem drawn by CouponDataView.
 */
package net.duohuo.magappx.circle.business;

import android.os.Bundle;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.business.dataview.CouponDataView;
import net.duohuo.magappx.circle.business.model.CouponItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * All coupons of a business circle, or of one merchant when userId is given, paged from the server.
 */
@SchemeName("allCoupon")
public class AllCouponActivity extends MagBaseActivity {

    @Extra
    String circleId;
    @Extra
    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("全部优惠券");
        MagListView listView = (MagListView) findViewById(R.id.listview);
        DataPageAdapter adapter = new DataPageAdapter(this, API.Business.businessAllCoupon, CouponItem.class, CouponDataView.class);
        adapter.param("circle_id", circleId);
        // Both parameters are set on every launch, even when the intent left one of them null.
        adapter.param("user_id", userId);
        // next requests the first page before the list is shown.
        adapter.next();
        listView.setAdapter(adapter);
    }
}
