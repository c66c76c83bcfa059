/*
 * Holds a recommendation module: a title row with its show flags and more link, and a list of
 * entries. Each entry has its own title, source, link and label, plus a list of picture objects
 * that hold only a url. It repeats the title-row fields of BaseModuleItem instead of extending
 * that class, and its top_blank is an int where BaseModuleItem keeps a string.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

/**
 * A titled module of recommended entries, each with its source, first picture and label.
 */
public class LineRecommonderBean {

    /**
     * An int, unlike the string top_blank of BaseModuleItem, so it reads 0 when never set and
     * needs no parsing before a numeric check.
     */
    private int top_blank;

    private String title;

    /**
     * Both show flags default to false when never set.
     */
    private boolean title_show;

    private boolean more_show;

    private String more_link;

    private List<ItemsBean> items;

    public int getTop_blank() {
        return top_blank;
    }

    public void setTop_blank(int top_blank) {
        this.top_blank = top_blank;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isTitle_show() {
        return title_show;
    }

    public void setTitle_show(boolean title_show) {
        this.title_show = title_show;
    }

    public boolean isMore_show() {
        return more_show;
    }

    public void setMore_show(boolean more_show) {
        this.more_show = more_show;
    }

    public String getMore_link() {
        return more_link;
    }

    public void setMore_link(String more_link) {
        this.more_link = more_link;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {

        private String title;

        private String from;

        private String link;

        private String label;

        /**
         * Null when never set, and reading index 0 of an empty list throws, so check for both
         * before taking the first picture.
         */
        private List<PicsArrBean> pics_arr;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public List<PicsArrBean> getPics_arr() {
            return pics_arr;
        }

        public void setPics_arr(List<PicsArrBean> pics_arr) {
            this.pics_arr = pics_arr;
        }

        /**
         * Wraps a single picture url; these are the elements of pics_arr.
         */
        public static class PicsArrBean {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
