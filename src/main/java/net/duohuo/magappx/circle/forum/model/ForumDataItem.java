/*
 * Data holder parsed by fastjson. @JSONField maps the snake_case keys onto camelCase fields, and
 * the other fields bind by their own names. A list row reads its thread from its own fields, but a
 * waterfall row reads from flowItem. flowItem's elements subclass this class, so they carry the
 * same fields. Counts mix types: click and replyCount are text as delivered, while applaudCount is
 * an int kept next to the applaud flag so both can be changed together through their setters.
 */
package net.duohuo.magappx.circle.forum.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.util.TextFaceUtil;

/**
 * A thread of a forum list: author, title, pictures, counts, applaud state and share entries. A
 * waterfall row carries its one or two threads in flow_item instead; the friends style also
 * carries who applauded and the first comments.
 */
public class ForumDataItem {

    private String tid;

    private String title;

    private String des;

    @JSONField(name = "user_id")
    private String userId;

    @JSONField(name = "user_head")
    private String userHead;

    @JSONField(name = "user_name")
    private String userName;

    /**
     * Nested badge object; null when the thread arrives without one.
     */
    private UserBean user;

    /**
     * Carries no annotation, so its underscored name is the JSON key it binds to; renaming the
     * field or its accessors changes that key.
     */
    private String group_ico_src;

    private String lastpost;

    /**
     * The read count as shown, e.g. "12阅读".
     */
    private String click;

    /**
     * Text as delivered, not a number; parse it before doing arithmetic.
     */
    @JSONField(name = "reply_count")
    private String replyCount;

    /**
     * Bound from "is_applaud"; a thread without the key reads as not applauded.
     */
    @JSONField(name = "is_applaud")
    private boolean applaud;

    /**
     * An int, so an absent count reads as 0.
     */
    @JSONField(name = "applaud_count")
    private int applaudCount;

    private String link;

    private List<PicsData> pics;

    /**
     * A list, unlike the single share info of ThreadInfoModel; a reader must pick an entry and
     * handle null or empty.
     */
    private List<ShareInfo> shareInfo;

    /**
     * Bound from "flow_item"; null on rows that are not waterfall rows.
     */
    @JSONField(name = "flow_item")
    private List<FlowItemBean> flowItem;

    private List<net.duohuo.magappx.common.dataview.model.User> applauds;

    private List<Comment> comments;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The title with its faces drawn.
     */
    @JSONField(serialize = false)
    public CharSequence getTitleSpannable() {
        // Parses on each call without caching, so calling it on every bind parses the title again
        // each time.
        return TextFaceUtil.parseFaceLink(title);
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getGroup_ico_src() {
        return group_ico_src;
    }

    public void setGroup_ico_src(String group_ico_src) {
        this.group_ico_src = group_ico_src;
    }

    public String getLastpost() {
        return lastpost;
    }

    public void setLastpost(String lastpost) {
        this.lastpost = lastpost;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    public boolean isApplaud() {
        return applaud;
    }

    public void setApplaud(boolean applaud) {
        this.applaud = applaud;
    }

    public int getApplaudCount() {
        return applaudCount;
    }

    public void setApplaudCount(int applaudCount) {
        this.applaudCount = applaudCount;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public List<PicsData> getPics() {
        return pics;
    }

    public void setPics(List<PicsData> pics) {
        this.pics = pics;
    }

    public List<ShareInfo> getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(List<ShareInfo> shareInfo) {
        this.shareInfo = shareInfo;
    }

    public List<FlowItemBean> getFlowItem() {
        return flowItem;
    }

    public void setFlowItem(List<FlowItemBean> flowItem) {
        this.flowItem = flowItem;
    }

    public List<net.duohuo.magappx.common.dataview.model.User> getApplauds() {
        return applauds;
    }

    public void setApplauds(List<net.duohuo.magappx.common.dataview.model.User> applauds) {
        this.applauds = applauds;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    /**
     * One cell of a waterfall row: a thread of its own.
     */
    public static class FlowItemBean extends ForumDataItem {
    }

    /**
     * The author's badges: certification and medal.
     */
    public static class UserBean {

        /**
         * Bound from "cert_pic_url", like medal_pic_url below.
         */
        @JSONField(name = "cert_pic_url")
        private String certPicUrl;

        @JSONField(name = "medal_pic_url")
        private String medalPicUrl;

        public String getCertPicUrl() {
            return certPicUrl;
        }

        public void setCertPicUrl(String certPicUrl) {
            this.certPicUrl = certPicUrl;
        }

        public String getMedalPicUrl() {
            return medalPicUrl;
        }

        public void setMedalPicUrl(String medalPicUrl) {
            this.medalPicUrl = medalPicUrl;
        }
    }

    /**
     * A picture of the thread: thumbnail, full picture, and the video it plays when it is a
     * video's cover.
     */
    public static class PicsData {

        private String tburl;

        private String url;

        /**
         * Bound from "video_url".
         */
        @JSONField(name = "video_url")
        private String videoUrl;

        public String getTburl() {
            return tburl;
        }

        public void setTburl(String tburl) {
            this.tburl = tburl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        /**
         * The thumbnail's address.
         */
        @Override
        public String toString() {
            // String concatenation or any code that calls toString on a picture gets this address,
            // and the text "null" when tburl was never set.
            return tburl;
        }
    }

    /**
     * What a share of the thread shows, as for a circle.
     */
    public static class ShareInfo extends ThreadCircle.ShareInfo {
    }
}
