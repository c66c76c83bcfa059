/*
 * Holds a merchant's online-shop card as fastjson reads it, with only the two price keys mapped
 * through JSONField and the rest mapped by name. Prices stay text, the score is a float and the
 * four service flags are booleans with plain accessors.
 */
package net.duohuo.magappx.circle.business.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The merchant's online shop: picture, name, score out of 5, starting and delivery price, whether
 * it offers a discount, takes coupons, runs promotions and takes online payment, and the link that
 * orders from it.
 */
public class BusinessShopInfoBean {

    private String pic;

    private String name;

    /**
     * Read as a float that is 0 when absent; on the out-of-5 scale a 4.5 fills 4.5 / 5 = 0.9 of
     * the range.
     */
    private float score;

    /**
     * Text from starting_price, so it shows as sent and must be parsed before any arithmetic.
     */
    @JSONField(name = "starting_price")
    private String startingPrice;

    @JSONField(name = "distribution_price")
    private String distributionPrice;

    /**
     * A missing key reads as false, and the same holds for coupon, promotion and pay below.
     */
    private boolean discount;

    private boolean coupon;

    private boolean promotion;

    private boolean pay;

    /**
     * Null when the key is absent.
     */
    private String link;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getStartingPrice() {
        return startingPrice;
    }

    public void setStartingPrice(String startingPrice) {
        this.startingPrice = startingPrice;
    }

    public String getDistributionPrice() {
        return distributionPrice;
    }

    public void setDistributionPrice(String distributionPrice) {
        this.distributionPrice = distributionPrice;
    }

    public boolean isDiscount() {
        return discount;
    }

    public void setDiscount(boolean discount) {
        this.discount = discount;
    }

    public boolean isCoupon() {
        return coupon;
    }

    public void setCoupon(boolean coupon) {
        this.coupon = coupon;
    }

    public boolean isPromotion() {
        return promotion;
    }

    public void setPromotion(boolean promotion) {
        this.promotion = promotion;
    }

    public boolean isPay() {
        return pay;
    }

    public void setPay(boolean pay) {
        this.pay = pay;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
