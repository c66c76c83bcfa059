/* Stand-in for the OpenIM SDK (com.alibaba.mobileim), which no registry serves: hears that a message came into a conversation. */
package com.alibaba.mobileim.conversation;

public interface IYWMessageListener {
    void onItemComing();
}
