/*
 * Answers whether any permission in a list is still denied to the app.
 */
package net.duohuo.magappx.chat.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Checks runtime permissions of the app.
 */
public class PermissionsChecker {

    private final Context context;

    public PermissionsChecker(Context context) {
        // Keeps the application context, so the checker does not hold on to the Activity it was
        // given.
        this.context = context.getApplicationContext();
    }

    /**
     * True when any of the permissions is still missing, so the caller has to ask for them.
     */
    public boolean judgePermissions(String... permissions) {
        // Stops at the first denied permission; an empty list returns false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                return true;
            }
        }
        return false;
    }
}
