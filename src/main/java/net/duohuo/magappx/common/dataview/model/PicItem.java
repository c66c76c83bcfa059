/*
 * Holds one carousel slide; fastjson maps the pic_arr key onto picArr, whose elements each carry
 * only a url.
 */
package net.duohuo.magappx.common.dataview.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * One slide of a picture carousel: its title, its pictures and the link it opens.
 */
public class PicItem {

    private String title;

    private String link;

    /**
     * Null when never set, so a reader taking the first url must check both the list and its size.
     */
    @JSONField(name = "pic_arr")
    private List<PicArrBean> picArr;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public List<PicArrBean> getPicArr() {
        return picArr;
    }

    public void setPicArr(List<PicArrBean> picArr) {
        this.picArr = picArr;
    }

    /**
     * Wraps a single picture url.
     */
    public static class PicArrBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
