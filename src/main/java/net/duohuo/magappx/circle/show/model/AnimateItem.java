/*
 * Plain holder of one ranking row, with a getter and setter per field and no checks, so unset
 * strings read as null.
 */
package net.duohuo.magappx.circle.show.model;

/**
 * One row of a topic's activity ranking: the user and how many posts they made in the topic.
 */
public class AnimateItem {

    private String userId;

    private String name;

    private String head;

    private String certPicUrl;

    /**
     * Count of the user's posts in the topic; an int, so it is 0 when never set.
     */
    private int contentCount;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getCertPicUrl() {
        return certPicUrl;
    }

    public void setCertPicUrl(String certPicUrl) {
        this.certPicUrl = certPicUrl;
    }

    public int getContentCount() {
        return contentCount;
    }

    public void setContentCount(int contentCount) {
        this.contentCount = contentCount;
    }
}
