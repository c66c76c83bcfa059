/*
 * Plain bean with a getter and a setter for each of its two string fields; both are null until
 * set.
 */
package net.duohuo.magappx.info.model;

/**
 * One category tab of an info channel: the category id its list is loaded with and its name.
 */
public class ChanelItem {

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
