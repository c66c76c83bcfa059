/*
 * The header of the certification screen, held as Strings. Keys that differ from the field names
 * are mapped with JSONField, and group_level is matched by its own name.
 */
package net.duohuo.magappx.main.user.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The user's current certification, shown above the certification list: the user's avatar, the
 * certification's badge, name and description, and the user's level and medal pictures.
 */
public class UserAuthenticationHeadItem {

    /**
     * Mapped from cert_id; it names the certification currently shown.
     */
    @JSONField(name = "cert_id")
    private String certId;

    /**
     * The user's avatar, as given.
     */
    private String head;

    /**
     * The certification's badge picture, taken from cert_pic_url.
     */
    @JSONField(name = "cert_pic_url")
    private String certPicUrl;

    private String name;

    @JSONField(name = "cert_des")
    private String certDes;

    /**
     * Has no JSONField and relies on the field and its setter being named like the group_level
     * key.
     */
    private String group_level;

    /**
     * The medal picture, taken from medal_pic_url.
     */
    @JSONField(name = "medal_pic_url")
    private String medalPicUrl;

    public String getCertId() {
        return certId;
    }

    public void setCertId(String certId) {
        this.certId = certId;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCertDes() {
        return certDes;
    }

    public void setCertDes(String certDes) {
        this.certDes = certDes;
    }

    /**
     * Keeps the underscore so it matches setGroup_level and the key.
     */
    public String getGroup_level() {
        return group_level;
    }

    public void setGroup_level(String group_level) {
        this.group_level = group_level;
    }

    public String getMedalPicUrl() {
        return medalPicUrl;
    }

    public void setMedalPicUrl(String medalPicUrl) {
        this.medalPicUrl = medalPicUrl;
    }
}
