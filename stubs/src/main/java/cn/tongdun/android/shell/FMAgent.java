/* Stand-in for the Tongdun device-fingerprint SDK (cn.tongdun.android.shell), which no registry serves: no fingerprint can be taken here, so its token is empty. */
package cn.tongdun.android.shell;

import android.content.Context;

import cn.tongdun.android.shell.exception.FMException;

public class FMAgent {
    public static final String ENV_PRODUCTION = "production";

    public static void init(Context context, String env) throws FMException {
        // Nothing to start: there is no fingerprint service here.
    }

    /** The device token (blackbox) sent with a request: empty, as no fingerprint is taken here. */
    public static String onEvent(Context context) {
        return "";
    }
}
