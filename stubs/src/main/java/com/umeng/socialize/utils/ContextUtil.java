/* Stand-in for Umeng share (com.umeng.socialize), which no registry serves: the app's package, known once UMShareAPI.get has been given a context. */
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    private static Context context;

    public static void setContext(Context context) {
        ContextUtil.context = context.getApplicationContext();
    }

    public static String getPackageName() {
        return context == null ? null : context.getPackageName();
    }
}
