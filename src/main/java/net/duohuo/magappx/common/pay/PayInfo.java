/*
 * A plain holder for one order, filled in by the caller before the pay sheet is built; each field
 * is null or 0 until it is set.
 */
package net.duohuo.magappx.common.pay;

/**
 * An order to pay: what it is for, the amount, the pay way offered and the order numbers the
 * server gave it.
 */
public class PayInfo {
    private String title;
    private String des;
    /**
     * A float that the pay sheet prints as it is, so 10 shows as "确认支付 10.0元" and 9.9 as "确认支付
     * 9.9元".
     */
    private float money;
    /**
     * The pay sheet sends the user's own pick as pay_way and never reads this field.
     */
    private String payWay;
    private String notifyUrl;
    /**
     * orderNum and unionOrderNum go to both the order-create and the wallet-pay requests;
     * notifyUrl and type go only to order-create.
     */
    private String orderNum;
    private String unionOrderNum;
    private String type;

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

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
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
}
