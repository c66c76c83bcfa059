/*
 * Holds one recommended post as plain data: author, a list of picture thumbnails, a separate
 * picture count, a video flag, text, applaud state and a link. Every value goes in through a
 * setter and comes out unchanged; nothing here computes or checks anything.
 */
package net.duohuo.magappx.circle.show.model;

import java.util.List;

import net.duohuo.magappx.common.dataview.model.User;

/**
 * A post recommended under a show post: author, first pictures, text, applauds and its link.
 */
public class ShowInterestedItem {

    private String id;

    private User user;

    /**
     * The list and picsCount are set on their own, so the count can exceed the number of entries
     * here, for example three thumbnails listed with picsCount 9.
     */
    private List<PicsBean> pics;

    /**
     * Primitive, so it reads as 0 when absent, even if pics holds entries.
     */
    private int picsCount;

    /**
     * Defaults to false, so a post is treated as pictures only unless the flag is set.
     */
    private boolean video;

    private String content;

    /**
     * Not tied to applaud: toggling the flag does not change this count, so callers must adjust
     * both.
     */
    private int applaud_count;

    private boolean applaud;

    /**
     * Kept as a string, so whoever opens the post decides how to follow it.
     */
    private String linkurl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<PicsBean> getPics() {
        return pics;
    }

    public void setPics(List<PicsBean> pics) {
        this.pics = pics;
    }

    public int getPicsCount() {
        return picsCount;
    }

    public void setPicsCount(int picsCount) {
        this.picsCount = picsCount;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getApplaud_count() {
        return applaud_count;
    }

    public void setApplaud_count(int applaud_count) {
        this.applaud_count = applaud_count;
    }

    public boolean isApplaud() {
        return applaud;
    }

    public void setApplaud(boolean applaud) {
        this.applaud = applaud;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    /**
     * A picture of the post; the thumbnail is its cover.
     */
    public static class PicsBean {

        /**
         * The only field of a picture here, so the thumbnail address is all a reader can get from
         * an entry.
         */
        private String tburl;

        public String getTburl() {
            return tburl;
        }

        public void setTburl(String tburl) {
            this.tburl = tburl;
        }
    }
}
