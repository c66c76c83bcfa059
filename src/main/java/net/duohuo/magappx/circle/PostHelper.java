/*
 * An instance is built from the editor screen and its kind, optionally given the content through
 * setPredata. toChangeForum then swaps the screen for a fresh editor of the same kind. saveDraft
 * is static and needs no instance. The ordinal of ForumType is what saveDraft writes, so
 * reordering the enum changes the number stored for each kind.
 */
package net.duohuo.magappx.circle;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.circle.forum.ThreadPostActivity;
import net.duohuo.magappx.circle.show.LongContentPostAcitivity;
import net.duohuo.magappx.circle.show.ShowPostActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.DraftBean;

/**
 * What the post editors share: moving a post being written to another circle, and keeping it as
 * a draft. The editor's kind decides which editor opens again and is stored with the draft.
 */
public class PostHelper {

    /**
     * The editors; a draft stores the ordinal (0 thread, 1 show, 2 long content).
     */
    public enum ForumType {
        Thread, Show, LongContent
    }

    MagBaseActivity activity;

    ForumType type;

    /**
     * Stays null unless setPredata is called, in which case toChangeForum sends no predata extra.
     */
    JSONObject predata;

    public PostHelper(MagBaseActivity activity, ForumType type) {
        this.activity = activity;
        this.type = type;
    }

    /**
     * The content written so far, handed to the editor that opens.
     */
    public PostHelper setPredata(JSONObject predata) {
        this.predata = predata;
        return this;
    }

    /**
     * Opens the same editor for the chosen circle (forum fid, circle circleId, named title) with
     * the content written so far and the draft it came from, and closes this one.
     */
    public void toChangeForum(String fid, String circleId, String title, long draftId) {
        Intent it;
        // Each editor reads different extra keys for the circle id and title: Show uses circle_id
        // and circleTitle, LongContent uses circleId and title, and every other kind, which is
        // Thread, uses circleId and name.
        if (type == ForumType.Show) {
            it = new Intent(activity, ShowPostActivity.class);
            it.putExtra("circle_id", circleId);
            it.putExtra("circleTitle", title);
        } else if (type == ForumType.LongContent) {
            it = new Intent(activity, LongContentPostAcitivity.class);
            it.putExtra("circleId", circleId);
            it.putExtra("title", title);
        } else {
            it = new Intent(activity, ThreadPostActivity.class);
            it.putExtra("circleId", circleId);
            it.putExtra("name", title);
        }
        // fid and draftid go under the same keys whatever the editor, and draftid is sent even
        // when it is -1.
        it.putExtra("fid", fid);
        if (predata != null) {
            it.putExtra("predata", predata.toJSONString());
        }
        it.putExtra("draftid", draftId);
        activity.startActivity(it);
        // Finishing this screen leaves the new editor in its place.
        activity.finish();
    }

    /**
     * Keeps the content as a draft of the signed-in user; a draftId other than -1 replaces that
     * draft.
     */
    public static void saveDraft(ForumType type, JSONObject predata, String circleId, String fid, String title, long draftId) {
        DraftBean draft = new DraftBean();
        // With -1, pkId keeps its default; for example, draftId 12 sets pkId to 12.
        if (draftId != -1) {
            draft.pkId = draftId;
        }
        // getUserId() is stored in its string form.
        draft.userid = Ioc.get(UserPreference.class).getUserId() + "";
        // The timestamp is the save time in milliseconds and is refreshed every time the same
        // draft is saved again.
        draft.timestamp = System.currentTimeMillis();
        draft.title = title;
        // predata must not be null here because its JSON text is read unconditionally;
        // toChangeForum, by contrast, accepts a null predata.
        draft.draft = predata.toJSONString();
        draft.forumType = type.ordinal();
        draft.circleId = circleId;
        draft.fid = fid;
        Ioc.get(DhDB.class).save(draft);
    }
}
