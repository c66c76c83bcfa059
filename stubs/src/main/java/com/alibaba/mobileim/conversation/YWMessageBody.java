/* Stand-in for the OpenIM SDK (com.alibaba.mobileim), which no registry serves: the content of a message. */
package com.alibaba.mobileim.conversation;

public class YWMessageBody {
    private final String content;

    YWMessageBody(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
