/*
 * Drives the nearby and people-index screens through a DeviceShell booted on a recorded data
 * folder, then checks the screen dump and the requests sent. Each test builds its own shell, and
 * open logs in user 5, opens a magapp URL and waits. The location comes from the baidu.location
 * system property, which tearDown clears after every test.
 */
package net.duohuo.magappx.chat.activity;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.io.File;

import host.DeviceConfig;
import host.DeviceShell;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.FragmentDisplayActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Finding people: the people index, and what is posted and who is around the user's place. */
public class PeopleTest extends DeviceConfig {

    DeviceShell device;

    @After
    public void tearDown() {
        // System properties are shared by the whole JVM, so a location set by one test would
        // otherwise reach the nearby requests of the next.
        System.clearProperty("baidu.location");
    }

    void open() throws Exception {
        open("src/test/resources/data/chat", "magapp://nearby");
    }

    void open(String data, String url) throws Exception {
        device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File(data));
        UserPreference user = Ioc.get(UserPreference.class);
        // The user is set and committed before the URL opens, so the screen is built for a
        // logged-in user 5.
        user.userId = 5;
        user.commit();
        run("open " + url);
    }

    void run(String command) {
        device.command(command);
        // Each command is followed by the shell's wait command, so screen and requests read what
        // the command led to.
        device.command("wait");
    }

    String screen() {
        // The lines are joined so that contains can match anywhere in the dump and a failed
        // assertion prints all of it.
        return String.join("\n", device.command("screen"));
    }

    String requests() {
        return String.join("\n", device.command("requests"));
    }

    @Test
    public void thePeopleAroundTheUsersPlaceAreListedAndFilteredBySex() throws Exception {
        // Latitude comes first here: "30.5,114.3" is sent as lat=30.5 and lng=114.3 in both nearby
        // requests.
        System.setProperty("baidu.location", "30.5,114.3,洪山区");
        open();
        // nothing posted nearby yet
        assertTrue(screen(), screen().contains("#list_empty_text \"暂无更多附近动态\""));
        assertTrue(requests(), requests().contains("GET /mag/user/v1/User/catNearActivityPage?lng=114.3&lat=30.5&sex=0&p=1"));

        run("tap 附近的人");
        String shown = screen();
        assertTrue(shown, shown.contains("#near_by_name_tv \"邻居小赵\"") && shown.contains("#near_by_distance_time_tv \"500米·刚刚\"") && shown.contains("#near_by_sign_tv \"住在隔壁\""));
        assertTrue(requests(), requests().contains("GET /mag/user/v1/UserNotify/userNearbyList?lng=114.3&lat=30.5&sex=0&step=20&p=1"));

        run("tap 筛选");
        run("tap 只看女生");
        // The filter changes only sex, from 0 to 2, while place, step and page stay the same.
        assertTrue(requests(), requests().contains("GET /mag/user/v1/UserNotify/userNearbyList?lng=114.3&lat=30.5&sex=2&step=20&p=1"));
    }

    @Test
    public void withoutAFixTheListsAreAskedForWithNoPlace() throws Exception {
        open();
        // With the property unset, lng and lat are sent empty rather than left out.
        assertTrue(requests(), requests().contains("GET /mag/user/v1/User/catNearActivityPage?lng=&lat=&sex=0&p=1"));
    }
    @Test
    public void aFixThatArrivesAfterTheNearbyScreenClosedIsDropped() throws Exception {
        device = new DeviceShell();
        device.boot(new File("src/test/resources/data/chat"));
        Intent it = new Intent(RuntimeEnvironment.getApplication(), FragmentDisplayActivity.class).putExtra("url", "magapp://nearby");
        // Runs the nearby screen through create, start, stop and destroy at once, then idles the
        // main looper so work posted meanwhile runs after the screen is gone. The test passes as
        // long as nothing throws.
        Robolectric.buildActivity(FragmentDisplayActivity.class, it).create().start().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePeopleIndexOfAUserWhoFollowsNobodyOffersToFindAFriend() throws Exception {
        open("src/test/resources/data/chat-member", "magapp://contactIndex");
        String shown = screen();
        assertTrue(shown, shown.contains("#navi_title \"找人\"") && shown.contains("#friend_fans_tv \"0\""));
        // The chat-member user follows nobody, so the friend list holds only the prompt row that
        // leads to the search.
        assertTrue(shown, shown.contains("#concerned_title \"我的好友(0)\"") && shown.contains("#name \"还没有好友，去添加好友\""));
        run("tap 还没有好友，去添加好友");
        assertTrue(screen(), screen().startsWith("activity net.duohuo.magappx.chat.activity.SearchPeopleActivity"));
    }
}
