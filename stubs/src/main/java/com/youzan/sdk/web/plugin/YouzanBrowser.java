/* Stand-in for the Youzan mall SDK (com.youzan.sdk), which no registry serves: a plain WebView showing the shop pages. */
package com.youzan.sdk.web.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.text.TextUtils;

import com.youzan.sdk.YouzanToken;
import com.youzan.sdk.event.AbsAuthEvent;
import com.youzan.sdk.event.AbsChooserEvent;
import com.youzan.sdk.event.AbsShareEvent;
import com.youzan.sdk.model.goods.GoodsShareModel;

public class YouzanBrowser extends WebView implements YouzanClient {
    private static final int REQUEST_CHOOSE_FILE = 0x5a01;

    private AbsAuthEvent authEvent;
    private AbsChooserEvent chooserEvent;
    private AbsShareEvent shareEvent;
    private ValueCallback<Uri[]> fileCallback;

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                if (chooserEvent == null) {
                    return false;
                }
                fileCallback = callback;
                chooserEvent.call(view, params.createIntent(), REQUEST_CHOOSE_FILE);
                return true;
            }
        });
    }

    @Override
    public void subscribe(AbsAuthEvent event) {
        // The event is only kept: nothing in this stub ever calls it, whereas the Youzan browser
        // calls it when a shop page needs the user logged in.
        authEvent = event;
    }

    @Override
    public void subscribe(AbsChooserEvent event) {
        chooserEvent = event;
    }

    @Override
    public void subscribe(AbsShareEvent event) {
        shareEvent = event;
    }

    /** Shares the page shown: its address and title go to the share event. */
    public void sharePage() {
        if (shareEvent != null) {
            shareEvent.call(this, new GoodsShareModel(getUrl(), getTitle(), null, null));
        }
    }

    /** Logs the user in to the shop pages by setting the token's cookie on the page shown. */
    public void sync(YouzanToken token) {
        String url = getUrl();
        if (url != null && !TextUtils.isEmpty(token.getCookieKey())) {
            CookieManager.getInstance().setCookie(url, token.getCookieKey() + "=" + token.getCookieValue());
        }
    }

    /** Hands the files chosen for a page's file field back to the page. */
    public void receiveFile(int requestCode, Intent data) {
        if (requestCode == REQUEST_CHOOSE_FILE && fileCallback != null) {
            fileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(Activity.RESULT_OK, data));
            fileCallback = null;
        }
    }

    /** Goes back a page if it can; false when there is no page to go back to. */
    public boolean pageGoBack() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }
}
