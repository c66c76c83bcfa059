/* Stand-in for the OpenIM SDK (com.alibaba.mobileim), which no registry serves: decides whether a message may go to a blacklisted contact. */
package com.alibaba.mobileim.conversation;

public interface IYWSendMessageToContactInBlackListListener {
    boolean sendMessageToContactInBlackList(YWConversation conversation, YWMessage message);
}
