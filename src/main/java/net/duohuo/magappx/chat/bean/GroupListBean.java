/*
 * Holder with getters, filled from JSON. group_id and group_name are read into camelCase fields,
 * while pic_tburl keeps its key.
 */
package net.duohuo.magappx.chat.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A group in a group list. id is the server's group id; group_id is the IM group, empty until the
 * group has one.
 */
public class GroupListBean {

    public String id;

    /**
     * Test for empty before using it to open an IM chat.
     */
    @JSONField(name = "group_id")
    public String groupId;

    @JSONField(name = "group_name")
    public String groupName;

    public String pic_tburl;

    public String getId() {
        return id;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getPic_tburl() {
        return pic_tburl;
    }
}
