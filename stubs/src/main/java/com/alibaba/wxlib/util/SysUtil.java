/* Stand-in for the OpenIM SDK's utilities (com.alibaba.wxlib), which no registry serves: the app it runs in, and no separate TCMS process. */
package com.alibaba.wxlib.util;

import android.app.Application;
import android.content.Context;

public class SysUtil {
    private static Application application;

    public static void setApplication(Application app) {
        application = app;
    }

    /** No TCMS service process is started here, so no process is one. */
    public static boolean isTCMSServiceProcess(Context context) {
        return false;
    }
}
