/*
 * Web view with JavaScript enabled whose link navigations never load in place: each URL goes to
 * UrlScheme.toUrl with the view's context.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.duohuo.magappx.UrlScheme;

/**
 * A web view for HTML content given by the server; a tapped link opens in the app.
 */
public class MagWebView extends WebView {

    public MagWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                UrlScheme.toUrl(getContext(), url);
                // Returning true tells the WebView the URL was handled, so the current page stays
                // as it is.
                return true;
            }
        });
    }
}
