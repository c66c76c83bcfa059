/*
 * Adds only catName to the fields inherited from WeiBoInfoItem, so it can be used wherever a
 * WeiBoInfoItem is expected.
 */
package net.duohuo.magappx.info.model;

/**
 * An info item as the info lists give it, shown as an info row; a list's answer read as one also
 * gives the category's name.
 */
public class InfoItem extends WeiBoInfoItem {

    private String catName;

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }
}
