/*
 * A plain bean; only user_id needs an @JSONField mapping, and the other fields bind by their own
 * names. All values are kept as text, including sex.
 */
package net.duohuo.magappx.circle.forum.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A member of a forum: name, sex, avatar and user id.
 */
public class ForumMemberItem {

    @JSONField(name = "user_id")
    private String userId;

    private String name;

    /**
     * "1" male, "2" female, "0" not told.
     */
    private String sex;

    /**
     * The avatar's address.
     */
    private String head;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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
}
