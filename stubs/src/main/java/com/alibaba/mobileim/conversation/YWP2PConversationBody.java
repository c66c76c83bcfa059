/* Stand-in for the OpenIM SDK (com.alibaba.mobileim), which no registry serves: the contact a conversation is with. */
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.contact.IYWContact;

public class YWP2PConversationBody extends YWConversationBody {
    private final IYWContact contact;

    /** The IM here keeps no profiles, so the contact is known by its id, which is also its show name. */
    YWP2PConversationBody(final String userId) {
        contact = new IYWContact() {
            @Override
            public String getUserId() {
                return userId;
            }

            @Override
            public String getShowName() {
                return userId;
            }
        };
    }

    public IYWContact getContact() {
        return contact;
    }
}
