/*
 * Holder for a visitor, filled from JSON and read only through getters. The picture keys are read
 * into certPicUrl and medalPicPurl, while id, name, head, level and sign keep their JSON names.
 */
package net.duohuo.magappx.chat.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A recent visitor of the user's home page.
 */
public class VisiterBean {

    public String id;

    public String name;

    public String head;

    public String level;

    public String sign;

    @JSONField(name = "cert_pic_url")
    public String certPicUrl;

    @JSONField(name = "medal_pic_url")
    public String medalPicPurl;

    public String getId() {
        return id;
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

    public String getSign() {
        return sign;
    }

    public String getCertPicUrl() {
        return certPicUrl;
    }

    public String getMedalPicPurl() {
        return medalPicPurl;
    }
}
