/*
 * Mutable holder for a picture grid module; fastjson maps the top_blank key onto topBlank, and the
 * other fields keep their own names.
 */
package net.duohuo.magappx.common.dataview.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A picture-grid module: three or four linked pictures laid out by style 1, 2 or 3.
 */
public class CombPicItem {

    /**
     * An int that reads 0 when never set, which lies outside the styles 1 to 3.
     */
    private int style;

    /**
     * The annotation binds this camel-case field to the snake-case top_blank key.
     */
    @JSONField(name = "top_blank")
    private String topBlank;

    private List<ItemsBean> items;

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getTopBlank() {
        return topBlank;
    }

    public void setTopBlank(String topBlank) {
        this.topBlank = topBlank;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One grid cell: a picture url and the link it opens.
     */
    public static class ItemsBean {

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
