/*
 * Every entry point builds `wapManage` + "?type=<kind>&<ids>" and opens it through
 * `UrlScheme.toUrl`; the id values are concatenated as given.
 */
package net.duohuo.magappx.common.comp.share;

import android.content.Context;

import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;

/**
 * Opens the site's manage page (for managers) for a show, thread, news item, comment or user.
 */
public class ManageComp {

    public static void manageShow(Context context, String id) {
        open(context, "show", "id=" + id);
    }

    public static void manageThread(Context context, String tid) {
        open(context, "thread", "tid=" + tid);
    }

    public static void manageInfo(Context context, String infoId) {
        open(context, "info", "info_id=" + infoId);
    }

    public static void manageComment(Context context, String contentId, String commentId) {
        open(context, "comment", "content_id=" + contentId + "&comment_id=" + commentId);
    }

    public static void manageUser(Context context, String userId) {
        open(context, "user", "user_id=" + userId);
    }

    /**
     * For example, `manageComment(ctx, "5", "9")` opens `wapManage` +
     * "?type=comment&content_id=5&comment_id=9".
     */
    private static void open(Context context, String type, String params) {
        UrlScheme.toUrl(context, API.Common.wapManage + "?type=" + type + "&" + params);
    }
}
