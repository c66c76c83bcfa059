/*
 * Plain holder for one gift's display data: name, thumbnail url, price text, hot text and a
 * selection flag.
 */
package net.duohuo.magappx.common.dataview.model;

/**
 * A gift offered in the gift grid; isSelect 1 marks the one picked.
 */
public class GiftListItem {

    private String name;

    private String pic_tburl;

    /**
     * An int, not a boolean, that defaults to 0, the unpicked state. Nothing here clears the flag
     * on other gifts, so code that sets one gift to 1 must reset the rest itself.
     */
    private int isSelect;

    /**
     * Price and hot values are kept as display strings, not numbers.
     */
    private String price_str;

    private String hot_str;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic_tburl() {
        return pic_tburl;
    }

    public void setPic_tburl(String pic_tburl) {
        this.pic_tburl = pic_tburl;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public String getPrice_str() {
        return price_str;
    }

    public void setPrice_str(String price_str) {
        this.price_str = price_str;
    }

    public String getHot_str() {
        return hot_str;
    }

    public void setHot_str(String hot_str) {
        this.hot_str = hot_str;
    }
}
