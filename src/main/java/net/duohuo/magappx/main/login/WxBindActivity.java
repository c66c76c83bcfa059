/*
 * Starts a WeChat authorization as soon as the screen is created, through the Umeng share API. If
 * the result carries a uid, it posts the returned access token and openid to a bind endpoint.
 * Every outcome, whether error, cancel, failed auth, server error or server result, ends by
 * finishing the activity. finish is overridden to hide the progress shown in onCreate, so each of
 * those paths also removes it.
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
import net.duohuo.magappx.common.base.MagBaseActivity;

@SchemeName("wxBind")
public class WxBindActivity extends MagBaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The progress dialog is shown before authorization starts and stays up through the
        // network call; only the finish override hides it.
        super.showProgress("授权中");
        wxOauth();
    }

    @Override
    public void finish() {
        hideProgress();
        super.finish();
    }

    public void wxOauth() {
        UMShareAPI mShareAPI = UMShareAPI.get(getActivity());
        mShareAPI.doOauthVerify(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Success is judged by a non-empty uid, yet the request sends access_token and
                // openid, which are not checked here and may be null.
                if (map != null && !TextUtils.isEmpty(map.get("uid"))) {
                    String accessToken = map.get("access_token");
                    String openid = map.get("openid");
                    bindWx(accessToken, openid);
                } else {
                    showToast("微信授权失败,请重新授权");
                    finish();
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                showToast("微信授权失败,请重新授权");
                finish();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                finish();
            }
        });
    }

    private void bindWx(String token, String openid) {
        Net net = Net.url("https://app.example/mag/user/v1/user/bindWx");
        net.param("access_token", token);
        net.param("openid", openid);
        // Both callbacks just close the screen; the content of the Result is not inspected here.
        net.post(new Task<Result>() {
            @Override
            public void onError() {
                super.onError();
                WxBindActivity.this.finish();
            }

            @Override
            public void onResult(Result result) {
                WxBindActivity.this.finish();
            }
        });
    }
}
