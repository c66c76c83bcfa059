/*
 * Plain bean whose three string fields start null and are reached only through accessors;
 * InfoHeadDataView shows picUrl and title and opens link on tap.
 */
package net.duohuo.magappx.info.model;

/**
 * The top picture of an info category: its picture, title and the link it opens.
 */
public class InfoHeadItem {

    private String title;

    private String picUrl;

    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
