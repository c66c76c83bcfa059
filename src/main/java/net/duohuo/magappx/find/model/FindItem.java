/*
 * Plain data holder for one find item, filled through its setters and read through its getters; no
 * method checks, converts or copies a value.
 */
package net.duohuo.magappx.find.model;

/**
 * One find item (an activity): its title, click count, state (1 ended, 2 upcoming, 3 in
 * progress), creation time, cover and the link it opens.
 */
public class FindItem {

    private String id;

    private String title;

    /**
     * Kept as text rather than a count, so nothing here does arithmetic on it.
     */
    private String clickShow;

    /**
     * An int that defaults to 0 when never set, which is none of the 1, 2 and 3 states listed
     * above.
     */
    private int isDated;

    /**
     * Kept as text; nothing here parses it as a time.
     */
    private String createTimeCp;

    private String coverPicUrl;

    private String link;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClickShow() {
        return clickShow;
    }

    public void setClickShow(String clickShow) {
        this.clickShow = clickShow;
    }

    public int getIsDated() {
        return isDated;
    }

    public void setIsDated(int isDated) {
        this.isDated = isDated;
    }

    public String getCreateTimeCp() {
        return createTimeCp;
    }

    public void setCreateTimeCp(String createTimeCp) {
        this.createTimeCp = createTimeCp;
    }

    public String getCoverPicUrl() {
        return coverPicUrl;
    }

    public void setCoverPicUrl(String coverPicUrl) {
        this.coverPicUrl = coverPicUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
