/*
 * Models the head block of a business circle page as fastjson reads it, with two nested types.
 * BusinessBean holds each merchant and NaviiconsBean holds the navigation icon grid.
 * MerchantRecommendDataView binds the business list, reading each BusinessBean's name, head and
 * userId. Coupons reuse CouponItem and the share payload is a Share object. Booleans and ints read
 * false or 0 when their key is missing; objects and lists read null.
 */
package net.duohuo.magappx.circle.business.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.dataview.model.IconName;

/**
 * Head of a business circle: cover, icon, name and description, whether the user joined it, its
 * navigation icons, its merchants and coupons, and what a share of it sends.
 */
public class BusinessListHeadItem {

    /**
     * Public and read through a getter, but, unlike the other fields, it has no setter; it is read
     * from circle_id.
     */
    @JSONField(name = "circle_id")
    public String circleId;

    @JSONField(name = "cover_pic")
    private String coverPic;

    private String icon;

    private String name;

    @JSONField(name = "group_icon")
    private String groupIcon;

    @JSONField(name = "simple_des")
    private String simpleDes;

    /**
     * Mapped by its own name with getter isjoined(); it is false when the key is absent.
     */
    private boolean isjoined;

    /**
     * Null when the key is absent, so check it before reading display or items.
     */
    private NaviiconsBean naviicons;

    /**
     * This is the list MerchantRecommendDataView iterates; a null value would throw in its loop.
     */
    private List<BusinessBean> business;

    @JSONField(name = "coupon_items")
    private List<CouponItem> couponItems;

    private Share sharedata;

    public String getCircleId() {
        return circleId;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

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

    public String getGroupIcon() {
        return groupIcon;
    }

    public void setGroupIcon(String groupIcon) {
        this.groupIcon = groupIcon;
    }

    public String getSimpleDes() {
        return simpleDes;
    }

    public void setSimpleDes(String simpleDes) {
        this.simpleDes = simpleDes;
    }

    public boolean isjoined() {
        return isjoined;
    }

    public void setIsjoined(boolean isjoined) {
        this.isjoined = isjoined;
    }

    public NaviiconsBean getNaviicons() {
        return naviicons;
    }

    public void setNaviicons(NaviiconsBean naviicons) {
        this.naviicons = naviicons;
    }

    public List<BusinessBean> getBusiness() {
        return business;
    }

    public void setBusiness(List<BusinessBean> business) {
        this.business = business;
    }

    public List<CouponItem> getCouponItems() {
        return couponItems;
    }

    public void setCouponItems(List<CouponItem> couponItems) {
        this.couponItems = couponItems;
    }

    public Share getSharedata() {
        return sharedata;
    }

    public void setSharedata(Share sharedata) {
        this.sharedata = sharedata;
    }

    /**
     * A merchant of the circle, as its card shows it.
     */
    public static class BusinessBean {

        private String name;

        private String head;

        /**
         * Read from user_id; MerchantRecommendDataView hands it to the user home page on tap.
         */
        @JSONField(name = "user_id")
        private String userId;

        /**
         * These public fields are named exactly as their JSON keys, so they map without JSONField.
         * They have no accessors, unlike name, head and userId.
         */
        public String card_pic;

        public String group_icon;

        public String des;

        public String phone;

        public String distance;

        public String shop_address;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * The icon grid: shown when display is 1, lineItemCount icons a line, at most line lines.
     */
    public static class NaviiconsBean {

        /**
         * An absent key leaves display at 0, not 1, so a missing value keeps the grid hidden.
         */
        private int display;

        /**
         * Read from line_item_count; with 4 icons a line and line at 2, the grid holds at most 4 ×
         * 2 = 8 icons.
         */
        @JSONField(name = "line_item_count")
        private int lineItemCount;

        private int line;

        private List<IconName> items;

        public int getDisplay() {
            return display;
        }

        public void setDisplay(int display) {
            this.display = display;
        }

        public int getLineItemCount() {
            return lineItemCount;
        }

        public void setLineItemCount(int lineItemCount) {
            this.lineItemCount = lineItemCount;
        }

        public int getLine() {
            return line;
        }

        public void setLine(int line) {
            this.line = line;
        }

        public List<IconName> getItems() {
            return items;
        }

        public void setItems(List<IconName> items) {
            this.items = items;
        }
    }
}
