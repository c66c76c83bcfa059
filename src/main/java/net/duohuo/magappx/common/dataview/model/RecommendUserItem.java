/*
 * Extends the shared title-row fields with a list of users. Each user holds an id, a name, an
 * avatar, a description, a signature, badge, group icon and medal urls, and a follow flag. Most
 * fields go through getters and setters. areFans is a public field with no accessors, so a follow
 * or unfollow writes the field directly. fastjson maps the cert_pic_url key onto certPicUrl.
 */
package net.duohuo.magappx.common.dataview.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A module of recommended users, each with a follow state.
 */
public class RecommendUserItem extends BaseModuleItem {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {

        /**
         * Kept as a string, like the id in NearByUserItem, while User keeps an int.
         */
        private String user_id;

        private String user_name;

        private String user_head;

        /**
         * user_des and sign are two separate texts, and nothing here picks between them.
         */
        private String user_des;

        private String sign;

        /**
         * The annotation binds the camel-case field to its snake-case key; the neighbouring fields
         * already use snake-case names and need none.
         */
        @JSONField(name = "cert_pic_url")
        private String certPicUrl;

        /**
         * The badge, group icon and medal are three separate picture urls, each null when never
         * set.
         */
        private String group_ico_src;

        private String medal_pic_url;

        /**
         * Whether the viewer follows this user.
         */
        public boolean areFans;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_head() {
            return user_head;
        }

        public void setUser_head(String user_head) {
            this.user_head = user_head;
        }

        public String getUser_des() {
            return user_des;
        }

        public void setUser_des(String user_des) {
            this.user_des = user_des;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getCertPicUrl() {
            return certPicUrl;
        }

        public void setCertPicUrl(String certPicUrl) {
            this.certPicUrl = certPicUrl;
        }

        public String getGroup_ico_src() {
            return group_ico_src;
        }

        public void setGroup_ico_src(String group_ico_src) {
            this.group_ico_src = group_ico_src;
        }

        public String getMedal_pic_url() {
            return medal_pic_url;
        }

        public void setMedal_pic_url(String medal_pic_url) {
            this.medal_pic_url = medal_pic_url;
        }
    }
}
