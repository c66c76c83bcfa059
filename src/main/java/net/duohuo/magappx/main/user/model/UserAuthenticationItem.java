/*
 * One certification in the user's list. Its status is an int code, and the link leads to the page
 * where the user applies.
 */
package net.duohuo.magappx.main.user.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One certification of the user: its badge, name, description, status (-1 rejected, 0 not
 * certified, 1 approved, 2 under review, 3 expired) and the link of its application page.
 */
public class UserAuthenticationItem {

    private String id;

    /**
     * Mapped from cert_pic_url, the badge shown for this certification.
     */
    @JSONField(name = "cert_pic_url")
    private String certPicUrl;

    private String name;

    @JSONField(name = "cert_des")
    private String certDes;

    /**
     * Mapped from cert_status; a missing value reads as 0, which is the same as not certified.
     */
    @JSONField(name = "cert_status")
    private int certStatus;

    /**
     * The application page to open for this certification.
     */
    private String link;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
     * Callers compare this against -1, 0, 1, 2 and 3.
     */
    public int getCertStatus() {
        return certStatus;
    }

    public void setCertStatus(int certStatus) {
        this.certStatus = certStatus;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
