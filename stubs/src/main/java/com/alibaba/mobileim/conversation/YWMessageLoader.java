/* Stand-in for the OpenIM SDK (com.alibaba.mobileim), which no registry serves: the messages of a conversation. */
package com.alibaba.mobileim.conversation;

import java.util.List;

public class YWMessageLoader {
    private final List<YWMessage> messages;

    YWMessageLoader(List<YWMessage> messages) {
        this.messages = messages;
    }

    public void deleteAllMessage() {
        messages.clear();
    }
}
