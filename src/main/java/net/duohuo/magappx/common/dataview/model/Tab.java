/*
 * Describes one tab through public fields only, with no accessors, so everything is read and
 * written on the fields.
 */
package net.duohuo.magappx.common.dataview.model;

import com.alibaba.fastjson.JSONObject;

/**
 * One tab of a tabbed list: its name and the link of its page, with the filters and flags that page
 * is opened with.
 */
public class Tab {

    public String name;

    /**
     * The page the tab opens; params and the other fields travel with it.
     */
    public String link;

    /**
     * "1" marks the circle's information tab.
     */
    public String is_info;

    /**
     * "grid" shows the tab's list as a grid.
     */
    public String style_type;

    /**
     * sort_id and class_id are filter ids kept as strings, null when never set.
     */
    public String sort_id;

    public String class_id;

    /**
     * Request params handed to the tab's page.
     */
    public JSONObject params;

    /**
     * Above zero shows a dot on the tab.
     */
    public int dot;

    public String uniqid;

    /**
     * Which page a user home tab shows, 1 to 6.
     */
    public int config_id;
}
