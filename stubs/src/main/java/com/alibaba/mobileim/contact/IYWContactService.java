/* Stand-in for the OpenIM SDK (com.alibaba.mobileim), which no registry serves: the contacts of the user, kept in memory, with a blacklist. */
package com.alibaba.mobileim.contact;

import com.alibaba.mobileim.channel.event.IWxCallback;

import java.util.LinkedHashSet;
import java.util.Set;

public class IYWContactService {
    private static boolean blackListEnabled;

    private final Set<String> blackContacts = new LinkedHashSet<String>();

    public static void enableBlackList() {
        blackListEnabled = true;
    }

    public void addBlackContact(String userId, String appKey, IWxCallback callback) {
        if (!blackListEnabled) {
            callback.onError(-1, "blacklist not enabled");
            return;
        }
        blackContacts.add(userId);
        callback.onSuccess();
    }
}
