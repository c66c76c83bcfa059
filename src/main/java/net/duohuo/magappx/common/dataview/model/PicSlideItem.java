/*
 * Holds a carousel module: the ad place, an int height style, two title settings and an optional
 * list of slides held as PicItem objects.
 */
package net.duohuo.magappx.common.dataview.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A picture carousel module: the ad place its slides are loaded from (or the slides themselves),
 * its height style and where the slide titles show.
 */
public class PicSlideItem {

    private String place;

    /**
     * An int style that reads 0 when never set.
     */
    private int style;

    /**
     * A boxed Boolean mapped from the title_show key, so it can be null as well as true or false,
     * and unboxing a null throws NullPointerException.
     */
    @JSONField(name = "title_show")
    private Boolean titleShow;

    /**
     * "true" shows the titles below the pictures, "false" on them; null keeps the default.
     */
    private String title_show_outside;

    private List<PicItem> picItems;

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public Boolean getTitleShow() {
        return titleShow;
    }

    public void setTitleShow(Boolean titleShow) {
        this.titleShow = titleShow;
    }

    public String getTitle_show_outside() {
        return title_show_outside;
    }

    public void setTitle_show_outside(String title_show_outside) {
        this.title_show_outside = title_show_outside;
    }

    public List<PicItem> getPicItems() {
        return picItems;
    }

    public void setPicItems(List<PicItem> picItems) {
        this.picItems = picItems;
    }
}
