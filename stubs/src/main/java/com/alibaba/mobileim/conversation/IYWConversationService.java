/* Stand-in for the OpenIM SDK (com.alibaba.mobileim), which no registry serves: the conversations of the user, kept in memory in the order begun, with the listeners of arriving messages. */
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.IYWP2PPushListener;
import com.alibaba.mobileim.IYWTribePushListener;
import com.alibaba.mobileim.tribe.IYWTribeService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IYWConversationService {
    private final Map<String, YWConversation> p2pConversations = new HashMap<String, YWConversation>();
    private final Map<Long, YWConversation> tribeConversations = new HashMap<Long, YWConversation>();
    private final List<YWConversation> conversations = new ArrayList<YWConversation>();
    private final List<IYWP2PPushListener> p2pListeners = new ArrayList<IYWP2PPushListener>();
    private final List<IYWTribePushListener> tribeListeners = new ArrayList<IYWTribePushListener>();
    private IYWSendMessageToContactInBlackListListener blackListListener;
    private final String loginUserId;
    private final IYWTribeService tribeService;

    public IYWConversationService(String loginUserId, IYWTribeService tribeService) {
        this.loginUserId = loginUserId;
        this.tribeService = tribeService;
    }

    /**
     * Push listeners are only kept and never called, as no message arrives from others here; the
     * SDK calls them when a contact's or tribe's messages come in.
     */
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

    /**
     * This listener is only kept and never asked, while the SDK asks it before a message goes to a
     * blacklisted contact.
     */
    public void setSendMessageToContactInBlackListListener(IYWSendMessageToContactInBlackListListener listener) {
        blackListListener = listener;
    }

    /** The conversation with that user, begun empty when first asked for. */
    public YWConversation getConversationByUserId(String userId) {
        YWConversation conversation = p2pConversations.get(userId);
        if (conversation == null) {
            conversation = new YWConversation(loginUserId, new YWP2PConversationBody(userId));
            p2pConversations.put(userId, conversation);
            conversations.add(conversation);
        }
        return conversation;
    }

    /** The conversation of that tribe, begun empty when first asked for. */
    public YWConversation getTribeConversation(long tribeId) {
        YWConversation conversation = tribeConversations.get(tribeId);
        if (conversation == null) {
            conversation = new YWConversation(loginUserId, new YWTribeConversationBody(tribeService.getTribe(tribeId)));
            tribeConversations.put(tribeId, conversation);
            conversations.add(conversation);
        }
        return conversation;
    }

    /** Every conversation begun, in the order begun. */
    public List<YWConversation> getConversationList() {
        return conversations;
    }

    /** The conversation's messages so far count as read. */
    public void markReaded(YWConversation conversation) {
        conversation.lastRead = conversation.getLastestMessage();
    }

    public void setTopConversation(YWConversation conversation) {
        conversation.top = true;
    }

    public void removeTopConversation(YWConversation conversation) {
        conversation.top = false;
    }
}
