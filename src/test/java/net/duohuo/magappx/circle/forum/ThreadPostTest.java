/*
 * Drives the thread editor through a booted DeviceShell by sending text commands, then checks the
 * toasts, screen dumps and recorded requests those commands produce. Every test begins with
 * editor, which boots from a data directory, logs in user 7 and opens the editor for forum 15 in
 * circle 5, appending any extras to the query. The steps follow a user's order: fill the fields,
 * tap publish, then wait before reading requests, so that the sent post appears in the request
 * log.
 */
package net.duohuo.magappx.circle.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.net.URLEncoder;
import java.util.List;

import host.DeviceConfig;
import host.DeviceShell;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.DraftBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The thread editor: what a post needs, a refused post, and a draft kept on leaving. */
public class ThreadPostTest extends DeviceConfig {

    /**
     * Boots a new device over the given data directory, then sets and commits user 7 before the
     * editor opens, so the editor starts logged in. The extras string begins with & and is
     * appended unchanged to the query; for example, "&typeId=8" preselects a category.
     */
    static DeviceShell editor(String data, String extras) throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File(data));
        UserPreference user = Ioc.get(UserPreference.class);
        user.userId = 7;
        user.commit();
        device.command("open magapp://threadPost?fid=15&circleId=5&name=摄影圈" + extras);
        device.command("wait");
        return device;
    }

    /**
     * Joins a command's output lines with newlines so that multi-line request dumps can be matched
     * with contains, for example a body field on the line after its request line.
     */
    static String text(List<String> lines) {
        return String.join("\n", lines);
    }

    @Test
    public void aPostNeedsATitleTextAndTheRequiredCategoryAndARefusedOneStaysOpen() throws Exception {
        DeviceShell device = editor("src/test/resources/data/forum", "");
        // In this data the category chip 求助 must already be on screen before the first publish
        // tap.
        assertTrue(text(device.command("screen")).contains("TextView \"求助\""));
        // Each publish tap is refused for the first missing item, checked in the order title,
        // content, category; filling one item moves the toast on to the next.
        device.command("tap 发布");
        assertEquals("请添加标题后发布...", ShadowToast.getTextOfLatestToast());
        device.command("type title 出镜头");
        device.command("tap 发布");
        assertEquals("请添加内容后发布...", ShadowToast.getTextOfLatestToast());
        device.command("type content 九成新");
        device.command("tap 发布");
        assertEquals("请选择主题分类", ShadowToast.getTextOfLatestToast());
        // None of the refused taps may reach the server.
        assertFalse(text(device.command("requests")).contains("POST /mag/circle/v1/Forum/threadAdd"));

        // A second device uses data whose server refuses the post; typeId=8 preselects the
        // category, so title and content alone are enough to send it.
        DeviceShell refused = editor("src/test/resources/data/circle-refused", "&typeId=8");
        refused.command("type title 出镜头");
        refused.command("type content 九成新");
        refused.command("tap 发布");
        refused.command("wait");
        // The server's refusal text appears as a toast, yet the screen dump still starts with the
        // editor activity, so a refusal leaves the editor open; the request line shows the post
        // was sent.
        assertEquals("今天发帖太多了", ShadowToast.getTextOfLatestToast());
        String shown = text(refused.command("screen"));
        assertTrue(shown, shown.startsWith("activity net.duohuo.magappx.circle.forum.ThreadPostActivity"));
        assertTrue(text(refused.command("requests")).contains("POST /mag/circle/v1/Forum/threadAdd"));
    }

    @Test
    public void leavingWithContentKeepsADraftThatOpensTheEditorAgain() throws Exception {
        // sortId=4 is given only on this first open, and the last assertion expects sortid=4 after
        // the draft reopens the editor.
        DeviceShell device = editor("src/test/resources/data/forum", "&sortId=4");
        device.command("type title 出镜头");
        device.command("type content 九成新");
        device.command("tap 分享");
        device.command("back");
        // The output of the save-draft tap must report that the editor closed.
        String kept = text(device.command("tap 保存草稿"));
        assertTrue(kept, kept.contains("closed net.duohuo.magappx.circle.forum.ThreadPostActivity"));
        // Exactly one draft row must exist, keyed to user 7 and forum 15, and its JSON holds the
        // title plus the content of the first richContent block.
        List<DraftBean> drafts = Ioc.get(DhDB.class).queryAll(DraftBean.class);
        assertEquals(1, drafts.size());
        assertEquals("7", drafts.get(0).userid);
        assertEquals("15", drafts.get(0).fid);
        assertEquals("出镜头", JSON.parseObject(drafts.get(0).draft).getString("title"));
        assertEquals("九成新", JSON.parseObject(drafts.get(0).draft).getJSONArray("richContent").getJSONObject(0).getString("content"));

        // the draft opens the editor again with what was written, and posts in its classification and category
        device.command("open magapp://threadPost?fid=15&circleId=5&name=摄影圈&predata=" + URLEncoder.encode(drafts.get(0).draft, "UTF-8"));
        device.command("wait");
        String shown = text(device.command("screen"));
        assertTrue(shown, shown.contains("EditText #title \"出镜头\"") && shown.contains("EditText #content \"九成新\""));
        device.command("tap 发布");
        device.command("wait");
        // The reopening link carries no typeId or sortId of its own, yet the post sends type_id=8
        // followed by sortid=4 on the next line.
        assertTrue(text(device.command("requests")).contains("type_id=8\n  sortid=4"));
    }

    @Test
    public void picturesOfTheEditorArePostedWithTheThreadAndMoreArePickedFromTheAlbum() throws Exception {
        // The predata holds one richContent block with a picture whose aid is 901 and whose
        // isUpload is true; that aid is what the post sends as pics.
        String predata = "{\"title\":\"出镜头\",\"richContent\":[{\"content\":\"九成新\",\"pic\":[{\"aid\":\"901\",\"isUpload\":true}]}]}";
        DeviceShell device = editor("src/test/resources/data/forum", "&typeId=8&predata=" + URLEncoder.encode(predata, "UTF-8"));
        // Tapping + starts the album picker, and back returns without picking anything, so 901
        // remains the only picture.
        String album = text(device.command("tap +"));
        assertTrue(album, album.contains("started net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity"));
        device.command("back");
        device.command("tap 发布");
        device.command("wait");
        String requests = text(device.command("requests"));
        // The fields must appear one per line in this order: title, content, type_id, pics.
        assertTrue(requests, requests.contains("title=出镜头\n  content=九成新\n  type_id=8\n  pics=901"));
    }
}
