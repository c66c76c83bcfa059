/*
 * Carries the data of a merchant's business home page as fastjson reads it, mapping snake_case
 * keys through JSONField and the rest by name. Counts, the like flag and the relation status are
 * primitives, so an absent key leaves them at 0 or false. Strings and lists stay null when absent.
 * Tags reuse AllMerchantBean.Tags and coupons reuse CouponItem, the same types the circle head
 * uses.
 */
package net.duohuo.magappx.circle.business.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The merchant of a business home page: who it is (merchantId is its user id), its shop (cover,
 * name, hours, phone, stores, pictures, tags, coupons, likes), the page's HTML content, its
 * circles and whether the user follows it (relationStatus -1: not followed).
 */
public class BusinessHomeBean {

    /**
     * Read from merchant_id.
     */
    @JSONField(name = "merchant_id")
    private String merchantId;

    private String name;

    private String head;

    private String pic;

    /**
     * Read from group_icon, the same key BusinessListHeadItem and MerchantUserBean map.
     */
    @JSONField(name = "group_icon")
    private String groupIcon;

    private String title;

    private String des;

    private String link;

    private String content;

    @JSONField(name = "shop_time")
    private String shopTime;

    private String phone;

    /**
     * An int from shop_count, so a missing key reads 0, the same as a shop with no stores.
     */
    @JSONField(name = "shop_count")
    private int shopCount;

    /**
     * Kept as an int here, whereas AllMerchantBean keeps click as text.
     */
    private int click;

    /**
     * Read from is_like; it is false when the key is absent.
     */
    @JSONField(name = "is_like")
    private boolean isLike;

    /**
     * Null when the key is absent and empty when sent empty, so check both before showing
     * pictures.
     */
    private List<String> pics;

    private List<AllMerchantBean.Tags> tags;

    @JSONField(name = "coupon_items")
    private List<CouponItem> couponItems;

    /**
     * Defaults to 0 when relation_status is missing, which is not the -1 that marks not followed,
     * so a missing key does not read as not followed.
     */
    @JSONField(name = "relation_status")
    private int relationStatus;

    /**
     * Read from business_circle_number; it is 0 when absent.
     */
    @JSONField(name = "business_circle_number")
    private int businessCircleNumber;

    /**
     * Read from circle_id and kept as text.
     */
    @JSONField(name = "circle_id")
    private String circleId;

    /**
     * Kept beside circleId, just as the circle choosers in this code return circleId and fid as a
     * pair.
     */
    private String fid;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public void setGroupIcon(String groupIcon) {
        this.groupIcon = groupIcon;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShopTime() {
        return shopTime;
    }

    public void setShopTime(String shopTime) {
        this.shopTime = shopTime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getShopCount() {
        return shopCount;
    }

    public void setShopCount(int shopCount) {
        this.shopCount = shopCount;
    }

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public List<AllMerchantBean.Tags> getTags() {
        return tags;
    }

    public void setTags(List<AllMerchantBean.Tags> tags) {
        this.tags = tags;
    }

    public List<CouponItem> getCouponItems() {
        return couponItems;
    }

    public void setCouponItems(List<CouponItem> couponItems) {
        this.couponItems = couponItems;
    }

    public int getRelationStatus() {
        return relationStatus;
    }

    public void setRelationStatus(int relationStatus) {
        this.relationStatus = relationStatus;
    }

    public int getBusinessCircleNumber() {
        return businessCircleNumber;
    }

    public void setBusinessCircleNumber(int businessCircleNumber) {
        this.businessCircleNumber = businessCircleNumber;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }
}
