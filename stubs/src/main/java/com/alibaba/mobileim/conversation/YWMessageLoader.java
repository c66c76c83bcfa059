/* Stand-in for the OpenIM SDK (com.alibaba.mobileim), which no registry serves: the messages of a conversation, and who hears of new ones. */
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.channel.event.IWxCallback;

import java.util.ArrayList;
import java.util.List;

public class YWMessageLoader {
    private final List<YWMessage> messages;
    private final List<IYWMessageListener> listeners = new ArrayList<IYWMessageListener>();

    YWMessageLoader(List<YWMessage> messages) {
        this.messages = messages;
    }

    /** The conversation's messages, oldest first: every kept message is in memory, and the list grows as messages come. */
    public List<YWMessage> loadMessage(int count, IWxCallback callback) {
        // The count is ignored and the whole list comes back at once, not a page of history.
        if (callback != null) {
            callback.onSuccess();
        }
        return messages;
    }

    public void addMessageListener(IYWMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(IYWMessageListener listener) {
        listeners.remove(listener);
    }

    public void deleteAllMessage() {
        messages.clear();
    }

    void add(YWMessage message) {
        messages.add(message);
        for (IYWMessageListener listener : new ArrayList<IYWMessageListener>(listeners)) {
            listener.onItemComing();
        }
    }
}
