/* Stand-in for the OpenIM SDK (com.alibaba.mobileim), which no registry serves: the content of a custom message, a text the app packs. */
package com.alibaba.mobileim.conversation;

public class YWCustomMessageBody {
    private String content;

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
