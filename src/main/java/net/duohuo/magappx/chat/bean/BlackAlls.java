/*
 * Holder filled from JSON, whose user_id key is read into the userId field.
 */
package net.duohuo.magappx.chat.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One user on the current user's blacklist, as the blacks list returns it.
 */
public class BlackAlls {

    @JSONField(name = "user_id")
    public String userId;

    public String name;

    public String head;

    public String getUserId() {
        return userId;
    }
}
