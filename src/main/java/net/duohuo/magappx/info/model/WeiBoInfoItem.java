/*
 * Plain data holder for a feed row, with two nested holders: UserBean for the author and
 * SharedataBean for share data. Every field is reached only through getters and setters that store
 * and return values as given, with no checks, defaults or copies. Object fields stay null until
 * they are set.
 */
package net.duohuo.magappx.info.model;

import java.util.List;

import net.duohuo.magappx.common.dataview.model.Pic;

/**
 * One info row of the feed style: author, publish time, title, pictures (a picture with a video
 * url stands for a video), comment and applaud counts, the link of the item and its share data.
 */
public class WeiBoInfoItem {

    /**
     * userId is kept apart from user, whose UserBean holds no id of its own.
     */
    private String id;

    private String userId;

    /**
     * Null until set, so a caller that reads author fields needs a UserBean here.
     */
    private UserBean user;

    /**
     * Kept as text; nothing here parses or formats it.
     */
    private String publishTime;

    private String title;

    /**
     * The getter returns this same list rather than a copy, so adding to it changes the item; the
     * field may be null until set.
     */
    private List<Pic> picList;

    /**
     * Defaults to 0 when never set.
     */
    private int commentCount;

    private boolean applaud;

    /**
     * applaud and applaudCount are separate fields, and nothing here keeps them in step when one
     * of them changes.
     */
    private int applaudCount;

    /**
     * The id of the content the applaud requests name.
     */
    private String typeValue;

    /**
     * The item's own link, separate from the link inside sharedata.
     */
    private String link;

    private SharedataBean sharedata;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Pic> getPicList() {
        return picList;
    }

    public void setPicList(List<Pic> picList) {
        this.picList = picList;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isApplaud() {
        return applaud;
    }

    public void setApplaud(boolean applaud) {
        this.applaud = applaud;
    }

    public int getApplaudCount() {
        return applaudCount;
    }

    public void setApplaudCount(int applaudCount) {
        this.applaudCount = applaudCount;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public SharedataBean getSharedata() {
        return sharedata;
    }

    public void setSharedata(SharedataBean sharedata) {
        this.sharedata = sharedata;
    }

    /**
     * The author: avatar, name, group icon, certification and medal pictures.
     */
    public static class UserBean {

        private String head;

        private String name;

        /**
         * The snake-case name is kept as it stands, and its getter and setter are named to match
         * it.
         */
        private String group_ico_src;

        private String certPicUrl;

        private String medalPicPurl;

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGroup_ico_src() {
            return group_ico_src;
        }

        public void setGroup_ico_src(String group_ico_src) {
            this.group_ico_src = group_ico_src;
        }

        public String getCertPicUrl() {
            return certPicUrl;
        }

        public void setCertPicUrl(String certPicUrl) {
            this.certPicUrl = certPicUrl;
        }

        public String getMedalPicPurl() {
            return medalPicPurl;
        }

        public void setMedalPicPurl(String medalPicPurl) {
            this.medalPicPurl = medalPicPurl;
        }
    }

    /**
     * What a share of the item carries: picture, link, description and title.
     */
    public static class SharedataBean {

        /**
         * picurl and linkurl are lower-case throughout, unlike the camel-case fields of the outer
         * class.
         */
        private String picurl;

        private String linkurl;

        private String des;

        private String title;

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
