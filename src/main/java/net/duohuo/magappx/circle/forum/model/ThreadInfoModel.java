/*
 * A bean bound by property name, with fans_count and isjoined mapped by @JSONField.
 * ThreadInfoTopView reads it to fill the header. Its id, fid and business flag pick the member
 * screen, and its shareInfo fills the share menu.
 */
package net.duohuo.magappx.circle.forum.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A forum's detail: icon, name, description, fan count, join state and share entry. business
 * marks the forum of a business circle.
 */
public class ThreadInfoModel {

    private String id;

    private String fid;

    private String name;

    private String icon;

    private String des;

    /**
     * An int, so a missing count shows as "0" in the header.
     */
    @JSONField(name = "fans_count")
    private int fansCount;

    @JSONField(name = "isjoined")
    private boolean joined;

    /**
     * Null until the detail has loaded; the header's share tap then only shows a toast.
     */
    private ThreadCircle.ShareInfo shareInfo;

    /**
     * False when absent, so the member tap opens the ordinary forum member list with both id and
     * fid.
     */
    private boolean business;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public boolean isjoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public ThreadCircle.ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ThreadCircle.ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public boolean isBusiness() {
        return business;
    }

    public void setBusiness(boolean business) {
        this.business = business;
    }
}
