/*
 * Requests the merchant home page for userId. When the call succeeds and its merchant object
 * parses, it builds a BusinessHomeDataView over layoutV with the shop info and hands it the
 * merchant. Until that point homeDataView is null, so the click methods do nothing; afterwards
 * they all forward to it. The request is made once, in onCreate.
 */
package net.duohuo.magappx.circle.business;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.business.dataview.BusinessHomeDataView;
import net.duohuo.magappx.circle.business.model.BusinessHomeBean;
import net.duohuo.magappx.circle.business.model.BusinessShopInfoBean;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.FlowLayout;

/**
 * A merchant's home page as a screen: loads the merchant of userId and shows it with
 * BusinessHomeDataView, which then takes the page's clicks.
 */
@SchemeName("userBussinessHome")
public class BusinessHomepageActivity extends MagBaseActivity {

    ViewGroup layoutV;
    WebView bottomWebView;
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
    View bottomView;
    View shopCircle;
    TextView attentionTextV;
    ImageView attentionImg;
    FlowLayout topicFlowLayoutV;

    @Extra
    String userId;

    BusinessHomeDataView homeDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_homepage);
        setTitle("商家主页");
        Net net = Net.url(API.Business.businessHomePage);
        net.param("user_id", userId);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed request leaves the page empty and homeDataView null.
                if (!result.success()) {
                    return;
                }
                JSONObject data = result.getData();
                BusinessHomeBean bean = SafeJsonUtil.parseBean(SafeJsonUtil.getJSONObject(data, "merchant"), BusinessHomeBean.class);
                // Without a bean there is nothing to draw, so the data view is never made and
                // clicks stay ignored.
                if (bean == null) {
                    return;
                }
                // Unlike the merchant, the shop info is not checked before use and is passed on as
                // parsed.
                BusinessShopInfoBean shopInfoBean = SafeJsonUtil.parseBean(SafeJsonUtil.getJSONObject(data, "xyg_shop_info"), BusinessShopInfoBean.class);
                // from here on the data view takes the clicks of the page
                homeDataView = new BusinessHomeDataView(getActivity(), shopInfoBean, layoutV);
                homeDataView.setData(bean);
            }
        });
    }

    /**
     * Each of these click handlers does nothing until the request has succeeded and built
     * homeDataView, so taps before then are dropped.
     */
    public void clickPic() {
        if (homeDataView != null) {
            homeDataView.clickPic();
        }
    }

    /**
     * The tapped view is passed through unchanged so the data view can tell which control it was.
     */
    public void onClick(View v) {
        if (homeDataView != null) {
            homeDataView.onClick(v);
        }
    }

    public void lickClick() {
        if (homeDataView != null) {
            homeDataView.lickClick();
        }
    }

    public void YouhuiClick() {
        if (homeDataView != null) {
            homeDataView.YouhuiClick();
        }
    }
}
