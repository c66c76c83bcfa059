/*
 * Holds a topic's data for its content page, set and read through accessors with no logic of its
 * own. Counts are kept as strings and shown as given. sponsor_merchant and win_user stay raw
 * fastjson objects that readers unpack themselves. The initiator uses InitiatorItem, and the first
 * participants use the nested UserListBean, which carries only an avatar address. Ints and the
 * follow flag default to 0 or false, and everything else stays null until set.
 */
package net.duohuo.magappx.circle.show.model;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * A topic of a show circle as its content page shows it: name, pictures, counts, activity rules,
 * initiator, sponsor merchants and winners, the first participants and the viewer's follow state.
 */
public class TopicInfo {

    private String id;

    private String name;

    /**
     * Kept together with circleName, so the page can name and open the topic's circle without
     * loading it.
     */
    private String circleId;

    private String circleName;

    /**
     * 1 while the topic takes posts.
     */
    private int status;

    /**
     * Defaults to false, so a topic counts as not followed unless the data says otherwise.
     */
    private boolean attention;

    private String coverPicTburl;

    private String iconTburl;

    private String activityRules;

    /**
     * 1 when the topic takes long posts.
     */
    private int openContentText;

    /**
     * "1" for the normal head, anything else for the second style.
     */
    private String topic_style;

    /**
     * This and the two counts below are strings, so they are shown as given and never added or
     * compared as numbers.
     */
    private String watchCount;

    private String participationCount;

    private String dynamicCount;

    /**
     * is_show, and info: the list of TopicUser.
     */
    private JSONObject sponsor_merchant;

    /**
     * Left as an unparsed JSON object, so the winners' shape is known only to the code that reads
     * its keys.
     */
    private JSONObject win_user;

    /**
     * Null until set, so the head must handle a topic with no initiator.
     */
    private InitiatorItem initiatorUser;

    /**
     * Holds only what was set; the participation count is kept separately and can be larger than
     * this list.
     */
    private List<UserListBean> userList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    /**
     * Defaults to 0 when absent, so a topic with no status reads as one that does not take posts.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public String getCoverPicTburl() {
        return coverPicTburl;
    }

    public void setCoverPicTburl(String coverPicTburl) {
        this.coverPicTburl = coverPicTburl;
    }

    public String getIconTburl() {
        return iconTburl;
    }

    public void setIconTburl(String iconTburl) {
        this.iconTburl = iconTburl;
    }

    public String getActivityRules() {
        return activityRules;
    }

    public void setActivityRules(String activityRules) {
        this.activityRules = activityRules;
    }

    /**
     * Defaults to 0, so long posts count as off unless the value is 1.
     */
    public int getOpenContentText() {
        return openContentText;
    }

    public void setOpenContentText(int openContentText) {
        this.openContentText = openContentText;
    }

    /**
     * Null counts as anything other than "1", so a missing style gives the second head.
     */
    public String getTopic_style() {
        return topic_style;
    }

    public void setTopic_style(String topic_style) {
        this.topic_style = topic_style;
    }

    public String getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(String watchCount) {
        this.watchCount = watchCount;
    }

    public String getParticipationCount() {
        return participationCount;
    }

    public void setParticipationCount(String participationCount) {
        this.participationCount = participationCount;
    }

    public String getDynamicCount() {
        return dynamicCount;
    }

    public void setDynamicCount(String dynamicCount) {
        this.dynamicCount = dynamicCount;
    }

    /**
     * Returns the stored object itself, so changes made to it are seen by every later reader.
     */
    public JSONObject getSponsor_merchant() {
        return sponsor_merchant;
    }

    public void setSponsor_merchant(JSONObject sponsor_merchant) {
        this.sponsor_merchant = sponsor_merchant;
    }

    public JSONObject getWin_user() {
        return win_user;
    }

    public void setWin_user(JSONObject win_user) {
        this.win_user = win_user;
    }

    public InitiatorItem getInitiatorUser() {
        return initiatorUser;
    }

    public void setInitiatorUser(InitiatorItem initiatorUser) {
        this.initiatorUser = initiatorUser;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }

    /**
     * One of the topic's first participants; the head shows their avatar.
     */
    public static class UserListBean {

        private String head;

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }
    }
}
