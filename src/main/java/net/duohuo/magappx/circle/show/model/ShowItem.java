/*
 * Holds a show post for list display as plain data set and read through accessors, with no logic
 * of its own. In a waterfall list the show_item array of the incoming JSON fills wetherFallyItems.
 * Each of those elements is a WetherFallyItem, a subclass that adds nothing, so it has every
 * ShowItem field, including its own wetherFallyItems list. The share data reuses ShowDetail's
 * SharedataBean, so the list and detail views hold the same share shape. Counts and flags default
 * to 0 or false, and lists, objects and text stay null until set.
 */
package net.duohuo.magappx.circle.show.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.User;

/**
 * A show post in a list: author, text (type 2: a long post with a title, whose first picture is
 * its cover), pictures or video, place, circle, counts, the viewer's applaud, its first comments
 * and share data. In a waterfall list a row is a ShowItem whose show_item holds the one or two
 * posts side by side.
 */
public class ShowItem {

    private int id;

    private User user;

    /**
     * A plain int that defaults to 0; nothing here checks its value, so readers compare it
     * themselves.
     */
    private int type;

    private String title;

    private String content;

    private String createTimeStr;

    private String location;

    /**
     * Null until set; whether the post shows pictures or a video depends on which of this and
     * videoUrl a reader finds filled.
     */
    private List<Pic> pics;

    private String videoUrl;

    private int commentCount;

    private int applaudCount;

    /**
     * A separate flag from applaudCount, so toggling one does not change the other and callers
     * must update both.
     */
    private boolean applaud;

    /**
     * Only what was set here; commentCount is stored on its own and can be larger than this list.
     */
    private List<Comment> comments;

    private CircleItem circle;

    /**
     * The mark of the topic activity the post takes part in, empty for none.
     */
    private String topicParticipationCover;

    /**
     * Uses the type declared inside ShowDetail, so a change to that bean changes the share data
     * for list items too.
     */
    private ShowDetail.SharedataBean sharedata;

    /**
     * The annotation binds the JSON key show_item to this field even though the field and its
     * accessors use another name. Renaming the field is harmless, but changing the annotation's
     * name would stop the row from filling.
     */
    @JSONField(name = "show_item")
    private List<WetherFallyItem> wetherFallyItems;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public List<Pic> getPics() {
        return pics;
    }

    public void setPics(List<Pic> pics) {
        this.pics = pics;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getApplaudCount() {
        return applaudCount;
    }

    public void setApplaudCount(int applaudCount) {
        this.applaudCount = applaudCount;
    }

    public boolean isApplaud() {
        return applaud;
    }

    public void setApplaud(boolean applaud) {
        this.applaud = applaud;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public CircleItem getCircle() {
        return circle;
    }

    public void setCircle(CircleItem circle) {
        this.circle = circle;
    }

    public String getTopicParticipationCover() {
        return topicParticipationCover;
    }

    public void setTopicParticipationCover(String topicParticipationCover) {
        this.topicParticipationCover = topicParticipationCover;
    }

    public ShowDetail.SharedataBean getSharedata() {
        return sharedata;
    }

    public void setSharedata(ShowDetail.SharedataBean sharedata) {
        this.sharedata = sharedata;
    }

    /**
     * The getter and setter names follow the field, not the JSON key, so Java callers use
     * getWetherFallyItems while the data arrives as show_item.
     */
    public List<WetherFallyItem> getWetherFallyItems() {
        return wetherFallyItems;
    }

    public void setWetherFallyItems(List<WetherFallyItem> wetherFallyItems) {
        this.wetherFallyItems = wetherFallyItems;
    }

    /**
     * One post of a waterfall row.
     */
    public static class WetherFallyItem extends ShowItem {
    }
}
