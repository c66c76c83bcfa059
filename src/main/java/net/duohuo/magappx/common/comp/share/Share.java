/*
 * Filled by fastjson from the server's or page's share data. alternateNames let either naming
 * scheme fill the same field, while serializing writes the primary names (description, url, pic).
 */
package net.duohuo.magappx.common.comp.share;

import android.graphics.Bitmap;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * What is shared: to other apps (title, description, url, pic; type 1 shares the picture alone)
 * and to chat as a card (shareType with the card's typeText, coverPicUrl and toChatUrl). Parsed
 * from the server's share data and passed to the contacts list as JSON.
 */
public class Share {
    /** shareType of a link card in chat. */
    public static final int shareChat = 1;
    /** shareType of a circle, topic or user card in chat. */
    public static final int shareChatCard = 2;

    /** typeText of the cards. */
    public static final String circle = "圈子";
    public static final String topic = "话题";
    public static final String bussinessCircle = "商圈";
    public static final String personalCard = "个人名片";

    /**
     * The fields are public and read directly; for example, `JsSharePopWindow.onCard` reads title,
     * pic, url and description.
     */
    public String platforms;
    public int type;
    public String title;
    /** The share data of a post names these des, linkurl and picurl. */
    @JSONField(alternateNames = {"des"})
    public String description;
    @JSONField(alternateNames = {"linkurl"})
    public String url;
    @JSONField(alternateNames = {"picurl"})
    public String pic;
    public String imageurl;
    public String coverPicUrl;
    public String toChatUrl;
    public int shareType;
    public String typeText;

    /** A picture drawn by the app (a QR card); never sent as JSON. */
    @JSONField(serialize = false, deserialize = false)
    public Bitmap mBitmap;
}
