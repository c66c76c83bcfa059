/* Stand-in for the OpenIM SDK (com.alibaba.mobileim), which no registry serves: a message. */
package com.alibaba.mobileim.conversation;

public class YWMessage {
    private final int subType;
    private final YWMessageBody body;
    private String authorUserName;

    YWMessage(int subType, String content) {
        this.subType = subType;
        this.body = new YWMessageBody(content);
    }

    public int getSubType() {
        return subType;
    }

    public YWMessageBody getMessageBody() {
        return body;
    }

    /** Null until the message is sent by someone. */
    public String getAuthorUserName() {
        return authorUserName;
    }
}
