/*
 * Extends the head view with the rest of a merchant page. bindView lets the parent fill the head
 * first, then sets the circle entry, the follow button and the HTML body. onClick routes taps by
 * view id, either to the parent's photo, phone and store actions or to this class's circle, follow
 * and consult actions. The follow state lives on the bound BusinessHomeBean as relationStatus:
 * guanzhu changes it and bindAttention shows it.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.ShopPopuView;
import net.duohuo.magappx.circle.business.model.BusinessHomeBean;
import net.duohuo.magappx.circle.business.model.BusinessShopInfoBean;
import net.duohuo.magappx.main.login.UserApi;

/**
 * A whole merchant home page: the head of BusinessHomePageListDataView, the page's HTML content
 * and a bottom bar to follow the merchant, open its circles and consult it.
 */
public class BusinessHomeDataView extends BusinessHomePageListDataView {

    ViewGroup layoutV;
    WebView bottomWebView;
    View bottomView;
    View shopCircle;
    TextView attentionTextV;
    ImageView attentionImg;
    View scrollView;
    ViewGroup errorView;

    public BusinessHomeDataView(Activity context, BusinessShopInfoBean shopInfoBean) {
        // Inflates business_home_data_view, so that layout must hold both this class's ids and the
        // parent's.
        this(context, shopInfoBean, LayoutInflater.from(context).inflate(R.layout.business_home_data_view, null));
    }

    /**
     * Takes a view that holds the page's ids, e.g. the part of a screen that includes
     * business_home_data_view.
     */
    public BusinessHomeDataView(Activity context, BusinessShopInfoBean shopInfoBean, View view) {
        super(context, shopInfoBean, view);
    }

    @Override
    public void bindView(BusinessHomeBean data) {
        super.bindView(data);
        // A bind with data hides the error view.
        errorView.setVisibility(View.GONE);
        // Zero circles hide the entry; any other count shows it.
        shopCircle.setVisibility(data.getBusinessCircleNumber() == 0 ? View.GONE : View.VISIBLE);
        bindAttention(data.getRelationStatus());
        // Empty content leaves the web view showing whatever it loaded last.
        if (!TextUtils.isEmpty(data.getContent())) {
            // The HTML is loaded with a fixed base URL, so relative paths in it resolve against
            // that host.
            bottomWebView.loadDataWithBaseURL("https://app.example/", data.getContent(), "text/html", "utf-8", null);
        }
    }

    private void bindAttention(int relationStatus) {
        // -1 means not following; every other value counts as following.
        boolean noAttention = relationStatus == -1;
        attentionTextV.setText(noAttention ? "关注" : "已关注");
        attentionImg.setImageResource(noAttention ? R.drawable.merchant_ciecle_icon_guanzhu3x : R.drawable.merchant_ciecle_icon_yiguanzhu3x);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_circle:
                // one circle opens it, more list them
                if (getData().getBusinessCircleNumber() == 1) {
                    UrlSchemeProxy.businessCircle(context).fid(getData().getFid()).circleId(getData().getCircleId()).go();
                } else {
                    // business_circle lists all of the merchant's circles by its merchant id.
                    UrlSchemeProxy.business_circle(context).userId(getData().getMerchantId()).go();
                }
                break;
            case R.id.photo_layout:
                photoClick();
                break;
            case R.id.phone_layout:
                callClick();
                break;
            case R.id.address_layout:
                addressClick();
                break;
            case R.id.guanzhu_layout:
                guanzhu();
                break;
            case R.id.consultation:
                // The sheet is shown centered in the window that holds bottomView.
                new ShopPopuView(context, getData()).showAtLocation(bottomView, Gravity.CENTER, 0, 0);
                break;
        }
    }

    /**
     * Follows the merchant, or stops following it; the button changes once the server agrees.
     */
    private void guanzhu() {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The direction is fixed before the request, so the result sets the state that was
                // actually asked for.
                final boolean follow = getData().getRelationStatus() == -1;
                Net net = Net.url(follow ? "https://app.example/mag/user/v1/UserRelation/fansAdd" : "https://app.example/mag/user/v1/UserRelation/removeRelation");
                if (!follow) {
                    // Only the remove request carries remove_his, sent as 0.
                    net.param("remove_his", 0);
                }
                net.param("user_id", getData().getMerchantId());
                net.get(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            // For example, -1 becomes 0 after a follow and the button then shows
                            // followed. A failed request leaves both the state and the button as
                            // they were.
                            getData().setRelationStatus(follow ? 0 : -1);
                            bindAttention(getData().getRelationStatus());
                        }
                    }
                });
            }
        });
    }
}
