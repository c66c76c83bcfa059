/*
 * Holds a merchant's card data as fastjson reads it, with each snake_case key mapped through
 * JSONField. Strings stay null when their key is absent. openBusinessHomePage is an int that reads
 * 0 when absent, so a missing key reads as not openable. AllMerchantBean keeps the same kind of
 * flag as a String under open_business_home.
 */
package net.duohuo.magappx.circle.business.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The business card of a merchant shown on a user's page; openBusinessHomePage is 1 when the
 * merchant's home page may be opened.
 */
public class MerchantUserBean {

    /**
     * Read from merchant_user_id; the other merchant beans name this id userId.
     */
    @JSONField(name = "merchant_user_id")
    private String merchantUserId;

    /**
     * Read from card_pic, the key BusinessBean uses as a public field name.
     */
    @JSONField(name = "card_pic")
    private String cardPic;

    @JSONField(name = "merchant_name")
    private String merchantName;

    @JSONField(name = "group_icon")
    private String groupIcon;

    private String des;

    private String phone;

    @JSONField(name = "merchant_head")
    private String merchantHead;

    @JSONField(name = "shop_address")
    private String shopAddress;

    /**
     * Compare it with 1; the 0 left by a missing key, and any other value, mean the home page is
     * not opened.
     */
    @JSONField(name = "open_business_home_page")
    private int openBusinessHomePage;

    public String getMerchantUserId() {
        return merchantUserId;
    }

    public void setMerchantUserId(String merchantUserId) {
        this.merchantUserId = merchantUserId;
    }

    public String getCardPic() {
        return cardPic;
    }

    public void setCardPic(String cardPic) {
        this.cardPic = cardPic;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public void setGroupIcon(String groupIcon) {
        this.groupIcon = groupIcon;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMerchantHead() {
        return merchantHead;
    }

    public void setMerchantHead(String merchantHead) {
        this.merchantHead = merchantHead;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public int getOpenBusinessHomePage() {
        return openBusinessHomePage;
    }

    public void setOpenBusinessHomePage(int openBusinessHomePage) {
        this.openBusinessHomePage = openBusinessHomePage;
    }
}
