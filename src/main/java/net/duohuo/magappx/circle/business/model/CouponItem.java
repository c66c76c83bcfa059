/*
 * Plain value holder for one coupon, filled by name from JSON. BusinessListHeadItem and
 * BusinessHomeBean both hold it in their coupon_items lists. All five fields are strings with
 * plain accessors.
 */
package net.duohuo.magappx.circle.business.model;

/**
 * A merchant's coupon: picture, name, description, how many are left and the link that opens it.
 */
public class CouponItem {

    private String icon;

    private String name;

    private String des;

    /**
     * The count is kept as text and is null when absent, so parse it before comparing.
     */
    private String number;

    private String link;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
