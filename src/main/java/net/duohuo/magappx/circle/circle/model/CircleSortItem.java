package net.duohuo.magappx.circle.circle.model;

/**
 * A child forum in a forum's detail: its name, icon and link.
 */
public class CircleSortItem {

    private String id;

    private String name;

    private String icon;

    private String link;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
