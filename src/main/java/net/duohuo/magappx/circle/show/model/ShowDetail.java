/*
 * Holds one show post's detail data, filled in through setters and read back through getters, plus
 * two methods that turn stored fields into display text. getContentSpannable passes both content
 * and the topic list to TextFaceUtil, so set both before calling it. getApplaudSpannable builds
 * clickable names from applauds and compares that list's length with applaudCount. Counts and
 * flags are primitives that default to 0 or false. Text, lists and JSON objects stay null until
 * they are set. SharedataBean groups a share's title, description, picture and link, and ShowItem
 * reuses it.
 */
package net.duohuo.magappx.circle.show.model;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.Topic;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.util.TextFaceUtil;

/**
 * A show post as its detail page shows it: author, text or long content (type 2, a JSON array of
 * blocks), pictures or video, topics, place, goods, counts, the viewer's applaud and follow state,
 * reward settings and share data. The screen adds the circle and the red packet after parsing.
 */
public class ShowDetail {

    private int id;

    private User user;

    /**
     * 2 for a long post, whose content is a JSON array of text, img and video blocks.
     */
    private int type;

    private String title;

    private String content;

    private List<Topic> topic;

    /**
     * A primitive int with no meaning assigned to its values here, so an absent value reads as 0.
     */
    private int digest;

    /**
     * Like digest, an int that defaults to 0 and is only stored and returned.
     */
    private int top;

    private String createTimeStr;

    /**
     * Kept as text rather than a number, so it is shown as given and never counted with.
     */
    private String click;

    private String location;

    private List<Pic> pics;

    private String videoUrl;

    /**
     * The goods card as a JSON object text: cover, title, price and linkurl.
     */
    private String goods_info;

    private int commentCount;

    private int applaudCount;

    /**
     * Separate from applaudCount and applauds: flipping this flag does not change either of them,
     * so a caller that toggles an applaud must keep all three in step.
     */
    private boolean applaud;

    /**
     * The users who applauded, newest first; the server sends the first few only.
     */
    private List<User> applauds;

    private boolean fans;

    private String circleManage;

    private boolean openShare;

    private int reward_open_status;

    private String reason;

    private SharedataBean sharedata;

    /**
     * Kept as a raw fastjson object, so readers pull keys out of it themselves; it stays null
     * until set.
     */
    private JSONObject red_packet;

    /**
     * Null until set, so code that reads the post's circle must allow for a missing value.
     */
    private CircleItem circle;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The text with its faces, @names and topics made clickable.
     */
    public CharSequence getContentSpannable() {
        // Builds a fresh result on every call from the current content and topic, so changes made
        // through setContent or setTopic show up on the next call.
        return TextFaceUtil.parseFaceLink(content, topic);
    }

    public List<Topic> getTopic() {
        return topic;
    }

    public void setTopic(List<Topic> topic) {
        this.topic = topic;
    }

    public int getDigest() {
        return digest;
    }

    public void setDigest(int digest) {
        this.digest = digest;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public List<Pic> getPics() {
        return pics;
    }

    public void setPics(List<Pic> pics) {
        this.pics = pics;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(String goods_info) {
        this.goods_info = goods_info;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getApplaudCount() {
        return applaudCount;
    }

    public void setApplaudCount(int applaudCount) {
        this.applaudCount = applaudCount;
    }

    public boolean isApplaud() {
        return applaud;
    }

    public void setApplaud(boolean applaud) {
        this.applaud = applaud;
    }

    public List<User> getApplauds() {
        return applauds;
    }

    public void setApplauds(List<User> applauds) {
        this.applauds = applauds;
    }

    /**
     * The applauders' names, each opening that user's page, e.g. "小王、小李等12人觉得很赞" when
     * more applauded than are listed.
     */
    public CharSequence getApplaudSpannable() {
        // The result is built fresh on every call, so each call makes new click spans for the
        // current applauds list.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The null check sits in the loop condition, so a null list skips the names entirely
        // instead of failing.
        for (int i = 0; applauds != null && i < applauds.size(); i++) {
            // Held in a final local so the click span below can still reach this user when it is
            // tapped later.
            final User user = applauds.get(i);
            // A separator goes in only between names, so three users give "A、B、C" with no leading
            // or trailing mark.
            if (i > 0) {
                builder.append("、");
            }
            // Remembers where this name starts so the span covers exactly the name and not the
            // separator before it.
            int start = builder.length();
            // A null name is written as empty text, so the separators still line up with the
            // list's entries.
            builder.append(user.getName() == null ? "" : user.getName());
            // Exclusive on both ends, so text appended later, such as the next separator or the
            // count suffix, does not join this user's link.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Reads the id of the captured user when tapped and opens that user's home
                    // page from the tapped view's context.
                    UrlSchemeProxy.userHome(widget.getContext()).userId(user.getId()).go();
                }
            }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The suffix needs a non-null list and more applauds counted than listed. With 3 listed
        // and applaudCount 3 it is left off. With an empty list and applaudCount 5 the result is
        // just "等5人觉得很赞", with no names.
        if (applauds != null && applaudCount > applauds.size()) {
            builder.append("等" + applaudCount + "人觉得很赞");
        }
        return builder;
    }

    public boolean isFans() {
        return fans;
    }

    public void setFans(boolean fans) {
        this.fans = fans;
    }

    public String getCircleManage() {
        return circleManage;
    }

    public void setCircleManage(String circleManage) {
        this.circleManage = circleManage;
    }

    public boolean isOpenShare() {
        return openShare;
    }

    public void setOpenShare(boolean openShare) {
        this.openShare = openShare;
    }

    public int getReward_open_status() {
        return reward_open_status;
    }

    public void setReward_open_status(int reward_open_status) {
        this.reward_open_status = reward_open_status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public SharedataBean getSharedata() {
        return sharedata;
    }

    public void setSharedata(SharedataBean sharedata) {
        this.sharedata = sharedata;
    }

    public JSONObject getRed_packet() {
        return red_packet;
    }

    public void setRed_packet(JSONObject red_packet) {
        this.red_packet = red_packet;
    }

    public CircleItem getCircle() {
        return circle;
    }

    public void setCircle(CircleItem circle) {
        this.circle = circle;
    }

    /**
     * What a share of the post shows.
     */
    public static class SharedataBean {

        private String title;

        private String des;

        private String picurl;

        private String linkurl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }
    }
}
