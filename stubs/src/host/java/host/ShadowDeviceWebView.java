/* Stand-in for the device's WebView (the host's part): a script run in the page (a javascript: url) leaves the page where it is. */
package host;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Robolectric's WebView takes every loadUrl for a page load, so after a script call getUrl would
 * give the script; on a device the page stays and its address with it.
 */
@Implements(WebView.class)
public class ShadowDeviceWebView extends ShadowWebView {
    @Implementation
    @Override
    protected void loadUrl(String url) {
        if (url != null && url.startsWith("javascript:")) {
            return;
        }
        super.loadUrl(url);
    }
}
