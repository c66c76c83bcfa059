/* Stand-in for the OpenIM SDK (com.alibaba.mobileim), which no registry serves: logs a user in to the in-memory IM. */
package com.alibaba.mobileim;

import com.alibaba.mobileim.channel.event.IWxCallback;

public class IYWLoginService {
    private String loggedInUserId;

    public void login(YWLoginParam param, IWxCallback callback) {
        // Every login succeeds at once and the password is never checked, while the SDK's login
        // checks the account with its server and can fail.
        loggedInUserId = param.userId;
        callback.onSuccess();
    }
}
