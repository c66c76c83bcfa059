/* Stand-in for the OpenIM SDK (com.alibaba.mobileim), which no registry serves: sends the messages of a conversation, which here means keeping them in it. */
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.channel.event.IWxCallback;

public class YWMessageSender {
    private final String loginUserId;
    private final YWMessageLoader loader;

    YWMessageSender(String loginUserId, YWMessageLoader loader) {
        this.loginUserId = loginUserId;
        this.loader = loader;
    }

    /** The message, written by the logged-in user now, joins the conversation and its listeners hear of it; then the callback hears it was sent. */
    public void sendMessage(YWMessage message, long timeout, IWxCallback callback) {
        // The timeout is ignored and no send fails, so onError is never called, unlike the SDK's
        // sender.
        message.authorUserId = loginUserId;
        message.time = System.currentTimeMillis() / 1000;
        loader.add(message);
        if (callback != null) {
            callback.onSuccess(message);
        }
    }
}
