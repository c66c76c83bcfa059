/*
 * Holds a circle's fields with a getter and setter each, plus a nested ShareData type of five
 * share strings. The circle's own share arrives as cardShare, a Share object. ShareData is a
 * separate static class, and ShowCircleInfo keeps no field of that type. Nothing is derived or
 * checked, so unset strings are null, joined is false and openContentText is 0.
 */
package net.duohuo.magappx.circle.show.model;

import net.duohuo.magappx.common.comp.share.Share;

/**
 * A show circle as the head of its list shows it: icon, name, cover, description, whether the
 * viewer joined it, and the share card.
 */
public class ShowCircleInfo {

    /**
     * The id is kept as a String.
     */
    private String id;

    private String name;

    private String icon;

    private String info;

    private String des;

    private String coverPicPath;

    private String modifyTime;

    /**
     * Defaults to false, so a circle read without this field shows as not joined.
     */
    private boolean joined;

    /**
     * 1 when the circle takes long posts.
     */
    private int openContentText;

    /**
     * Share card of the circle; it stays null unless set, and no ShareData is built from it here.
     */
    private Share cardShare;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getCoverPicPath() {
        return coverPicPath;
    }

    public void setCoverPicPath(String coverPicPath) {
        this.coverPicPath = coverPicPath;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    /**
     * Returns the stored flag only; setJoined changes this object and nothing else.
     */
    public boolean isJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    /**
     * Returns the raw int, so callers compare it with 1 themselves.
     */
    public int getOpenContentText() {
        return openContentText;
    }

    public void setOpenContentText(int openContentText) {
        this.openContentText = openContentText;
    }

    public Share getCardShare() {
        return cardShare;
    }

    public void setCardShare(Share cardShare) {
        this.cardShare = cardShare;
    }

    /**
     * What a share of the circle shows, and the link a chat card of it opens.
     */
    public static class ShareData {

        private String sharePic;

        private String title;

        private String des;

        /**
         * Both URLs are plain strings, with no check that they are set or well formed.
         */
        private String shareUrl;

        private String link;

        public String getSharePic() {
            return sharePic;
        }

        public void setSharePic(String sharePic) {
            this.sharePic = sharePic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
