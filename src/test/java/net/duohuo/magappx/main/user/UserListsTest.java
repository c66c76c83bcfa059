/*
 * Covers the lists user 7 keeps: browse records filled by opening a home page, local drafts stored
 * through DhDB, server collections, friends' dynamics, and the mutual-follow list used for
 * sharing. Each test first creates its state, by visiting a page, saving a DraftBean or relying on
 * the user data folder. It then opens the list and asserts on the screen text, the request log or
 * the database.
 */
package net.duohuo.magappx.main.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import host.DeviceConfig;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.user.model.DraftBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The user's own lists: browse records, drafts, collections, friends' dynamics, mutual follows to share to. */
public class UserListsTest extends DeviceConfig {

    @Test
    public void anOpenedHomePageIsRecordedAndTheRecordsAreCleared() throws Exception {
        UserDevice device = new UserDevice("user").logIn(7, "tester");
        // Opening and leaving user 20's page is what adds the browse record listed next.
        device.run("open magapp://userHome?userId=20", "wait", "back");
        String shown = device.run("open magapp://setting", "tap browse_records", "wait", "screen");
        // A record's title is the user name, a space, then 的主页.
        assertTrue(shown, shown.contains("\"邻居 的主页\""));

        shown = device.run("tap 邻居 的主页");
        assertTrue(shown, shown.contains("started net.duohuo.magappx.main.user.UserHomeActivity"));
        // 清除 asks for confirmation, and the list empties once 确定 is tapped.
        device.run("wait", "back", "tap 清除", "tap 确定");
        shown = device.screen();
        assertTrue(shown, shown.contains("TextView #list_empty_text \"暂无浏览记录\""));
        assertFalse(shown, shown.contains("邻居 的主页"));
    }

    @Test
    public void aDraftIsListedAndDeleted() throws Exception {
        UserDevice device = new UserDevice("user").logIn(7, "tester");
        // The draft belongs to user 7. The list shows the title inside the JSON body, not the
        // draft's own title field.
        DraftBean draft = new DraftBean();
        draft.userid = "7";
        draft.timestamp = System.currentTimeMillis();
        draft.title = "本地";
        draft.forumType = 0;
        draft.draft = "{\"title\":\"没写完的帖子\",\"richContent\":[{\"content\":\"正文\",\"pic\":[]}]}";
        Ioc.get(DhDB.class).save(draft);
        String shown = device.run("open magapp://draftlist", "wait", "screen");
        assertTrue(shown, shown.contains("TextView #content \"没写完的帖子\""));

        // A long press on the draft offers deletion; confirming removes it from both the list and
        // the database.
        device.run("press infor", "tap 确定");
        shown = device.screen();
        assertTrue(shown, shown.contains("TextView #list_empty_text \"暂无草稿\""));
        assertEquals(0, Ioc.get(DhDB.class).queryList(DraftBean.class, "userid = ?", "7").size());
    }

    @Test
    public void aCollectionOpensAndIsCancelled() throws Exception {
        UserDevice device = new UserDevice("user").logIn(7, "tester");
        String shown = device.run("open magapp://userCollection", "wait", "screen");
        assertTrue(shown, shown.contains("TextView #name \"邻居的主页\""));
        shown = device.run("tap 邻居的主页");
        assertTrue(shown, shown.contains("started net.duohuo.magappx.main.user.UserHomeActivity"));

        // A long press on a collection plus a confirm cancels it by its key, k1 here.
        device.run("wait", "back", "press 邻居的主页", "tap 确定", "wait");
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
        String requests = device.requests();
        assertTrue(requests, requests.contains("GET /mag/user/v1/User/cancelCollect?key=k1"));
        // Three pieces mean two userCollectList reads: one on opening and one after the cancel.
        assertEquals(3, requests.split("GET /mag/user/v1/User/userCollectList").length);
    }

    @Test
    public void friendsDynamicsAreListed() throws Exception {
        UserDevice device = new UserDevice("user").logIn(7, "tester");
        String shown = device.run("open magapp://friendTimeline", "wait", "screen");
        assertTrue(shown, shown.contains("TextView #navi_title \"好友动态\""));
        assertTrue(shown, shown.contains("\"好友的新帖\""));
        // Friends' dynamics reuse userActivityPage with the viewer's own id and type 2.
        assertTrue(device.requests(), device.requests().contains("GET /mag/user/v1/User/userActivityPage?user_id=7&type=2&p=1"));
    }

    @Test
    public void aShareIsSentToAMutualFollow() throws Exception {
        UserDevice device = new UserDevice("user").logIn(7, "tester");
        JSONObject share = new JSONObject();
        share.put("title", "好帖分享");
        share.put("description", "来看看");
        share.put("url", "http://127.0.0.1/t/1");
        // The share info travels in the link as URL-encoded JSON holding title, description and
        // url.
        String shown = device.run("open magapp://mutualConcern?shareInfo=" + java.net.URLEncoder.encode(share.toJSONString(), "UTF-8"), "wait", "screen");
        assertTrue(shown, shown.contains("TextView #name \"邻居\""));

        shown = device.run("tap 邻居", "screen");
        // Tapping a follow opens a popup; its send button sends the share and closes the page.
        assertTrue(shown, shown.contains("window popup"));
        shown = device.run("tap send_layout", "wait");
        assertTrue(shown, shown.contains("closed net.duohuo.magappx.main.user.MutualConcernActivity"));
    }
}
