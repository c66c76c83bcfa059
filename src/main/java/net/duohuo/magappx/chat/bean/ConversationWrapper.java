package net.duohuo.magappx.chat.bean;

/**
 * One entry of the conversation list: a notification (type 1) or a service assistant (type 2).
 */
public class ConversationWrapper {

    int conversationType;

    NotifyConversation notifyConversation;

    ServiceStateBean stateBean;

    public ConversationWrapper(int conversationType, NotifyConversation notifyConversation) {
        this.conversationType = conversationType;
        this.notifyConversation = notifyConversation;
    }

    public ConversationWrapper(int conversationType, ServiceStateBean stateBean) {
        this.conversationType = conversationType;
        this.stateBean = stateBean;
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

    /**
     * The name shown in the list, which the search matches against.
     */
    public String getName() {
        return notifyConversation != null ? notifyConversation.getName() : stateBean.getName();
    }
}
