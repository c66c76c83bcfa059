/*
 * A search result row about a user. The numeric id is held as an int but read out as a String, and
 * the follow state is an int code.
 */
package net.duohuo.magappx.main.user.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A user found by label: id, name, sex, avatar, certification badge, description and follow state
 * (isFans -1 when the viewer does not follow the user).
 */
public class LabelSearchUserItem {

    /**
     * Public and an int, while getId hands out text, so callers can use either form.
     */
    public int id;

    private String name;

    private String sex;

    private String head;

    @JSONField(name = "cert_pic_url")
    private String certPicUrl;

    private String des;

    /**
     * Mapped from is_fans; -1 means not followed.
     */
    @JSONField(name = "is_fans")
    private int isFans;

    /**
     * Turns the int into text by concatenation, for example 0 becomes "0" when the JSON has no id,
     * so the result is never null.
     */
    public String getId() {
        return "" + id;
    }

    /**
     * Takes an int, unlike getId's String, so the getter and setter are not a matching bean pair.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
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

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    /**
     * An int code, so callers compare it with -1, not with a boolean.
     */
    public int getIsFans() {
        return isFans;
    }

    public void setIsFans(int isFans) {
        this.isFans = isFans;
    }
}
