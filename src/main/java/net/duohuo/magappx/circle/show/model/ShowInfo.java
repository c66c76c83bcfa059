/*
 * Holds a circle's information as plain data set and read through accessors. The joined flag and
 * business are primitives defaulting to false. The fan count is text, and the group and share
 * lists stay null until set. The share entries use the ShareData type nested in ShowCircleInfo, so
 * both classes rely on that one shape.
 */
package net.duohuo.magappx.circle.show.model;

import java.util.List;

/**
 * A circle's information page: icon, name, groups, description, fan count, whether the viewer
 * joined it and its share data. business is set by the screen, not read from the server.
 */
public class ShowInfo {

    private String id;

    private String name;

    private String icon;

    private String des;

    /**
     * Kept as a string, so it is displayed as given and never added to or compared as a number.
     */
    private String fansCount;

    /**
     * The getter below is named isjoined() while the setter is setIsjoined, so code calling it
     * must use that exact spelling.
     */
    private boolean isjoined;

    private boolean business;

    private List<GroupsBean> groups;

    /**
     * A list of the ShareData type declared inside ShowCircleInfo, so a change to that type also
     * changes what this field holds.
     */
    private List<ShowCircleInfo.ShareData> shareInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public boolean isjoined() {
        return isjoined;
    }

    public void setIsjoined(boolean isjoined) {
        this.isjoined = isjoined;
    }

    public boolean isBusiness() {
        return business;
    }

    public void setBusiness(boolean business) {
        this.business = business;
    }

    public List<GroupsBean> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupsBean> groups) {
        this.groups = groups;
    }

    public List<ShowCircleInfo.ShareData> getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(List<ShowCircleInfo.ShareData> shareInfo) {
        this.shareInfo = shareInfo;
    }

    /**
     * A group the circle belongs to; a tap on its name opens the group's list.
     */
    public static class GroupsBean {

        /**
         * Ids here are strings, like the circle's own id, and are passed on as given.
         */
        private String id;

        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
