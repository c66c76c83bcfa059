/* Stand-in for the OpenIM SDK (com.alibaba.mobileim), which no registry serves: starts the IM and gives each user one IM core, kept in memory. */
package com.alibaba.mobileim;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class YWAPI {
    private static final Map<String, YWIMCore> cores = new HashMap<String, YWIMCore>();

    /** A start of the app begins the IM empty, as memory is in a new process. */
    public static void init(Application application, String appKey) {
        // The appKey is ignored here, while the SDK sets itself up for that key.
        YWChannel.application = application;
        cores.clear();
    }

    /** The same user always gets the same core, with its conversations, until the app starts again. */
    public static synchronized YWIMCore createIMCore(String userId, String appKey) {
        YWIMCore core = cores.get(userId);
        if (core == null) {
            core = new YWIMCore(userId);
            cores.put(userId, core);
        }
        return core;
    }
}
