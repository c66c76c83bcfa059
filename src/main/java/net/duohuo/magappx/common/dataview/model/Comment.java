/*
 * Holds one comment: its author, text, attached pictures or video, applaud state, the comment it
 * answers and a nested list of replies. Most fields sit behind getter and setter pairs. contentId,
 * video_url, isApplaud, reply_user_name and to_user_id are public, and some of them have no
 * setter, so they are written by assigning the field directly. Each reply is a ReplyItem that
 * pairs the replying user with the user replied to.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

/**
 * A comment on a content: its author, text, pictures or video, applauds, the comment it answers
 * and the replies made to it.
 */
public class Comment {

    private String id;

    /**
     * Public, with a getter but no setter, so a new value is written straight onto the field.
     */
    public String contentId;

    private User user;

    private String content;

    private String createTimeStr;

    /**
     * Attached pictures; null when never set, so check before iterating.
     */
    private List<Pic> pic_arr;

    /**
     * A separate count; this class never derives it from the size of pic_arr, so the two are set
     * independently.
     */
    private int picCount;

    /**
     * Public and without accessors; it is read and written on the field.
     */
    public String video_url;

    /**
     * Set only through its setter; changing isApplaud does not touch it, so code that toggles an
     * applaud must update both.
     */
    private int applaudCount;

    /**
     * The getter shares this field's name, isApplaud(). With no setter, the applaud state changes
     * only by assigning the field.
     */
    public boolean isApplaud;

    /**
     * The name of the author of the answered comment, and that comment's text.
     */
    private String replyInfo;

    /**
     * Set and read on its own, beside replyInfo, through its own getter and setter.
     */
    private String replyContent;

    /**
     * The user this comment answers.
     */
    public String reply_user_name;

    /**
     * Id of the answered user, kept next to reply_user_name; both are public and have no
     * accessors.
     */
    public String to_user_id;

    /**
     * Null when never set, so check it before iterating.
     */
    private List<ReplyItem> reply_item;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContentId() {
        return contentId;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public List<Pic> getPic_arr() {
        return pic_arr;
    }

    public void setPic_arr(List<Pic> pic_arr) {
        this.pic_arr = pic_arr;
    }

    public int getPicCount() {
        return picCount;
    }

    public void setPicCount(int picCount) {
        this.picCount = picCount;
    }

    public int getApplaudCount() {
        return applaudCount;
    }

    public void setApplaudCount(int applaudCount) {
        this.applaudCount = applaudCount;
    }

    public boolean isApplaud() {
        return isApplaud;
    }

    public String getReplyInfo() {
        return replyInfo;
    }

    public void setReplyInfo(String replyInfo) {
        this.replyInfo = replyInfo;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public List<ReplyItem> getReply_item() {
        return reply_item;
    }

    public void setReply_item(List<ReplyItem> reply_item) {
        this.reply_item = reply_item;
    }

    /**
     * A reply made to the comment: who replied to whom, and the text.
     */
    public static class ReplyItem {

        private String name;

        /**
         * Id of the replying user, paired with name.
         */
        private String user_id;

        private String reply_name;

        /**
         * Id of the user being replied to, paired with reply_name.
         */
        private String reply_id;

        private String content;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getReply_name() {
            return reply_name;
        }

        public void setReply_name(String reply_name) {
            this.reply_name = reply_name;
        }

        public String getReply_id() {
            return reply_id;
        }

        public void setReply_id(String reply_id) {
            this.reply_id = reply_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
