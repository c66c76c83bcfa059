/* Stand-in for the OpenIM SDK (com.alibaba.mobileim), which no registry serves: the conversations of the user, kept in memory, with the listeners of arriving messages. */
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.IYWP2PPushListener;
import com.alibaba.mobileim.IYWTribePushListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IYWConversationService {
    private final Map<String, YWConversation> p2pConversations = new HashMap<String, YWConversation>();
    private final Map<Long, YWConversation> tribeConversations = new HashMap<Long, YWConversation>();
    private final List<IYWP2PPushListener> p2pListeners = new ArrayList<IYWP2PPushListener>();
    private final List<IYWTribePushListener> tribeListeners = new ArrayList<IYWTribePushListener>();
    private IYWSendMessageToContactInBlackListListener blackListListener;
    private final String loginUserId;

    public IYWConversationService(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void addP2PPushListener(IYWP2PPushListener listener) {
        p2pListeners.add(listener);
    }

    public void removeP2PPushListener(IYWP2PPushListener listener) {
        p2pListeners.remove(listener);
    }

    public void addTribePushListener(IYWTribePushListener listener) {
        tribeListeners.add(listener);
    }

    public void removeTribePushListener(IYWTribePushListener listener) {
        tribeListeners.remove(listener);
    }

    public void setSendMessageToContactInBlackListListener(IYWSendMessageToContactInBlackListListener listener) {
        blackListListener = listener;
    }

    /** The conversation with that user, begun empty when first asked for. */
    public YWConversation getConversationByUserId(String userId) {
        YWConversation conversation = p2pConversations.get(userId);
        if (conversation == null) {
            conversation = new YWConversation(loginUserId);
            p2pConversations.put(userId, conversation);
        }
        return conversation;
    }

    /** The conversation of that tribe, begun empty when first asked for. */
    public YWConversation getTribeConversation(long tribeId) {
        YWConversation conversation = tribeConversations.get(tribeId);
        if (conversation == null) {
            conversation = new YWConversation(loginUserId);
            tribeConversations.put(tribeId, conversation);
        }
        return conversation;
    }

    public void setTopConversation(YWConversation conversation) {
        conversation.top = true;
    }

    public void removeTopConversation(YWConversation conversation) {
        conversation.top = false;
    }
}
