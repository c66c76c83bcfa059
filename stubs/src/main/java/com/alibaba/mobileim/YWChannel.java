/* Stand-in for the OpenIM SDK (com.alibaba.mobileim), which no registry serves: gives the resources of the app that YWAPI.init was given. */
package com.alibaba.mobileim;

import android.app.Application;
import android.content.res.Resources;

public class YWChannel {
    static Application application;

    public static Resources getResources() {
        return application.getResources();
    }
}
