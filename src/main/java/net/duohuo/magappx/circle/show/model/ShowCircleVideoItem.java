/*
 * Carries rows of video posts as plain data: the outer object holds only a list of posts, and each
 * nested bean keeps one post's id, text, author, picture list and applaud count. Values go in
 * through the setters and come back unchanged through the getters, with no checks or logic of
 * their own.
 */
package net.duohuo.magappx.circle.show.model;

import java.util.List;

import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.User;

/**
 * One row of a video grid: the one or two videos (flow_item) shown side by side.
 */
public class ShowCircleVideoItem {

    /**
     * Stays null until it is set, and nothing here limits its size, so readers must check for null
     * and for how many entries it has.
     */
    private List<ShowCircleVideoBean> flowItem;

    public List<ShowCircleVideoBean> getFlowItem() {
        return flowItem;
    }

    public void setFlowItem(List<ShowCircleVideoBean> flowItem) {
        this.flowItem = flowItem;
    }

    /**
     * A video post: its cover among the pictures, text, author and applauds.
     */
    public static class ShowCircleVideoBean {

        private int id;

        private String content;

        private User user;

        /**
         * The underscored accessors keep the property name pics_arr, so a JSON key spelled that
         * way binds to this field through its setter.
         */
        private List<Pic> pics_arr;

        /**
         * Because this is a primitive int, a missing value reads as 0 rather than null.
         */
        private int applaud_count;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public List<Pic> getPics_arr() {
            return pics_arr;
        }

        public void setPics_arr(List<Pic> pics_arr) {
            this.pics_arr = pics_arr;
        }

        public int getApplaud_count() {
            return applaud_count;
        }

        public void setApplaud_count(int applaud_count) {
            this.applaud_count = applaud_count;
        }
    }
}
