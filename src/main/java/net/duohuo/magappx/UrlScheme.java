/*
 * Turns a url into an Intent and starts it, or turns it into a Fragment with arguments. toUrl
 * decides by scheme. An http(s) link chooses a web screen by the link and its host. Anything else
 * is reduced by routeOf to a route and looked up in UrlSchemeProxy, first as an activity and then
 * as a fragment. getParamMap supplies the query params both as activity extras and as fragment
 * arguments.
 */
package net.duohuo.magappx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import java.net.URLDecoder;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.activity.YouzanActivity;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.web.CommonWebActivity;
import net.duohuo.magappx.common.web.MallHelper;
import net.duohuo.magappx.common.web.MallWebActivity;
import net.duohuo.magappx.main.FragmentDisplayActivity;

/**
 * Opens what a url names. An app url "<appcode>://<route>?<key>=<value>&..." names a route of
 * UrlSchemeProxy and carries its extras as query params (handed on as String extras); a route
 * with only a fragment opens in FragmentDisplayActivity. An http(s) link opens in the app's web
 * screen: mall pages in MallWebActivity, Youzan shop pages in YouzanActivity (when the shop is
 * configured), any other page in CommonWebActivity.
 */
public class UrlScheme {
    /** The site code (string app_code), the scheme of the app's urls; set by initJson at start. */
    public static String appcode;

    /** Reads the site code once the application context is there. */
    public static void initJson() {
        appcode = Ioc.getApplicationContext().getString(R.string.app_code);
    }

    public static void toUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent it;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            Class<?> web = CommonWebActivity.class;
            String host = url.replaceFirst("^https?://", "").split("[/?#]", 2)[0].toLowerCase();
            // Mall links are tested first, so a mall link on a Youzan host still opens in
            // MallWebActivity. The Youzan screen needs both a host containing youzan and the
            // cached config flag.
            if (MallHelper.isMallSafeUrl(url)) {
                web = MallWebActivity.class;
            } else if (host.contains("youzan") && CacheUtils.getBoolean(context, CacheUtils.youzanConfigKey)) {
                web = YouzanActivity.class;
            }
            it = new Intent(context, web);
            it.putExtra("url", url);
        } else {
            String route = routeOf(url);
            // An activity route wins over a fragment route with the same name.
            Class activity = UrlSchemeProxy.urlToActivity(route);
            if (activity != null) {
                it = new Intent(context, activity);
                it.putExtras(getParamMap(url));
            } else if (UrlSchemeProxy.urlToFragment(route) != null) {
                it = new Intent(context, FragmentDisplayActivity.class);
                // The fragment screen gets the whole url, not just its params.
                it.putExtra("url", url);
            } else {
                // An unknown route silently starts nothing.
                return;
            }
        }
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (!(context instanceof Activity)) {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(it);
    }

    /** The route's fragment with the url's params as its arguments; null for no such route. */
    public static Fragment urlToFragment(String url) {
        Class c = UrlSchemeProxy.urlToFragment(routeOf(url));
        if (c == null) {
            return null;
        }
        try {
            // newInstance needs a public no-arg constructor. Any failure there, or a class that is
            // not a Fragment, returns null.
            Fragment fragment = (Fragment) c.newInstance();
            fragment.setArguments(getParamMap(url));
            return fragment;
        } catch (Exception e) {
            return null;
        }
    }

    /** The url's query params, decoded, as String values; empty for a url without any. */
    public static Bundle getParamMap(String url) {
        Bundle bundle = new Bundle();
        if (url == null || !url.contains("?")) {
            return bundle;
        }
        String query = url.substring(url.indexOf('?') + 1);
        if (query.contains("#")) {
            query = query.substring(0, query.indexOf('#'));
        }
        // For a=1&b&&c=x%20y this gives a=1 and b empty, skips the empty pair, and gives c=x y.
        // URLDecoder also turns + into a space.
        for (String pair : query.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                bundle.putString(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (Exception e) {
                // A malformed escape such as %zz makes decode throw, and the pair is then kept
                // undecoded.
                bundle.putString(key, value);
            }
        }
        return bundle;
    }

    /** "app://route/?a=1" gives "route". */
    private static String routeOf(String url) {
        if (url == null) {
            return null;
        }
        // Without :// the whole text is where the route starts, so user/home?x=1 gives user/home.
        String route = url.contains("://") ? url.substring(url.indexOf("://") + 3) : url;
        route = route.split("[?#]", 2)[0];
        // All trailing slashes are removed, so route, route/ and route// name the same route.
        while (route.endsWith("/")) {
            route = route.substring(0, route.length() - 1);
        }
        return route;
    }
}
