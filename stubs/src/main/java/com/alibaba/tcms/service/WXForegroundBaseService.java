/* Stand-in for the OpenIM SDK's TCMS service (com.alibaba.tcms), which no registry serves: there is no such service here, only its foreground switch. */
package com.alibaba.tcms.service;

public class WXForegroundBaseService {
    private static boolean enableForeground = true;

    public static void setEnableForeground(boolean enable) {
        // The flag is only stored and nothing reads it.
        enableForeground = enable;
    }
}
