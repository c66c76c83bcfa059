/* Stand-in for the OpenIM SDK (com.alibaba.mobileim), which no registry serves: a conversation with a contact or a tribe, kept in memory. */
package com.alibaba.mobileim.conversation;

import java.util.ArrayList;
import java.util.List;

public class YWConversation {
    private final List<YWMessage> messages = new ArrayList<YWMessage>();
    private final YWMessageLoader messageLoader = new YWMessageLoader(messages);
    private final YWMessageSender messageSender;
    boolean top;

    YWConversation(String loginUserId) {
        messageSender = new YWMessageSender(loginUserId, messageLoader);
    }

    public boolean isTop() {
        return top;
    }

    public YWMessageLoader getMessageLoader() {
        return messageLoader;
    }

    public YWMessageSender getMessageSender() {
        return messageSender;
    }
}
