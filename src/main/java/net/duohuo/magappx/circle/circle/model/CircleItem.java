/*
 * Holds one circle row as fastjson fills it. Fields with JSON keys that differ from the Java names
 * are mapped through @JSONField; the rest are mapped by their own names. The activities above hand
 * CircleItem.class to their adapters, and the data views read it through the getters.
 */
package net.duohuo.magappx.circle.circle.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A circle in a list: ids, icon, name, descriptions, join state, unread mark and link. fid is
 * the circle's forum, when it has one.
 */
public class CircleItem {

    /**
     * Public as well as reachable through getId/setId, so callers may also read or write the field
     * directly.
     */
    public String id;

    private String fid;

    private String name;

    @JSONField(name = "icon_small")
    private String iconSmall;

    private String simpledes;

    private String des;

    /**
     * Read from the JSON key "isjoined"; it stays false when the key is absent.
     */
    @JSONField(name = "isjoined")
    public boolean joined;

    /**
     * Read from "has_new_msg"; it stays false when the key is absent.
     */
    @JSONField(name = "has_new_msg")
    private boolean hasNewMsg;

    private String link;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconSmall() {
        return iconSmall;
    }

    public void setIconSmall(String iconSmall) {
        this.iconSmall = iconSmall;
    }

    public String getSimpledes() {
        return simpledes;
    }

    public void setSimpledes(String simpledes) {
        this.simpledes = simpledes;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public boolean isjoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public boolean isHasNewMsg() {
        return hasNewMsg;
    }

    public void setHasNewMsg(boolean hasNewMsg) {
        this.hasNewMsg = hasNewMsg;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
