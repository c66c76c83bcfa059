/*
 * Holder with getters, filled from JSON. cert_pic_url and medal_pic_url are read into camelCase
 * fields, and the other fields keep their snake_case keys. distance_info and birth_age are
 * Strings, shown as the payload gives them.
 */
package net.duohuo.magappx.chat.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A user in the nearby and member lists; sex is 1 for male, 2 for female.
 */
public class NearByUserInfo {

    public String user_id;

    public String name;

    public String head;

    @JSONField(name = "cert_pic_url")
    public String certPicUrl;

    @JSONField(name = "medal_pic_url")
    public String medalPicUrl;

    public String distance_info;

    /**
     * Defaults to 0 when the key is missing. Only 1 and 2 have a meaning.
     */
    public int sex;

    public String birth_age;

    public String group_ico_src;

    public String sign;

    public String getUser_id() {
        return user_id;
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

    public String getDistance_info() {
        return distance_info;
    }

    public int getSex() {
        return sex;
    }

    public String getBirth_age() {
        return birth_age;
    }

    public String getGroup_ico_src() {
        return group_ico_src;
    }

    public String getSign() {
        return sign;
    }
}
