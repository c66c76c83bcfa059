/*
 * Gives string-level URL helpers: extracting and comparing hosts, checking a URL against a list of
 * allowed fragments, reducing a URL to scheme plus host, and adding or removing a raw query
 * fragment. Each method works on its own input and keeps no state.
 */
package net.duohuo.magappx.common.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

/**
 * URL 工具类
 */
public class UrlUtils {

    /**
     * 返回一个url的hostname。
     */
    public static String getHost(String url) {
        Uri actualUri;
        if (TextUtils.isEmpty(url)) {
            // Empty or null input returns null; Uri.getHost may also return null, for example for
            // a relative path.
            return null;
        }
        actualUri = Uri.parse(url);
        actualUri.getHost();
        String host = actualUri.getHost();
        return host;
    }

    public static boolean isHostIP(String url) {
        boolean isHost = false;
        String hostBase = getHost("https://app.example/");
        String host = getHost(url);
        if (hostBase != null && host != null) {
            hostBase = hostBase.toLowerCase();
            host = host.toLowerCase();
            isHost = host.equals(hostBase) || host.endsWith("." + hostBase);
        }
        return isHost;
    }

    public static boolean isWhiteDomain(List<String> domainsPush, String url) {
        boolean isWhite  = false;
        // A null list or empty url returns false.
        if(domainsPush==null || TextUtils.isEmpty(url)){
            return false;
        }
        for (int i = 0; i < domainsPush.size(); i++) {
            String white_url = domainsPush.get(i);
            if(url.contains(white_url)){
                isWhite = true;
                break;
            }
        }
        return isWhite;
    }


    public static String getBaseUrl(String url){
        String base_url = url.toLowerCase().replace("http://", "").replace("https://", "");
        int index = base_url.indexOf("/");
        if (index > -1) {
            base_url = base_url.substring(0, index);
        }
        if(url.contains("http://")){
            base_url  = "http://" + base_url;
        }else{
            base_url  = "https://" + base_url;
        }
        return base_url;
    }



    public static String addGetUrlParameter(String string, String key) {

        // key is a whole "name=value" fragment. If it already appears anywhere in the string,
        // nothing is added.
        if (string.contains(key)) {
            return string;
        }

        StringBuilder sb = new StringBuilder(string);
        // "p" plus "x=1" gives "p?x=1", and "p?y=2" plus "x=1" gives "p?y=2&x=1".
        if (string.contains("?")) {
            sb.append("&");
        } else {
            sb.append("?");
        }
        string = sb.append(key).toString();
        return string;
    }

    public static String deleteGetUrlParameter(String string, String key) {
        // Removes every occurrence of key, then joins the doubled separator left behind:
        // "p?y=2&x=1&z=3" without "x=1" becomes "p?y=2&&z=3" and then "p?y=2&z=3".
        string = string.replace(key , "").replace("&&", "&");
        return string;
    }


}
