/*
 * A plain bean bound by property name, with the circle id kept as a string. tabs is null when the
 * response has none, so a reader building the strip must check it first.
 */
package net.duohuo.magappx.circle.forum.model;

import java.util.List;

import net.duohuo.magappx.common.dataview.model.Tab;

/**
 * The circle at the head of a thread or show list: icon, name, description, and the tabs of its
 * tab strip.
 */
public class ForumFragmentHeadBean {

    private String id;

    private String name;

    private String icon;

    private String des;

    private List<Tab> tabs;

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

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public List<Tab> getTabs() {
        return tabs;
    }

    public void setTabs(List<Tab> tabs) {
        this.tabs = tabs;
    }
}
