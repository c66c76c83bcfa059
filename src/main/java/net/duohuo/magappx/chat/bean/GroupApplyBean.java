/*
 * Holder for a join request, filled from JSON. cert_pic_url is read into certPicUrl. status is the
 * only field with a setter, so it can be changed in place; the rest are read through getters.
 */
package net.duohuo.magappx.chat.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A request to join a group: who asks, why, and its status (0 waiting, 2 agreed).
 */
public class GroupApplyBean {

    public String id;

    public String name;

    public String head;

    @JSONField(name = "cert_pic_url")
    public String certPicUrl;

    public String reason;

    /**
     * Holds the raw code. Nothing here checks or maps the value, so any int from the payload or
     * the setter is kept.
     */
    public int status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHead() {
        return head;
    }

    public String getCertPicUrl() {
        return certPicUrl;
    }

    public String getReason() {
        return reason;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
