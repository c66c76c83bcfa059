/*
 * Describes one ad through public fields plus a few getters; fastjson maps the pic_arr key onto
 * pics.
 */
package net.duohuo.magappx.common.dataview.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * An ad of a place: its pictures, the link it opens, how long it shows and the time span, in
 * seconds, in which it is live.
 */
public class PicAd {

    /**
     * beginTime and endTime bound the live span. This class makes no check against the current
     * time, so the reader applies the window.
     */
    public long beginTime;

    public long endTime;

    @JSONField(name = "pic_arr")
    public List<Pic> pics;

    /**
     * Public and read through getLink; there is no setter, so the field is assigned directly.
     */
    public String link;

    /**
     * Above 1 the splash screen shows the ad on a white background.
     */
    public int showStyle;

    /**
     * Seconds the splash screen shows the ad.
     */
    public int duration;

    public List<Pic> getPics() {
        return pics;
    }

    public void setPics(List<Pic> pics) {
        this.pics = pics;
    }

    public String getLink() {
        return link;
    }

    public int getShowStyle() {
        return showStyle;
    }

    public int getDuration() {
        return duration;
    }
}
