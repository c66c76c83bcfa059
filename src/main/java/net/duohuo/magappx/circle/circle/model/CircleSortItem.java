/*
 * Adds an id to the IconName fields it inherits, so each child forum keeps the id it came with.
 */
package net.duohuo.magappx.circle.circle.model;

import net.duohuo.magappx.common.dataview.model.IconName;

/**
 * A child forum in a forum's detail, shown as an icon with a name that opens its link.
 */
public class CircleSortItem extends IconName {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
