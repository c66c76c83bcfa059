/*
 * A network interceptor that rebuilds every outgoing request with a composed User-Agent header
 * before passing it down the chain.
 */
package net.duohuo.magappx.common.net;

import java.io.IOException;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.NetInterceptor;
import net.duohuo.magappx.API;
import net.duohuo.magappx.main.login.model.UserPreference;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Gives every request to the server the app's User-Agent: the WebView's own agent (read once at
 * start), then the app's fields with the logged-in user's token.
 */
public class RequestInterceptor implements NetInterceptor {
    /**
     * Static and written from outside this class. While it is null, the header carries only the
     * app's part, "<app agent>", instead of "<webview agent> <app agent>".
     */
    public static String webviewAgent;

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The token is read on every request, so a login or logout changes the header from the
        // next call on.
        String agent = API.getUserAgent(Ioc.get(UserPreference.class).token);
        if (webviewAgent != null) {
            agent = webviewAgent + " " + agent;
        }
        // header() replaces any User-Agent already on the request rather than adding a second one.
        Request request = chain.request().newBuilder().header("User-Agent", agent).build();
        return chain.proceed(request);
    }
}
