/*
 * Holds one reward's fields under snake-case names, with a getter and setter for each; nothing is
 * parsed or checked here. The value and time stay strings, so whoever shows them does the
 * formatting.
 */
package net.duohuo.magappx.circle.show.model;

/**
 * One reward given to a show post: who gave it, what and when. A reward_type of 1 earns the crown
 * on the first row.
 */
public class RewardInfo {

    /**
     * An int, so it is 0 when the field is missing; only the value 1 is singled out.
     */
    private int reward_type;

    private String user_id;

    private String name;

    private String head;

    private String certPicUrl;

    private String remark;

    /**
     * Kept as text rather than a number, so no arithmetic or rounding happens on it here.
     */
    private String reward_value;

    private String reward_time_str;

    public int getReward_type() {
        return reward_type;
    }

    public void setReward_type(int reward_type) {
        this.reward_type = reward_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getCertPicUrl() {
        return certPicUrl;
    }

    public void setCertPicUrl(String certPicUrl) {
        this.certPicUrl = certPicUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReward_value() {
        return reward_value;
    }

    public void setReward_value(String reward_value) {
        this.reward_value = reward_value;
    }

    public String getReward_time_str() {
        return reward_time_str;
    }

    public void setReward_time_str(String reward_time_str) {
        this.reward_time_str = reward_time_str;
    }
}
