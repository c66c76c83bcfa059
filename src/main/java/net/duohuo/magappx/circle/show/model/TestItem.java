/*
 * Holds one video post of a grid as plain data: id, text, video address, pictures and a cell
 * height. The height is a primitive int that reads as 0 unless it is set.
 */
package net.duohuo.magappx.circle.show.model;

import java.util.List;

import net.duohuo.magappx.common.dataview.model.Pic;

/**
 * One video post of the staggered test grid; height is the random cell height that the screen adds
 * before parsing.
 */
public class TestItem {

    private String id;

    private String content;

    private String video_url;

    /**
     * The underscored accessors keep the property name pics_arr, so a JSON key of that spelling
     * fills it through the setter.
     */
    private List<Pic> pics_arr;

    /**
     * Reads 0 when never set, so a layout sizing a cell from it would get zero height.
     */
    private int height;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public List<Pic> getPics_arr() {
        return pics_arr;
    }

    public void setPics_arr(List<Pic> pics_arr) {
        this.pics_arr = pics_arr;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
