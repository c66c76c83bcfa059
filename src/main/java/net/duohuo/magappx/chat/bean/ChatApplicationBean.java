/*
 * Holder for one friend request, filled from JSON and read through getters. The two picture URLs
 * come from the cert_pic_url and medal_pic_url keys. The other fields keep their JSON names,
 * including friend_id and apply_message. status is a plain int, so a missing key reads as 0, the
 * waiting state.
 */
package net.duohuo.magappx.chat.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A friend request: who sent it, the message and its status (0 waiting, anything else agreed).
 */
public class ChatApplicationBean {

    public String id;

    public String friend_id;

    public String name;

    public String head;

    @JSONField(name = "cert_pic_url")
    public String certPicUrl;

    @JSONField(name = "medal_pic_url")
    public String medalPicUrl;

    public String apply_message;

    public int status;

    public String getId() {
        return id;
    }

    public String getFriend_id() {
        return friend_id;
    }

    public String getName() {
        return name;
    }

    public String getHead() {
        return head;
    }

    public String getCertPicUrl() {
        return certPicUrl;
    }

    public String getMedalPicUrl() {
        return medalPicUrl;
    }

    public String getApply_message() {
        return apply_message;
    }

    public int getStatus() {
        return status;
    }
}
