/* Stand-in for the OpenIM SDK (com.alibaba.mobileim), which no registry serves: a message. */
package com.alibaba.mobileim.conversation;

public class YWMessage {
    private final int subType;
    private final YWMessageBody body;
    private final int playTime;
    private String authorUserName;
    String authorUserId;
    /** When it was sent, in seconds. */
    long time;

    YWMessage(int subType, String content) {
        this(subType, content, 0);
    }

    YWMessage(int subType, String content, int playTime) {
        this.subType = subType;
        this.body = new YWMessageBody(content);
        this.playTime = playTime;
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

    /** Null until the message is sent by someone. */
    public String getAuthorUserId() {
        return authorUserId;
    }

    /** A voice message's length in seconds. */
    public int getPlayTime() {
        return playTime;
    }
}
