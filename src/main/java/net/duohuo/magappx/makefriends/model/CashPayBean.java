/*
 * Holds a payment order as plain fields, each with a getter and a setter, for other code to fill
 * and read. No field is checked or defaulted, so any of them may be null.
 */
package net.duohuo.magappx.makefriends.model;

import java.util.List;

/**
 * The order a cash payment for a greeting is made with: title, description, amount, the pay ways
 * offered, the order numbers and notify url, and the chat link that opens once it is paid.
 */
public class CashPayBean {

    private String title;

    private String desc;

    /**
     * The amount is kept as text exactly as given, not as a number.
     */
    private String money;

    /**
     * One string per pay way offered.
     */
    private List<String> payWay;

    private String notifyUrl;

    /**
     * Two order numbers are kept side by side; nothing here ties one to the other.
     */
    private String orderNum;

    private String unionOrderNum;

    private String type;

    private String chatUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public List<String> getPayWay() {
        return payWay;
    }

    public void setPayWay(List<String> payWay) {
        this.payWay = payWay;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getUnionOrderNum() {
        return unionOrderNum;
    }

    public void setUnionOrderNum(String unionOrderNum) {
        this.unionOrderNum = unionOrderNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChatUrl() {
        return chatUrl;
    }

    public void setChatUrl(String chatUrl) {
        this.chatUrl = chatUrl;
    }
}
