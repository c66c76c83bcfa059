/*
 * Checks the forum details page for circle 5 and forum 15. details boots the forum data, commits
 * the user and opens the page. One test checks the head, the child forums and the member list a
 * guest sees. The other has user 7 join and then quit through the join bar, which must swap its
 * label each time and send the matching request.
 */
package net.duohuo.magappx.circle.forum;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import host.DeviceConfig;
import host.DeviceShell;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.Test;

/** A forum's details: its head, child forums and members, and the join bar. */
public class ThreadInfoTest extends DeviceConfig {

    /**
     * The user is committed before the page opens, so the join bar reflects that login state; 0 is
     * a guest.
     */
    static DeviceShell details(int userId) throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File("src/test/resources/data/forum"));
        UserPreference user = Ioc.get(UserPreference.class);
        user.userId = userId;
        user.commit();
        device.command("open magapp://threadInfo?circle_id=5&fid=15");
        device.command("wait");
        return device;
    }

    static String text(List<String> lines) {
        return String.join("\n", lines);
    }

    @Test
    public void theDetailsShowTheForumItsChildForumsAndItsMembers() throws Exception {
        DeviceShell device = details(0);
        String shown = text(device.command("screen"));
        assertTrue(shown, shown.contains("TextView #navi_title \"详情\"") && shown.contains("TextView #name \"摄影圈\""));
        // The count shown is the number from the forumDetail answer.
        assertTrue(shown, shown.contains("TextView #count \"128\""));
        assertTrue(shown, shown.contains("TextView #name \"人像\"") && shown.contains("TextView #name \"风光\""));

        // The member entry opens the member list, which loads forumFansList page 1.
        String members = text(device.command("tap member"));
        assertTrue(members, members.contains("started net.duohuo.magappx.circle.forum.ThreadMemberActivity"));
        device.command("wait");
        shown = text(device.command("screen"));
        assertTrue(shown, shown.contains("TextView #user_name \"小米\"") && shown.contains("TextView #user_name \"大豆\""));
        device.command("back");

        // A child forum opens its own list, whose config request carries that child's fid=52 with
        // the parent circle_id=5.
        String child = text(device.command("tap 风光"));
        assertTrue(child, child.contains("started net.duohuo.magappx.circle.forum.ForumStyleListActivity"));
        device.command("wait");
        String requests = text(device.command("requests"));
        assertTrue(requests, requests.contains("GET /mag/circle/v1/forum/forumDetail?fid=15&circle_id=5"));
        assertTrue(requests, requests.contains("GET /mag/circle/v1/forum/forumFansList?circle_id=5&fid=15&p=1"));
        assertTrue(requests, requests.contains("GET /mag/circle/v2/forum/getCircleCatConfig?circle_id=5&fid=52"));
    }

    @Test
    public void theJoinBarJoinsAndThenQuitsTheCircle() throws Exception {
        DeviceShell device = details(7);
        // Each tap waits for the answer before the label is checked, because the label changes
        // only after the request.
        device.command("tap 加入圈子");
        device.command("wait");
        assertTrue(text(device.command("screen")).contains("TextView #join_circle \"退出圈子\""));
        device.command("tap 退出圈子");
        device.command("wait");
        assertTrue(text(device.command("screen")).contains("TextView #join_circle \"加入圈子\""));
        String requests = text(device.command("requests"));
        assertTrue(requests, requests.contains("POST /mag/circle/v1/show/circleAttention\n  circle_id=5"));
        assertTrue(requests, requests.contains("POST /mag/circle/v1/show/circleCancleAttention\n  circle_id=5"));
    }
}
