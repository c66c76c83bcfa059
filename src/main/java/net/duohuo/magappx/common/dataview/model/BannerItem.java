/*
 * Mutable holder for a banner module: a string layout setting, a string blank setting and a list
 * of picture and link pairs, each field behind a getter and setter.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

/**
 * A banner module: its pictures with their links, and the style that sets the picture's height.
 */
public class BannerItem {

    /**
     * Kept as a string, like the top_blank of BaseModuleItem, so a reader must parse it before any
     * numeric check such as above zero.
     */
    private String top_blank;

    private String style;

    private List<ItemBean> items;

    public String getTop_blank() {
        return top_blank;
    }

    public void setTop_blank(String top_blank) {
        this.top_blank = top_blank;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public List<ItemBean> getItems() {
        return items;
    }

    public void setItems(List<ItemBean> items) {
        this.items = items;
    }

    /**
     * One banner slide: the picture url and the link it opens, both null when never set.
     */
    public static class ItemBean {

        private String pic;

        private String link;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
