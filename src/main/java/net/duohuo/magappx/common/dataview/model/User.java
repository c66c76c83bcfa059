/*
 * Holds an author's id, name, sex code, avatar url, badge url and a houser flag; fastjson maps the
 * cert_pic_url key onto certPicUrl.
 */
package net.duohuo.magappx.common.dataview.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The author of a content or comment: name, sex, avatar and certification badge. houser marks the
 * author of the content a comment belongs to.
 */
public class User {

    /**
     * An int id, while AtUser and the user item classes keep theirs as strings, so matching them
     * needs a conversion.
     */
    private int id;

    private String name;

    /**
     * "1" male, "2" female, "0" not told.
     */
    private String sex;

    private String head;

    @JSONField(name = "cert_pic_url")
    private String certPicUrl;

    /**
     * A primitive boolean, so a missing value reads as false rather than unknown.
     */
    private boolean houser;

    public int getId() {
        return id;
    }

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

    public boolean isHouser() {
        return houser;
    }

    public void setHouser(boolean houser) {
        this.houser = houser;
    }
}
