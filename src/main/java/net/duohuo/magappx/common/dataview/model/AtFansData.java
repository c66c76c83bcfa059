/*
 * A plain fastjson bean; its two annotated fields are read and written under JSON keys that differ
 * from their Java names.
 */
package net.duohuo.magappx.common.dataview.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A user offered in the @-mention picker; the recent-mentions cache stores it under the same keys.
 */
public class AtFansData {

    private String name;

    /**
     * Read and written under the key "user_id".
     */
    @JSONField(name = "user_id")
    private String userId;

    private String head;

    /**
     * The user group's icon.
     */
    @JSONField(name = "group_ico_src")
    private String level;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
