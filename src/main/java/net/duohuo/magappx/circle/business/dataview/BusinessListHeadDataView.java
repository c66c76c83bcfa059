/*
 * Fills the header at the top of a circle's business list from a BusinessListHeadItem: cover,
 * icon, name, description, join button, navigation icons, a merchant area and coupon rows. The
 * constructor inflates the layout and hands two sub-views to a GridIconDataView and a
 * MerchantRecommendDataView, which bindView then feeds. Depending on the merchant count, the
 * merchant area shows a single-merchant card, a scrolling list, or nothing. Coupon rows are
 * CouponDataView instances that typeDataViews keeps and reuses across binds. Click handlers read
 * the item through getData() and either open other pages or post a join/leave request that updates
 * the button on success.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.model.BusinessListHeadItem;
import net.duohuo.magappx.circle.business.model.CouponItem;
import net.duohuo.magappx.common.dataview.model.IconNavigatorScrollItem;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.main.login.UserApi;

public class BusinessListHeadDataView extends DataView<BusinessListHeadItem> {

    @BindView(R.id.cover_img)
    FrescoImageView coverImgV;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.join)
    TextView joinV;
    @BindView(R.id.head_tag)
    FrescoImageView headTagV;
    @BindView(R.id.des)
    TextView desV;
    @BindView(R.id.merchantTitle)
    TextView merchantTitleV;
    @BindView(R.id.bussiness_layout)
    View bussinessLayoutV;
    @BindView(R.id.cardpic)
    FrescoImageView cardPicV;
    @BindView(R.id.merchant_name)
    TextView merchantNameV;
    @BindView(R.id.merchant_group_icon)
    FrescoImageView merchantGroupIconV;
    @BindView(R.id.merchant_des)
    TextView merchantDesV;
    @BindView(R.id.merchant_phone)
    TextView merchantPhoneV;
    @BindView(R.id.pic_scroll_item)
    View picScrollItemV;
    @BindView(R.id.merchant_address)
    TextView merchantAddressV;
    @BindView(R.id.merchant_title_layout)
    View merchantTitleLayoutV;
    @BindView(R.id.merchantHead)
    FrescoImageView merchantHeadV;
    @BindView(R.id.coupon_title_layout)
    View couponTitleLayoutV;
    @BindView(R.id.couponBox)
    LinearLayout couponBoxV;
    @BindView(R.id.coupon_line)
    View couponLineV;
    @BindView(R.id.merchant_line)
    View merchantLineV;

    /**
     * Coupon rows currently shown in couponBoxV, added and removed at the end only, so index i
     * here matches the i-th coupon item of the last bind and the i-th row view.
     */
    private List<CouponDataView> typeDataViews = new ArrayList<>();
    /**
     * Resolved colour ints that setJoin uses for the joined and not-joined text colours.
     */
    @BindColor(R.color.grey_light)
    int grey_light;
    @BindColor(R.color.white)
    int white;

    GridIconDataView gridIconDataView;
    MerchantRecommendDataView merchantRecommendDataView;

    public BusinessListHeadDataView(Context context) {
        super(context);
        // Inflated with no parent; setView makes this the root of the data view, and both child
        // data views below are built on sub-views found inside it.
        View view = View.inflate(context, R.layout.business_list_head_view, null);
        setView(view);

        gridIconDataView = new GridIconDataView(context, view.findViewById(R.id.icon_box));
        merchantRecommendDataView = new MerchantRecommendDataView(context, view.findViewById(R.id.pic_scroll_item));
    }

    @Override
    public void bindView(BusinessListHeadItem item) {
        // A null item leaves every view as the previous bind left it.
        if (item != null) {
            coverImgV.loadView(item.getCoverPic(), R.color.grey_bg);
            headV.loadView(item.getIcon(), R.color.grey_bg);
            setJoin(item);
            merchantTitleV.setText(item.getName());

            FrescoResizeUtil.loadPic(headTagV, item.getGroupIcon());
            desV.setText(item.getSimpleDes());
            // A null or empty description hides the line rather than leaving a blank gap.
            desV.setVisibility(TextUtils.isEmpty(item.getSimpleDes())? View.GONE : View.VISIBLE);

            // The grid is filled only when the navigation block is present and its display flag
            // equals 1; any other value, including 0, hides the grid.
            if(item.getNaviicons() != null && item.getNaviicons().getDisplay() == 1) {
                IconNavigatorScrollItem iconNavigatorItem = new IconNavigatorScrollItem();
                BusinessListHeadItem.NaviiconsBean naviiconsBean = item.getNaviicons();
                iconNavigatorItem.setLineItemCount(naviiconsBean.getLineItemCount());
                iconNavigatorItem.setLine(naviiconsBean.getLine());
                iconNavigatorItem.setItems(naviiconsBean.getItems());
                gridIconDataView.setData(iconNavigatorItem);
            } else {
                gridIconDataView.getRootView().setVisibility(View.GONE);
            }

            // With no merchants, the whole merchant area is hidden. This includes couponBoxV,
            // which the non-empty branch makes visible again.
            if (item.getBusiness() == null || item.getBusiness().size() == 0) {
                bussinessLayoutV.setVisibility(View.GONE);
                picScrollItemV.setVisibility(View.GONE);
                merchantTitleLayoutV.setVisibility(View.GONE);
                couponBoxV.setVisibility(View.GONE);
                merchantLineV.setVisibility(View.GONE);
            } else {
                merchantLineV.setVisibility(View.VISIBLE);
                couponBoxV.setVisibility(View.VISIBLE);
                // Exactly one merchant gets the detailed card, and the scroll list and its title
                // are hidden.
                if (item.getBusiness().size() == 1) {
                    bussinessLayoutV.setVisibility(View.VISIBLE);
                    picScrollItemV.setVisibility(View.GONE);
                    merchantTitleLayoutV.setVisibility(View.GONE);

                    BusinessListHeadItem.BusinessBean bussiness = item.getBusiness().get(0);

                    bussinessLayoutV.setVisibility(View.VISIBLE);

                    cardPicV.loadView(bussiness.card_pic, R.color.image_def);
                    merchantNameV.setText(bussiness.getName());
                    FrescoResizeUtil.loadPic(merchantGroupIconV, bussiness.group_icon);
                    merchantDesV.setText(bussiness.des);
                    merchantPhoneV.setText(bussiness.phone);
                    merchantHeadV.loadView(bussiness.getHead(), R.color.image_def);
                    // Example: distance "1.2km" and address "Main St" give "1.2km | Main St"; with
                    // an empty distance, only the address is shown.
                    merchantAddressV.setText(TextUtils.isEmpty(bussiness.distance) ? bussiness.shop_address : bussiness.distance + " | " + bussiness.shop_address);
                } else {
                    // Two or more merchants go to the recommend scroller, with its title row shown
                    // above it.
                    bussinessLayoutV.setVisibility(View.GONE);
                    picScrollItemV.setVisibility(View.VISIBLE);
                    merchantTitleLayoutV.setVisibility(View.VISIBLE);

                    merchantRecommendDataView.setData(item.getBusiness());
                }
            }
            // When there are no coupons, only the title and line are hidden. Rows already in
            // couponBoxV are removed here.
            if (item.getCouponItems() == null || item.getCouponItems().size() == 0) {
                couponTitleLayoutV.setVisibility(View.GONE);
                couponLineV.setVisibility(View.GONE);
                // Passing an empty list rather than skipping the call lets bindCoupon remove every
                // row left from an earlier bind.
                bindCoupon(new ArrayList<CouponItem>());
            } else {
                couponTitleLayoutV.setVisibility(View.VISIBLE);
                couponLineV.setVisibility(View.VISIBLE);
                bindCoupon(item.getCouponItems());
            }
        }
    }

    /**
     * One isjoined check picks the label, background and text colour together, so all three always
     * agree.
     */
    private void setJoin(BusinessListHeadItem item) {
        joinV.setText(item.isjoined() ? "已加入" : "加入");
        joinV.setBackgroundResource(item.isjoined() ? R.drawable.btn_round_grey_border : R.drawable.bg_round_link);
        joinV.setTextColor(item.isjoined() ? grey_light : white);
    }

    private void bindCoupon(List<CouponItem> couponItems) {
        // First pass: reuse the row at index i if one exists; otherwise create one, record it and
        // append its view at full width and wrapped height. Example: 2 old rows and 3 items reuse
        // rows 0 and 1 and add row 2.
        for (int i = 0 ; i < couponItems.size(); i++) {
            CouponItem type = couponItems.get(i);
            CouponDataView dataView;
            if (typeDataViews.size() > i) {
                dataView = typeDataViews.get(i);
            } else {
                dataView = new CouponDataView(context);
                typeDataViews.add(dataView);
                ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                couponBoxV.addView(dataView.getRootView(), params);
            }
            dataView.setData(type);
        }

        // drop views left over from a longer previous list
        for (int i = typeDataViews.size() - 1; i > couponItems.size() - 1; i--) {
            CouponDataView dataView = typeDataViews.get(i);
            typeDataViews.remove(dataView);
            // The row is reset and its view detached, so neither the list nor the box still
            // references it.
            dataView.reset();
            couponBoxV.removeView(dataView.getRootView());
        }
    }

    @OnClick(R.id.all_coupon)
    public void allCouponClick() {
        // Reads circleId from the item currently held, so data must have been set before this
        // click can work.
        UrlSchemeProxy.allCoupon(context).circleId(getData().circleId).go();
    }

    @OnClick(R.id.all_merchant)
    public void allMerchantClick() {
        UrlSchemeProxy.allBusiness(context).circleId(getData().circleId).go();
    }

    @OnClick(R.id.bussiness_layout)
    public void bussinessLayoutClick() {
        // Opens the home page of the first merchant. The layout that triggers this is visible only
        // in the single-merchant case, where that first entry is the only one.
        UrlSchemeProxy.userHome(context).userId(getData().getBusiness().get(0).getUserId()).go();
    }


    @OnClick(R.id.join)
    public void addClick() {
        // The context is cast to Activity, so this view must be created with an Activity context;
        // the request is sent only after the user has logged in.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Net net = Net.url(getData().isjoined()
                        ? "https://app.example/mag/circle/v1/show/circleCancleAttention"
                        : "https://app.example/mag/circle/v1/show/circleAttention");
                net.param("circle_id", getData().getCircleId());
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // Only on success does it fire circle_join_change, then flip the local
                        // flag and redraw the button; a failed request leaves both the flag and
                        // the button unchanged.
                        if (result.success()) {
                            Ioc.get(EventBus.class).fireEvent("circle_join_change");
                            getData().setIsjoined(!getData().isjoined());
                            setJoin(getData());
                        }
                    }
                });
            }
        });
    }
}
