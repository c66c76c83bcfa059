/*
 * Holder for a user in the fans or follows list, filled from JSON and read only through getters.
 * The cert_pic_url key is read into certPicUrl and medal_pic_url into medalPicPurl. The other
 * fields keep their JSON names.
 */
package net.duohuo.magappx.chat.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A fan or a followed user in the fans and follows lists.
 */
public class FansData {

    public String user_id;

    public String name;

    public String head;

    /**
     * A String, kept exactly as the payload gives it.
     */
    public String level;

    @JSONField(name = "cert_pic_url")
    public String certPicUrl;

    @JSONField(name = "medal_pic_url")
    public String medalPicPurl;

    public String getUser_id() {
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

    public String getMedalPicPurl() {
        return medalPicPurl;
    }
}
