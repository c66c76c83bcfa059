/*
 * Holder for a muted member, filled from JSON. cert_pic_url and medal_pic_url are read into
 * camelCase fields.
 */
package net.duohuo.magappx.chat.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A member on a group's mute list.
 */
public class GroupBlackBean {

    /**
     * An int here, unlike the String user ids of the other member beans, so comparing it with them
     * needs a conversion.
     */
    public int user_id;

    public String name;

    public String head;

    public String level;

    @JSONField(name = "cert_pic_url")
    public String certPicUrl;

    @JSONField(name = "medal_pic_url")
    public String medalPicUrl;

    public int getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getHead() {
        return head;
    }

    public String getLevel() {
        return level;
    }

    public String getCertPicUrl() {
        return certPicUrl;
    }

    public String getMedalPicUrl() {
        return medalPicUrl;
    }
}
