/* Stand-in for the OpenIM SDK (com.alibaba.mobileim), which no registry serves: the IM of one user, with its services, kept in memory. */
package com.alibaba.mobileim;

import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.tribe.IYWTribeService;

public class YWIMCore {
    private final IYWConversationService conversationService;
    private final IYWLoginService loginService = new IYWLoginService();
    private final IYWContactService contactService = new IYWContactService();
    private final IYWTribeService tribeService = new IYWTribeService();

    /** The messages this core sends are written by userId. */
    YWIMCore(String userId) {
        conversationService = new IYWConversationService(userId, tribeService);
    }

    public IYWConversationService getConversationService() {
        return conversationService;
    }

    public IYWLoginService getLoginService() {
        return loginService;
    }

    public IYWContactService getContactService() {
        return contactService;
    }

    public IYWTribeService getTribeService() {
        return tribeService;
    }
}
