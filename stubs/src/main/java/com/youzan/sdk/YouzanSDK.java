/* Stand-in for the Youzan mall SDK (com.youzan.sdk), which no registry serves: keeps the shop's client id. */
package com.youzan.sdk;

import android.content.Context;

public class YouzanSDK {
    private static String clientId;

    public static void init(Context context, String id) {
        clientId = id;
    }
}
