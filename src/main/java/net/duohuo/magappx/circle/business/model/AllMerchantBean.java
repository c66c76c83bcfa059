/*
 * Holds one merchant row as fastjson fills it from JSON. Fields whose JSON key differs from the
 * Java name carry JSONField, and the rest map by name. Every member is a plain getter and setter
 * with no checks, so any field is null when its key is absent. The nested Tags type is also used
 * by BusinessHomeBean for its tags.
 */
package net.duohuo.magappx.circle.business.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * One merchant of a business circle: avatar, name, description, tags, address, likes, distance and
 * the user it belongs to; openBusinessHome is set when its business home page may be opened.
 */
public class AllMerchantBean {

    private String head;

    private String name;

    private String des;

    /**
     * Null when the JSON has no tags key, so callers must check it before iterating.
     */
    private List<Tags> tags;

    @JSONField(name = "shop_address")
    private String shopAddress;

    /**
     * Kept as text exactly as sent and never parsed to a number here.
     */
    private String click;

    /**
     * Text as sent, so it is shown with whatever units the server put in it.
     */
    private String distance;

    @JSONField(name = "open_business_home")
    private String openBusinessHome;

    @JSONField(name = "user_id")
    private String userId;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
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

    public List<Tags> getTags() {
        return tags;
    }

    public void setTags(List<Tags> tags) {
        this.tags = tags;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getOpenBusinessHome() {
        return openBusinessHome;
    }

    public void setOpenBusinessHome(String openBusinessHome) {
        this.openBusinessHome = openBusinessHome;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * A tag chip: its text and its colour ("#RRGGBB"), which may be empty.
     */
    public static class Tags {

        private String name;

        /**
         * Kept as text; since it may be empty, a reader must check it before parsing it as a
         * colour.
         */
        private String color;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
