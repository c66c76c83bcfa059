/*
 * Holds an advertisement's picture and link as two strings, each null until its setter runs; the
 * class does nothing with them itself.
 */
package net.duohuo.magappx.circle.show.model;

/**
 * An advertisement under a show post: its picture and the page it opens.
 */
public class ShowDetailAdvertisementItem {

    private String pic;

    private String link;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
