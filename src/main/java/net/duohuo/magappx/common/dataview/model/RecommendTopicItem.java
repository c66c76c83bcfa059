/*
 * Adds a string of circle ids and a list of topic entries to the inherited title-row fields; each
 * entry holds a name, a cover picture url and a link.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

/**
 * A module of recommended topics; circle_ids are the circles whose topics the "more" list shows.
 */
public class RecommendTopicItem extends BaseModuleItem {

    /**
     * A single string rather than a list, so any splitting of several ids is left to the reader.
     */
    private String circle_ids;

    private List<ItemsBean> items;

    public String getCircle_ids() {
        return circle_ids;
    }

    public void setCircle_ids(String circle_ids) {
        this.circle_ids = circle_ids;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {

        private String name;

        /**
         * Cover picture url of the topic.
         */
        private String cover_pic_url;

        private String link;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover_pic_url() {
            return cover_pic_url;
        }

        public void setCover_pic_url(String cover_pic_url) {
            this.cover_pic_url = cover_pic_url;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
