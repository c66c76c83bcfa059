/*
 * Holds one business circle as fastjson parses it, filling fields through these setters. Most JSON
 * keys match the field names; JSONField renames two of them. XygListHeadDataView draws it and
 * picks its join or leave call by isJoined.
 */
package net.duohuo.magappx.circle.xinyuegou.model;

import com.alibaba.fastjson.annotation.JSONField;

import net.duohuo.magappx.circle.forum.model.ThreadCircle;
import net.duohuo.magappx.common.comp.share.Share;

/**
 * The business circle at the head of its list: icon, name, description, join state, and what its
 * share and its share card show.
 */
public class XygCircle {

    private String id;

    private String name;

    private String icon;

    private String des;

    /**
     * Read from the JSON key "isjoined"; a missing key leaves it false.
     */
    @JSONField(name = "isjoined")
    private boolean joined;

    private ThreadCircle.ShareInfo shareInfo;

    /**
     * Read from the key "card_sharedata" and parsed as a Share.
     */
    @JSONField(name = "card_sharedata")
    private Share cardShare;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public ThreadCircle.ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ThreadCircle.ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public Share getCardShare() {
        return cardShare;
    }

    public void setCardShare(Share cardShare) {
        this.cardShare = cardShare;
    }
}
