/*
 * Holds the app's tab setup as one lazily loaded, process-wide instance: getInstance reads the
 * asset on first use, and every later caller gets the same object. TabBean describes one bottom
 * tab, and NaviActionsBean describes one action in that tab's title bar. The setters change the
 * shared instance, so any change is seen by all later readers.
 */
package net.duohuo.magappx.common.model;

import java.util.List;

import net.duohuo.magappx.common.util.ReadAssetUtil;

/**
 * The index's tab configuration, read from the config.json asset: the bottom bar's colours and
 * style, and per tab its title, page and title bar (colours, left box, action menu).
 */
public class TabConfig {
    /**
     * Stays null until a read succeeds, so a failed read is simply tried again on the next
     * getInstance call.
     */
    private static TabConfig instance;

    /**
     * getTabs returns this list as it is, which is null when nothing set it, so callers that loop
     * over it need a null check.
     */
    private List<TabBean> tabs;
    /**
     * build_type and tab_style are plain ints and read as 0 when unset.
     */
    private int build_type;
    private String tab_bg_color;
    private String tab_text_color_f;
    /**
     * Both text colours are kept as the strings that were read; nothing here parses them.
     */
    private String tab_text_color_n;
    private int tab_style;
    private boolean show_welcome;
    /**
     * Like show_welcome, this reads as false when unset.
     */
    private boolean qiniu_video;

    /** The configuration of the config.json asset, read once; null when the asset is missing. */
    public static synchronized TabConfig getInstance() {
        if (instance == null) {
            instance = ReadAssetUtil.read("config.json", TabConfig.class);
        }
        return instance;
    }

    public List<TabBean> getTabs() {
        return tabs;
    }

    public void setTabs(List<TabBean> tabs) {
        this.tabs = tabs;
    }

    public int getBuild_type() {
        return build_type;
    }

    public void setBuild_type(int build_type) {
        this.build_type = build_type;
    }

    public String getTab_bg_color() {
        return tab_bg_color;
    }

    public void setTab_bg_color(String tab_bg_color) {
        this.tab_bg_color = tab_bg_color;
    }

    public String getTab_text_color_f() {
        return tab_text_color_f;
    }

    public void setTab_text_color_f(String tab_text_color_f) {
        this.tab_text_color_f = tab_text_color_f;
    }

    public String getTab_text_color_n() {
        return tab_text_color_n;
    }

    public void setTab_text_color_n(String tab_text_color_n) {
        this.tab_text_color_n = tab_text_color_n;
    }

    public int getTab_style() {
        return tab_style;
    }

    public void setTab_style(int tab_style) {
        this.tab_style = tab_style;
    }

    public boolean getShow_welcome() {
        return show_welcome;
    }

    public void setShow_welcome(boolean show_welcome) {
        this.show_welcome = show_welcome;
    }

    public boolean isQiniu_video() {
        return qiniu_video;
    }

    public void setQiniu_video(boolean qiniu_video) {
        this.qiniu_video = qiniu_video;
    }

    /**
     * One bottom tab: its title, the page it opens (url), its title-bar colours, a navi_left int,
     * and the title bar's action buttons.
     */
    public static class TabBean {
        private String title;
        private String url;
        private String navi_color;
        private String navi_title_color;
        private int navi_left;
        /**
         * Null when no actions were set; getNavi_actions hands it back unchanged.
         */
        private List<NaviActionsBean> navi_actions;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getNavi_color() {
            return navi_color;
        }

        public void setNavi_color(String navi_color) {
            this.navi_color = navi_color;
        }

        public String getNavi_title_color() {
            return navi_title_color;
        }

        public void setNavi_title_color(String navi_title_color) {
            this.navi_title_color = navi_title_color;
        }

        public int getNavi_left() {
            return navi_left;
        }

        public void setNavi_left(int navi_left) {
            this.navi_left = navi_left;
        }

        public List<NaviActionsBean> getNavi_actions() {
            return navi_actions;
        }

        public void setNavi_actions(List<NaviActionsBean> navi_actions) {
            this.navi_actions = navi_actions;
        }

        /**
         * One title-bar action: a label, a type string and a link, each copied as read.
         */
        public static class NaviActionsBean {
            private String title;
            private String type;
            private String link;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }
        }
    }
}
