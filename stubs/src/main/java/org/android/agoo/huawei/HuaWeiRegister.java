/* Stand-in for Umeng's Huawei push channel (org.android.agoo.huawei), which no registry serves: there is no Huawei push service to register with. */
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {
    /**
     * Umeng's real class registers the app with Huawei's push service; this stub connects to
     * nothing.
     */
    public static void register(Application application) {
        // No vendor channel here: pushes come only through the Umeng channel.
    }
}
