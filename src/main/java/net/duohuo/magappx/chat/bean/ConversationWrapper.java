/*
 * Holds one of three payloads behind a single list type. Each constructor stores the type code and
 * exactly one payload, and leaves the other two null. isGroup and getChatId read the IM
 * conversation, so they apply only to wrappers built with a YWConversation. getName chooses its
 * source by which payload is non-null: the IM conversation first, then the notification, then the
 * assistant state.
 */
package net.duohuo.magappx.chat.bean;

import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.alibaba.mobileim.conversation.YWTribeConversationBody;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;

/**
 * One entry of the conversation list: an IM conversation (type 0), a notification (type 1) or a
 * service assistant (type 2).
 */
public class ConversationWrapper {

    /**
     * The constructors store this as given and do not check it against the payload they receive.
     */
    int conversationType;

    NotifyConversation notifyConversation;

    ServiceStateBean stateBean;

    YWConversation conversation;

    public ConversationWrapper(int conversationType, NotifyConversation notifyConversation) {
        this.conversationType = conversationType;
        this.notifyConversation = notifyConversation;
    }

    public ConversationWrapper(int conversationType, ServiceStateBean stateBean) {
        this.conversationType = conversationType;
        this.stateBean = stateBean;
    }

    public ConversationWrapper(int conversationType, YWConversation conversation) {
        this.conversationType = conversationType;
        this.conversation = conversation;
    }

    public int getConversationType() {
        return conversationType;
    }

    public NotifyConversation getNotifyConversation() {
        return notifyConversation;
    }

    public ServiceStateBean getStateBean() {
        return stateBean;
    }

    public YWConversation getConversation() {
        return conversation;
    }

    /**
     * Whether the IM conversation is a group's.
     */
    public boolean isGroup() {
        // Any body that is not a tribe body counts as not a group. getChatId then casts it to a
        // P2P body.
        return conversation.getConversationBody() instanceof YWTribeConversationBody;
    }

    /**
     * The id the chat window takes: a group's tribe id, else the contact's IM user id.
     */
    public String getChatId() {
        // The tribe id is turned into a String so both branches return the same type. For example,
        // a tribe id of 12345 gives "12345".
        return isGroup() ? String.valueOf(((YWTribeConversationBody) conversation.getConversationBody()).getTribe().getTribeId())
                : ((YWP2PConversationBody) conversation.getConversationBody()).getContact().getUserId();
    }

    /**
     * The name shown in the list, which the search matches against. A group is named as the group
     * lists named it, a contact as the IM shows it.
     */
    public String getName() {
        if (conversation != null) {
            // Group names are looked up in SharedPreferencesUtil by the tribe id from getChatId,
            // not read from the IM body. Contact names come from the IM contact's show name.
            return isGroup() ? Ioc.get(SharedPreferencesUtil.class).getGroupName(getChatId())
                    : ((YWP2PConversationBody) conversation.getConversationBody()).getContact().getShowName();
        }
        // With no IM conversation, the notification's name is used. The state bean's name is used
        // only when notifyConversation is also null.
        return notifyConversation != null ? notifyConversation.getName() : stateBean.getName();
    }
}
