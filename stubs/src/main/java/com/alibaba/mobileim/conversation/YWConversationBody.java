/* Stand-in for the OpenIM SDK (com.alibaba.mobileim), which no registry serves: whom a conversation is with. */
package com.alibaba.mobileim.conversation;

public abstract class YWConversationBody {
}
