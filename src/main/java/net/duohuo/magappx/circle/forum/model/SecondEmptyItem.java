/*
 * Holds a nullable Boolean, so an unknown state stays apart from false; the empty notice treats
 * null like false.
 */
package net.duohuo.magappx.circle.forum.model;

/**
 * Whether a forum's first page brought threads.
 */
public class SecondEmptyItem {

    private Boolean hasList;

    public Boolean getHasList() {
        return hasList;
    }

    public void setHasList(Boolean hasList) {
        this.hasList = hasList;
    }
}
