/* Stand-in for Umeng's Xiaomi push channel (org.android.agoo.xiaomi), which no registry serves: there is no Xiaomi push service to register with. */
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    /**
     * Umeng's real class registers with Xiaomi push using appId and appKey; this stub ignores
     * both.
     */
    public static void register(Context context, String appId, String appKey) {
        // No vendor channel here: pushes come only through the Umeng channel.
    }
}
