/*
 * Holds one comment's fields for display. Most fields have a getter and setter, but contentId,
 * video_url and isApplaud are public. contentId and isApplaud have getters only, and video_url has
 * neither. Nothing is derived or checked, so a missing value stays null, 0 or false.
 */
package net.duohuo.magappx.circle.show.model;

import java.util.List;

import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.User;

/**
 * A comment on a show post, as its reply page shows it: author, text, pictures or video, applauds
 * and the comment it answers.
 */
public class CommentDetail {

    private String id;

    public String contentId;

    private User user;

    private String content;

    private String createTimeStr;

    /**
     * Pictures of the comment, named in snake case; null until set.
     */
    private List<Pic> pic_arr;

    public String video_url;

    /**
     * A plain count; nothing here keeps it in step with isApplaud.
     */
    private int applaudCount;

    /**
     * Read through isApplaud() or directly; with no setter, changing it means writing the field.
     */
    public boolean isApplaud;

    /**
     * The name of the author of the answered comment, and that comment's text.
     */
    private String replyInfo;

    private String replyContent;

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
}
