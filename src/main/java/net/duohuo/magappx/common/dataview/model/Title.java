/*
 * Holds one title string for a list header.
 */
package net.duohuo.magappx.common.dataview.model;

/**
 * A header line of a list.
 */
public class Title {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
