/*
 * Holds a category's name and its id, which is read from the JSON key "cat_id" through @JSONField
 * and used to load that category's list.
 */
package net.duohuo.magappx.circle.circle.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A category tab of the circle tab: its name and the cat_id its list is loaded with.
 */
public class CircleListItem {

    @JSONField(name = "cat_id")
    private String catId;

    private String name;

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
