/*
 * Runs without a layout of its own. onCreate shows the progress indicator and starts QQ
 * authorization at once. Every outcome ends in finish: a cancel, an authorization error, a missing
 * uid, or the bind request's result or error. finish is overridden to hide the indicator first.
 */
package net.duohuo.magappx.main.login;

import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Binds the signed-in account to a QQ account, as WxBindActivity does for WeChat: authorizes with
 * QQ under a progress indicator, sends the token and openid to bindQQ, and closes whatever the
 * outcome; finish() hides the indicator.
 */
@SchemeName("qqBind")
public class QQBindActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.showProgress("授权中");
        qqOauth();
    }

    @Override
    public void finish() {
        hideProgress();
        super.finish();
    }

    public void qqOauth() {
        UMShareAPI.get(getActivity()).doOauthVerify(getActivity(), SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // An authorization counts only if it carries a uid; the openid and token are then
                // passed on without a check of their own.
                if (map != null && !TextUtils.isEmpty(map.get("uid"))) {
                    bindQQ(map.get("access_token"), map.get("openid"));
                } else {
                    showToast("QQ授权失败,请重新授权");
                    finish();
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                showToast("QQ授权失败,请重新授权");
                finish();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                // A cancel closes the screen quietly, without the failure toast.
                finish();
            }
        });
    }

    private void bindQQ(String token, String openid) {
        Net net = Net.url(API.User.bindQQ);
        net.param("access_token", token);
        net.param("openid", openid);
        net.post(new Task<Result>() {
            @Override
            public void onError() {
                super.onError();
                finish();
            }

            // The bind result is not inspected: a success and a server refusal both just close the
            // screen.
            @Override
            public void onResult(Result result) {
                finish();
            }
        });
    }
}
