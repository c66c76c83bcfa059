/*
 * Holds the title-row fields that RecommendCircleItem, RecommendTopicItem and RecommendUserItem
 * inherit, so each of those only adds its own item list.
 */
package net.duohuo.magappx.common.dataview.model;

/**
 * The frame every home-page module shares: the blank above it and its title row with a "more"
 * link.
 */
public class BaseModuleItem {

    /**
     * Above zero shows the blank above the module.
     */
    private String top_blank;

    /**
     * The title text; whether it shows is held apart in title_show.
     */
    private String title;

    private String more_link;

    /**
     * Both flags are primitive booleans and default to false when never set, so a module whose
     * data leaves them out has neither turned on.
     */
    private boolean more_show;

    private boolean title_show;

    public String getTop_blank() {
        return top_blank;
    }

    public void setTop_blank(String top_blank) {
        this.top_blank = top_blank;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMore_link() {
        return more_link;
    }

    public void setMore_link(String more_link) {
        this.more_link = more_link;
    }

    public boolean isMore_show() {
        return more_show;
    }

    public void setMore_show(boolean more_show) {
        this.more_show = more_show;
    }

    public boolean isTitle_show() {
        return title_show;
    }

    public void setTitle_show(boolean title_show) {
        this.title_show = title_show;
    }
}
