/*
 * Holds an icon-text module: a visibility flag, a string blank setting and a list of entries, each
 * with a picture, title, description and link.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

/**
 * A module of icon, title and description pairs with their links; show hides the whole module.
 */
public class IconTextItem {

    /**
     * A primitive boolean that defaults to false when never set, so the module stays hidden unless
     * the data turns it on.
     */
    private boolean show;

    /**
     * A string, like BannerItem's top_blank, so it must be parsed before any numeric check.
     */
    private String top_blank;

    private List<ItemsBean> items;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getTop_blank() {
        return top_blank;
    }

    public void setTop_blank(String top_blank) {
        this.top_blank = top_blank;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One entry: the picture used as its icon, a title, a description and the link it opens.
     */
    public static class ItemsBean {

        private String pic;

        private String title;

        private String des;

        private String link;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
