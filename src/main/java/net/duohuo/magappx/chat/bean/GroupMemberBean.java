/*
 * Holder for one group member, filled from JSON and read only through getters. The picture URLs
 * come from the cert_pic_url and medal_pic_url keys. The two role flags keep their JSON names, and
 * so do their getters, is_master() and is_manager(). Both flags default to false when their keys
 * are missing.
 */
package net.duohuo.magappx.chat.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A member of a group, with the master and manager flags.
 */
public class GroupMemberBean {

    public String user_id;

    public String name;

    public String head;

    public String level;

    @JSONField(name = "cert_pic_url")
    public String certPicUrl;

    @JSONField(name = "medal_pic_url")
    public String medalPicUrl;

    public boolean is_master;

    public boolean is_manager;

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

    public String getMedalPicUrl() {
        return medalPicUrl;
    }

    public boolean is_master() {
        return is_master;
    }

    public boolean is_manager() {
        return is_manager;
    }
}
