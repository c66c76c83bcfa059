/* Stand-in for the OpenIM SDK (com.alibaba.mobileim), which no registry serves: a conversation with a contact or a tribe, kept in memory. */
package com.alibaba.mobileim.conversation;

import java.util.ArrayList;
import java.util.List;

public class YWConversation {
    private final List<YWMessage> messages = new ArrayList<YWMessage>();
    private final YWMessageLoader messageLoader = new YWMessageLoader(messages);
    private final YWMessageSender messageSender;
    private final String loginUserId;
    private final YWConversationBody conversationBody;
    boolean top;
    YWMessage lastRead;

    YWConversation(String loginUserId, YWConversationBody conversationBody) {
        messageSender = new YWMessageSender(loginUserId, messageLoader);
        this.loginUserId = loginUserId;
        this.conversationBody = conversationBody;
    }

    public boolean isTop() {
        return top;
    }

    /** Whom the conversation is with: a YWP2PConversationBody or a YWTribeConversationBody. */
    public YWConversationBody getConversationBody() {
        return conversationBody;
    }

    /** The newest message, null while there is none. */
    public YWMessage getLastestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** When the newest message was sent, in seconds; 0 while there is none. */
    public long getLatestTime() {
        return messages.isEmpty() ? 0 : getLastestMessage().time;
    }

    /** The messages of others that came after the last one marked read. */
    public int getUnreadCount() {
        int count = 0;
        for (int i = messages.indexOf(lastRead) + 1; i < messages.size(); i++) {
            if (!loginUserId.equals(messages.get(i).getAuthorUserId())) {
                count++;
            }
        }
        return count;
    }

    public YWMessageLoader getMessageLoader() {
        return messageLoader;
    }

    public YWMessageSender getMessageSender() {
        return messageSender;
    }
}
