/*
 * Adds a list of circle entries to the inherited title-row fields; each entry holds a name, an
 * icon url, a short description and a link.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

/**
 * A module of recommended circles.
 */
public class RecommendCircleItem extends BaseModuleItem {

    /**
     * Null when never set, so readers must check it before iterating, even when the inherited
     * title row is filled.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {

        private String name;

        private String icon_url;

        /**
         * A short description of the circle, kept as a plain string.
         */
        private String simple_des;

        private String link;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public String getSimple_des() {
            return simple_des;
        }

        public void setSimple_des(String simple_des) {
            this.simple_des = simple_des;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
