/*
 * An activity-feed item that fastjson fills from JSON and that has only accessors. Fields whose
 * JSON key differs carry a JSONField name, and the rest use their key as it is. Counts arrive as a
 * mix of Strings and ints, so code that reads them must deal with each type. pics has no accessor
 * and is filled through its public field.
 */
package net.duohuo.magappx.main.user.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.User;

/**
 * One item of a user's or a friend's activity: a forum thread, a show or a clock-in ("type"), with
 * its author, title, pictures, counts and applaud state. Forum items are addressed by tid, the
 * others by id.
 */
public class FriendDynamicBean {

    /**
     * The key used for items that are not forum threads; forum items use tid.
     */
    private String id;

    /**
     * The forum thread id, which forum items use in place of id.
     */
    private String tid;

    /**
     * Held as a String, so any code that branches on it compares text.
     */
    private String type;

    /**
     * Its JSON key and accessors keep the underscore, with no JSONField mapping.
     */
    private String type_info;

    /**
     * The author as the shared User model.
     */
    private User user;

    private String title;

    @JSONField(name = "forum_name")
    private String forumName;

    /**
     * A String count, unlike applaudCount, so it is shown as given, not computed from.
     */
    private String click;

    /**
     * A String like click, whereas applaudCount is an int.
     */
    @JSONField(name = "comment_count")
    private String commentCount;

    /**
     * The only count held as an int, so code can add to it or subtract from it directly when the
     * applaud state changes.
     */
    @JSONField(name = "applaud_count")
    private int applaudCount;

    /**
     * With no JSONField, this relies on the field and its setter being named like the is_applaud
     * key.
     */
    private boolean is_applaud;

    /**
     * Mapped from is_top, and read through isTop.
     */
    @JSONField(name = "is_top")
    private boolean top;

    /**
     * An int with no JSONField; a missing value reads as 0.
     */
    private int digest;

    @JSONField(name = "create_time_str")
    private String createTimeStr;

    /**
     * Mapped from video_url.
     */
    @JSONField(name = "video_url")
    private String videoUrl;

    private String link;

    /**
     * Public and without accessors, so readers use the field directly; it can be null when the
     * JSON has no pics.
     */
    public List<Pic> pics;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_info() {
        return type_info;
    }

    public void setType_info(String type_info) {
        this.type_info = type_info;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getForumName() {
        return forumName;
    }

    public void setForumName(String forumName) {
        this.forumName = forumName;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * Pairs with setApplaudCount to keep the shown count in step with is_applaud.
     */
    public int getApplaudCount() {
        return applaudCount;
    }

    public void setApplaudCount(int applaudCount) {
        this.applaudCount = applaudCount;
    }

    /**
     * The getter keeps the JSON key's name, not the bean form isIs_applaud.
     */
    public boolean is_applaud() {
        return is_applaud;
    }

    public void setIs_applaud(boolean is_applaud) {
        this.is_applaud = is_applaud;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public int getDigest() {
        return digest;
    }

    public void setDigest(int digest) {
        this.digest = digest;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
