/*
 * A collected item with public String fields only.
 */
package net.duohuo.magappx.main.user.model;

/**
 * One collected item, as collecting saves it: title, picture, category name, the key it is
 * collected under and the link it opens.
 */
public class UserCollectItem {

    public String title;

    public String pic;

    public String cat_name;

    /**
     * The key that identifies the collected item.
     */
    public String key;

    public String link;
}
