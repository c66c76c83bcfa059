/*
 * Fills a merchant's head from one BusinessHomeBean in bindView, rebuilding its coupon, picture
 * and tag rows on every bind. It then adds the shop block from the BusinessShopInfoBean given at
 * construction. The click methods act on getData(), the bean last bound, so bindView must have run
 * first. The like action waits for UserApi.afterLogin, changes the bean and redraws only the like
 * row.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.business.model.AllMerchantBean;
import net.duohuo.magappx.circle.business.model.BusinessHomeBean;
import net.duohuo.magappx.circle.business.model.BusinessShopInfoBean;
import net.duohuo.magappx.circle.business.model.CouponItem;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.view.FlowLayout;
import net.duohuo.magappx.main.login.UserApi;

/**
 * Head of a merchant's home page: cover, name, level, likes, hours, coupons, pictures, phone,
 * stores, introduction and tags, then the merchant's online shop when it has one. The parts open
 * the cover, the coupons, the album, the dialer, the stores and the shop.
 */
public class BusinessHomePageListDataView extends DataView<BusinessHomeBean> {

    FrescoImageView picV;
    TextView storeName;
    FrescoImageView leavPic;
    ImageView likePic;
    TextView clickCount;
    TextView shopTime;
    LinearLayout youhuiView;
    LinearLayout youhuiCardView;
    LinearLayout pivView;
    TextView phoneTextView;
    TextView titleText;
    TextView contentV;
    TextView shopCount;
    FlowLayout topicFlowLayoutV;
    View bgView;
    View paddingView;
    View businessShopV;
    FrescoImageView shopImg;
    TextView shopName;
    TextView scoreV;
    TextView startingPrice;
    TextView distributionPrice;
    View discountView;
    ViewGroup shopView;
    /**
     * Star images, lit up to the rounded shop score.
     */
    ImageView[] scoreImgs;
    /**
     * Coupon, promotion and pay labels, in that order. bindShop pairs them with a three-entry
     * array, so there must be no more than three.
     */
    TextView[] labels;

    /**
     * May be null, which hides the shop block. It is set once in the constructor.
     */
    BusinessShopInfoBean shopInfoBean;

    public BusinessHomePageListDataView(Activity context, BusinessShopInfoBean shopInfoBean) {
        this(context, shopInfoBean, LayoutInflater.from(context).inflate(R.layout.business_home_page_list_data_view, null));
    }

    /**
     * Subclasses pass their own inflated view here. shopInfoBean is stored before setView, so it
     * is already in place when setView runs.
     */
    protected BusinessHomePageListDataView(Activity context, BusinessShopInfoBean shopInfoBean, View view) {
        super(context);
        this.shopInfoBean = shopInfoBean;
        setView(view);
    }

    @Override
    public void bindView(BusinessHomeBean data) {
        picV.loadView(data.getPic(), R.color.image_def);
        storeName.setText(data.getName());
        FrescoResizeUtil.loadPic(leavPic, data.getGroupIcon());
        bindLike(data);
        shopTime.setText(data.getShopTime());
        phoneTextView.setText(data.getPhone());
        titleText.setText(data.getTitle());
        contentV.setText(data.getDes());
        shopCount.setText(data.getShopCount() + "家门店");

        // Old rows are cleared first because the same view can be bound again.
        youhuiCardView.removeAllViews();
        List<CouponItem> coupons = data.getCouponItems();
        // A null or empty list hides the whole coupon section.
        youhuiView.setVisibility(coupons == null || coupons.isEmpty() ? View.GONE : View.VISIBLE);
        for (int i = 0; coupons != null && i < coupons.size(); i++) {
            CouponDataView couponDataView = new CouponDataView(context);
            couponDataView.setData(coupons.get(i));
            youhuiCardView.addView(couponDataView.getRootView());
        }

        // at most four pictures of the album
        pivView.removeAllViews();
        // Pictures are 70 dp squares with a 5 dp right margin, so six pictures still give only
        // four views.
        int size = IUtil.dip2px(context, 70);
        for (int i = 0; data.getPics() != null && i < data.getPics().size() && i < 4; i++) {
            FrescoImageView pic = new FrescoImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = IUtil.dip2px(context, 5);
            pivView.addView(pic, params);
            pic.loadView(data.getPics().get(i), R.color.image_def);
        }

        topicFlowLayoutV.removeAllViews();
        for (int i = 0; data.getTags() != null && i < data.getTags().size(); i++) {
            AllMerchantBean.Tags tag = data.getTags().get(i);
            TextView tagV = (TextView) LayoutInflater.from(context).inflate(R.layout.text_merchant, null);
            tagV.setText(tag.getName());
            // Tags without a color keep the layout's default look. mutate gives each tag its own
            // background, so stroking one tag does not recolor others that share the drawable; the
            // stroke is 2 px and the text takes the same color.
            if (!TextUtils.isEmpty(tag.getColor())) {
                ((GradientDrawable) tagV.getBackground().mutate()).setStroke(2, Color.parseColor(tag.getColor()));
                tagV.setTextColor(Color.parseColor(tag.getColor()));
            }
            topicFlowLayoutV.addView(tagV);
        }
        // Hidden when no tag was added, which includes the case where getTags is null.
        topicFlowLayoutV.setVisibility(topicFlowLayoutV.getChildCount() > 0 ? View.VISIBLE : View.GONE);

        bindShop();
    }

    private void bindShop() {
        // Without shop info, both the shop block and bgView are hidden and nothing else is set.
        businessShopV.setVisibility(shopInfoBean == null ? View.GONE : View.VISIBLE);
        bgView.setVisibility(shopInfoBean == null ? View.GONE : View.VISIBLE);
        if (shopInfoBean == null) {
            return;
        }
        shopImg.loadView(shopInfoBean.getPic(), R.color.image_def);
        shopName.setText(shopInfoBean.getName());
        scoreV.setText(shopInfoBean.getScore() + "分");
        // one star a point, e.g. 3.6 lights four of the five
        for (int i = 0; i < scoreImgs.length; i++) {
            // Stars past the rounded score are dimmed to 30% alpha rather than removed.
            scoreImgs[i].setAlpha(i < Math.round(shopInfoBean.getScore()) ? 1f : 0.3f);
        }
        startingPrice.setText("起送 ¥" + shopInfoBean.getStartingPrice());
        distributionPrice.setText("配送 ¥" + shopInfoBean.getDistributionPrice());
        discountView.setVisibility(shopInfoBean.isDiscount() ? View.VISIBLE : View.GONE);
        // shown[i] decides whether labels[i] is visible.
        boolean[] shown = {shopInfoBean.isCoupon(), shopInfoBean.isPromotion(), shopInfoBean.isPay()};
        for (int i = 0; i < labels.length; i++) {
            labels[i].setVisibility(shown[i] ? View.VISIBLE : View.GONE);
        }
    }

    private void bindLike(BusinessHomeBean data) {
        likePic.setImageResource(data.isLike() ? R.drawable.list_weibo_icon_zan_f : R.drawable.list_weibo_icon_zan_n);
        clickCount.setText(data.getClick() + "喜欢");
    }

    public void clickPic() {
        Intent it = new Intent(context, PhotoPagerActivity.class);
        // The pager gets only the cover, opened at index 0.
        it.putExtra("pics", new String[]{getData().getPic()});
        it.putExtra("index", 0);
        context.startActivity(it);
    }

    public void orderClick() {
        if (shopInfoBean != null) {
            // Does nothing when the merchant has no shop.
            UrlScheme.toUrl(context, shopInfoBean.getLink());
        }
    }

    public void lickClick() {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                final BusinessHomeBean data = getData();
                // Chooses cancel or like from the current isLike and posts the merchant id.
                Net net = Net.url(data.isLike() ? "https://app.example/mag/user/v1/Merchant/cancelLike" : "https://app.example/mag/user/v1/Merchant/like");
                net.param("user_id", data.getMerchantId());
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            // The count moves before isLike flips because its sign reads the old
                            // value. Liked with 10 becomes 9 and unliked; unliked with 10 becomes
                            // 11 and liked.
                            data.setClick(data.getClick() + (data.isLike() ? -1 : 1));
                            data.setIsLike(!data.isLike());
                            bindLike(data);
                        }
                    }
                });
            }
        });
    }

    public void YouhuiClick() {
        // Opens the coupon list for this merchant's id.
        UrlSchemeProxy.allCoupon(context).userId(getData().getMerchantId()).go();
    }

    public void photoClick() {
        // Goes through the photoActivity scheme that PhotoShopActivity declares, passing the album
        // title and the merchant id.
        UrlSchemeProxy.photoActivity(context).title("商家相册").userId(getData().getMerchantId()).go();
    }

    public void callClick() {
        // An empty phone does nothing. ACTION_DIAL only fills in the dialer.
        if (!TextUtils.isEmpty(getData().getPhone())) {
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getData().getPhone())));
        }
    }

    public void addressClick() {
        // Goes through the storeActivity scheme that StoreActivity declares, for this merchant's
        // id.
        UrlSchemeProxy.storeActivity(context).userId(getData().getMerchantId()).go();
    }
}
