/*
 * Holder for a room, filled from JSON and read through getters. pic_url is read into picUrl and
 * is_joined into joined. id, groupid, groupname and desc keep their keys.
 */
package net.duohuo.magappx.chat.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A chat room in the room list. id is the server's room id, groupid the IM group the room chats
 * in, and joined tells whether the user is a member.
 */
public class ChatRoomBean {

    public String id;

    public String groupid;

    public String groupname;

    public String desc;

    @JSONField(name = "pic_url")
    public String picUrl;

    /**
     * Read as a boolean. If the key is missing it stays false, so the room counts as not joined.
     */
    @JSONField(name = "is_joined")
    public boolean joined;

    public String getId() {
        return id;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getGroupname() {
        return groupname;
    }

    public String getDesc() {
        return desc;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public boolean isJoined() {
        return joined;
    }
}
