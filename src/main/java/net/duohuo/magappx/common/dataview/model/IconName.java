/*
 * Holds what an icon-and-name row needs: a name, an icon path, two text fields and a link, each
 * behind a getter and setter.
 */
package net.duohuo.magappx.common.dataview.model;

/**
 * An entry shown as an icon with a name, e.g. a topic: its description, or its info when it has
 * none, and the link it opens.
 */
public class IconName {

    private String name;

    private String iconPath;

    /**
     * des and info are stored independently, and no getter falls back from one to the other, so
     * choosing info when des is empty is up to the reader.
     */
    private String des;

    private String info;

    private String link;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
