/*
 * Each report method passes a type constant and alternating names and values to `report`. That
 * method packs them into a JSON string and hands the whole body to the simple edit screen, which
 * goes to `API.Common.report` with the typed reason under "des". The author given to the
 * constructor goes with every report made through this instance.
 */
package net.duohuo.magappx.common.comp.share;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magappx.API;

/**
 * Reports content or a user to the site: the user writes the reason (the simple edit screen),
 * which goes to the report API with the kind of content (type), what it is (type_value, JSON of
 * its ids) and its author (toUserId). Group chats are reported the same way with type 10.
 */
public class ReportComp {

    /**
     * These numbers go out as "type".
     */
    static final int TYPE_THREAD = 1;
    static final int TYPE_WSHARE = 2;
    static final int TYPE_WSHARE_COMMENT = 3;
    static final int TYPE_WEB = 4;
    static final int TYPE_THREAD_COMMENT = 5;
    static final int TYPE_USER = 6;
    static final int TYPE_CLOCKIN_COMMENT = 7;

    Context context;
    /**
     * When null, no "toUserId" key is sent.
     */
    String toUserId;

    public ReportComp(Context context, String toUserId) {
        this.context = context;
        this.toUserId = toUserId;
    }

    public void reportUser(String userId) {
        report(TYPE_USER, "user_id", userId);
    }

    public void reportWshare(String id) {
        report(TYPE_WSHARE, "id", id);
    }

    public void reportWshareComment(String contentId, String commentId) {
        report(TYPE_WSHARE_COMMENT, "content_id", contentId, "comment_id", commentId);
    }

    public void reportClokinComment(String contentId, String commentId) {
        report(TYPE_CLOCKIN_COMMENT, "content_id", contentId, "comment_id", commentId);
    }

    public void reportThreadDetail(String circleId, String contentId) {
        report(TYPE_THREAD, "circle_id", circleId, "content_id", contentId);
    }

    public void reportThreadComment(String circleId, String contentId, String commentId) {
        report(TYPE_THREAD_COMMENT, "circle_id", circleId, "content_id", contentId, "comment_id", commentId);
    }

    public void reportWeb(String url) {
        report(TYPE_WEB, "url", url);
    }

    /** keyValues: the names and values of the ids of what is reported. */
    private void report(int type, String... keyValues) {
        JSONObject typeValue = new JSONObject();
        // The arguments pair up as name, value. ("circle_id", "3", "content_id", "8") gives
        // {"circle_id":"3","content_id":"8"}, and an odd trailing name is dropped because i + 1
        // must stay in range.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            typeValue.put(keyValues[i], keyValues[i + 1]);
        }
        JSONObject jo = new JSONObject();
        jo.put("type", type);
        // type_value is sent as a string that holds JSON, not as a nested object.
        jo.put("type_value", typeValue.toJSONString());
        if (toUserId != null) {
            jo.put("toUserId", toUserId);
        }
        // contentKey names the field the typed reason goes under; "举报" is the screen title.
        UrlSchemeProxy.simple_edit(context).contentKey("des").title("举报").url(API.Common.report).commonJsonStr(jo.toJSONString()).go();
    }
}
