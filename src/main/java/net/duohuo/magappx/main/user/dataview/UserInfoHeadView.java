/*
 * Renders the user header of a profile screen from a UserInfo. For a logged-in user it loads the
 * avatar, certification tag, medal and level icons, name, coin and level figures and signature;
 * for a logged-out user it shows a tap-to-login placeholder. Bound widgets come from
 * UserInfoHeadView_ViewBinding, and preference and siteConfig come from UserInfoHeadView$$Proxy,
 * so both must run before bindView or any click handler. Each click region passes through
 * checkLogin first, which sends a logged-out user to the login screen instead of the target page.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.UserInfo;

public class UserInfoHeadView extends DataView<UserInfo> {

    @BindView(R.id.tagv)
    FrescoImageView tagV;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.user_name)
    TextView nameV;
    @BindView(R.id.sex)
    SimpleDraweeView sexV;
    @BindView(R.id.level)
    SimpleDraweeView levelV;
    @BindView(R.id.medal)
    SimpleDraweeView medalV;
    @BindView(R.id.signature)
    TextView signatureV;
    @BindView(R.id.box1)
    View box1V;
    @BindView(R.id.coin_name)
    TextView coinNameV;
    @BindView(R.id.coin_number)
    TextView coinNumberV;
    @BindView(R.id.level_name)
    TextView levelNameV;

    /**
     * Filled by the proxy's inject. bindView writes the avatar URL here, and scoreLayoutClick
     * reads the user id from it.
     */
    @Inject
    UserPreference preference;
    @Inject
    SiteConfig siteConfig;

    /**
     * Resolved from R.color.white by the view binding and used as the avatar's circle colour.
     */
    @BindColor(R.color.white)
    int white;

    public UserInfoHeadView(Context context) {
        super(context);
        // Inflated with no parent, so setView receives the layout's own root view.
        View view = LayoutInflater.from(context).inflate(R.layout.user_info_head_view, null);
        setView(view);
    }

    /**
     * Wraps an already inflated view instead of inflating user_info_head_view.
     */
    public UserInfoHeadView(Context context, View view) {
        super(context, view);

    }

    @Override
    public void bindView(UserInfo data) {

        // A null UserInfo leaves every widget as it was.
        if (data != null) {

            // Login is checked on every bind, so a view rebound after logout shows the placeholder
            // even when data is present.
            if (!UserApi.checkLogin()) {
                showLogin();
            } else {
                headV.setCircle(white);
                headV.loadView(data.getHead(), R.drawable.default_avatar,true);

                // With no certification picture, the tag is set to GONE so it takes no space,
                // rather than showing a blank image.
                if(TextUtils.isEmpty(data.getCertPicUrl())){
                    tagV.setVisibility(View.GONE);
                }else{
                    tagV.setVisibility(View.VISIBLE);
                    tagV.loadView(data.getCertPicUrl(),R.color.image_def);
                }

                // Medal and level icons are loaded only for a non-empty URL; an empty one leaves
                // the image view untouched.
                if (!TextUtils.isEmpty(data.getMedalPicUrl())) {
                    FrescoResizeUtil.loadPic(medalV, data.getMedalPicUrl());
                }

                // Caches the avatar URL in the user preference and commits it, so
                // UserPostHeadDataView, which reads preference.getHead(), shows the same picture.
                if (!TextUtils.isEmpty(data.getHead())) {
                    preference.setHead(data.getHead());
                    preference.commit();
                }

                nameV.setText(data.getName());

                boolean showLevel = !TextUtils.isEmpty(data.getGroupIconSrc());

                if (showLevel) {
                    FrescoResizeUtil.loadPic(levelV, data.getGroupIconSrc());
                }

                // The sex icon is hidden in every logged-in state.
                sexV.setVisibility(View.GONE);

                // Shown again here because showLogin hides this box.
                box1V.setVisibility(View.VISIBLE);
                coinNameV.setText(data.getCoinName());
                coinNumberV.setText(data.getScore());
                levelNameV.setText(data.getGroupName());
                String singature = data.getSign();
                // A null or empty signature is replaced by fixed placeholder text.
                if (TextUtils.isEmpty(singature))
                    singature = "暂无签名";
                signatureV.setText(singature);
            }
        }
    }

    /**
     * Logged-out state: fixed prompt texts, the default head drawable loaded for an empty URL, and
     * the coin and level box hidden.
     */
    public void showLogin() {
        nameV.setText("点击登录");
        signatureV.setText("登录后查看更多");
        headV.loadView("", R.drawable.head_default);
        box1V.setVisibility(View.GONE);
    }

    @OnClick(R.id.coin_layout)
    public void scoreLayoutClick(View v) {
        if (checkLogin()) {
            // Opens the score page for the current user by appending preference.getUserId() as the
            // user_id query value.
            UrlScheme.toUrl(context, "https://app.example/mag/user/v1/user/scoreview?user_id=" + preference.getUserId());
        }
    }

    @OnClick(R.id.level_layout)
    public void levelLayoutClick() {
        if (checkLogin()) {
            UrlScheme.toUrl(context, "https://app.example/mag/user/v1/user/level");
        }
    }

    @OnClick(R.id.sign_layout)
    public void signLayoutClick() {
        if (checkLogin()) {
            // fall back to the default sign-in page when the site has no custom one
            if (TextUtils.isEmpty(siteConfig.signin)) {
                UrlScheme.toUrl(context, "https://app.example//mag/addon/v1/sign/signView");
            } else {
                UrlScheme.toUrl(context, siteConfig.signin);
            }

        }
    }

    @OnClick(R.id.userlayout)
    public void avatarLayoutClick(View v) {
        // Starts the user-edit screen expecting a result, under request code
        // IntentUtils.code_start_userinfo.
        if (checkLogin())
            UrlSchemeProxy.useredit(context).goForResult(IntentUtils.code_start_userinfo);
    }

    /**
     * Returns true when UserApi reports a logged-in user. Otherwise it opens the login screen and
     * returns false, so the calling handler skips its navigation.
     */
    public boolean checkLogin() {
        if (!UserApi.checkLogin()) {
            UrlSchemeProxy.login(context).go();
            return false;
        }
        return true;
    }

}
