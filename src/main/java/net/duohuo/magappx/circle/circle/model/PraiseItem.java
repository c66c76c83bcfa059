/*
 * Pairs the praising user's id, read from "user_id", with a nested User object, both filled
 * through the setters.
 */
package net.duohuo.magappx.circle.circle.model;

import com.alibaba.fastjson.annotation.JSONField;

import net.duohuo.magappx.common.dataview.model.User;

/**
 * A user who praised a post.
 */
public class PraiseItem {

    @JSONField(name = "user_id")
    private String userId;

    private User user;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
