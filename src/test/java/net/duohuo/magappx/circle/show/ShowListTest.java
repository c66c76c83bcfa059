/*
 * Boots the show data set and opens the show lists in three ways: a circle's list, the grid card
 * list and the show tab of the index page. Each test reads screen dumps for the fields shown and
 * the recorded requests for the parameters sent, and taps pictures or text to check which activity
 * starts. The index test sets the baidu.location property for the nearby tab and clears it in
 * finally, so later tests run with no location.
 */
package net.duohuo.magappx.circle.show;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import host.DeviceConfig;
import host.DeviceShell;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.Test;

/** The lists of show posts: a circle's tabs, the card style, and the show tab of the index with the friends' posts. */
public class ShowListTest extends DeviceConfig {

    /**
     * No user is set here; the card test logs in by itself before opening its list.
     */
    static DeviceShell boot() throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 500;
        device.boot(new File("src/test/resources/data/show"));
        return device;
    }

    static String text(List<String> lines) {
        return String.join("\n", lines);
    }

    @Test
    public void aCircleListsThePostsOfItsFirstTab() throws Exception {
        DeviceShell device = boot();
        device.command("open magapp://showList?circleId=1");
        device.command("wait");
        String shown = text(device.command("screen"));
        assertTrue(shown, shown.contains("TextView #navi_title \"旅行圈\""));
        assertTrue(shown, shown.contains("TextView \"最新\"") && shown.contains("TextView \"视频\""));
        assertTrue(shown, shown.contains("TextView #content \"海边的日落\"") && shown.contains("TextView #user_name \"小海\""));
        String requests = text(device.command("requests"));
        // the tab's params go with the circle to its list
        assertTrue(requests, requests.contains("GET /mag/circle/v1/show/getCircleCatConfig?circle_id=1"));
        assertTrue(requests, requests.contains("GET /mag/circle/v1/show/contentNewv3?type=new&circle_id=1&p=1"));

        // a post's picture opens in the picture pager
        assertTrue(device.command("tap pic_layout_single_pic").contains("started net.duohuo.magappx.common.activity.PhotoPagerActivity"));
        // Back closes the picture pager, so the next tap reaches the list again.
        device.command("back");
        assertTrue(device.command("tap 海边的日落").contains("started net.duohuo.magappx.circle.show.ShowDetailActivity"));
    }

    @Test
    public void theCardStyleShowsThePostsTwoARowAndApplaudsOne() throws Exception {
        DeviceShell device = boot();
        // User 5 is committed before the grid opens, so the applaud tap below is sent as that
        // user.
        UserPreference preference = Ioc.get(UserPreference.class);
        preference.userId = 5;
        preference.commit();
        device.command("open magapp://showMultiplelist?style_type=grid");
        device.command("wait");
        String shown = text(device.command("screen"));
        // Each row pairs two posts: the left one uses des and the right one des2, and
        // applauds_count_two shows the right post's label, 赞 before any applaud.
        assertTrue(shown, shown.contains("TextView #des \"海边的日落\"") && shown.contains("TextView #pic_number \"2图\""));
        assertTrue(shown, shown.contains("TextView #des2 \"山里的清晨\"") && shown.contains("TextView #applauds_count_two \"赞\""));
        // the third post starts the next row, its place beside it left empty
        assertTrue(shown, shown.contains("TextView #des \"街角咖啡\"") && shown.indexOf("#des2", shown.indexOf("街角咖啡")) < 0);

        // Applauding the right card sends content_id=8, the second post, and its label turns from
        // 赞 to 1.
        device.command("tap applaudbox_two");
        device.command("wait");
        assertTrue(text(device.command("requests")).contains("POST /mag/circle/v1/show/contentAddApplaud\n  content_id=8"));
        assertTrue(text(device.command("screen")).contains("TextView #applauds_count_two \"1\""));
        assertTrue(device.command("tap 山里的清晨").contains("started net.duohuo.magappx.circle.show.ShowDetailActivity"));
        device.command("wait");
        // Opening the detail counts a view for the same post 8.
        assertTrue(text(device.command("requests")).contains("POST /mag/circle/v1/Show/showViewv2\n  content_id=8"));
    }

    @Test
    public void theShowTabOfTheIndexPagesTheCircleTheFriendsAndTheNearbyPosts() throws Exception {
        // The property is given as lat, lng, place: the nearby request below sends lng=120.38 and
        // lat=36.07, and the nearby post shows the district part of the place.
        System.setProperty("baidu.location", "36.07,120.38,青岛市市南区");
        try {
            DeviceShell device = boot();
            device.command("open magapp://mainIndex");
            device.command("wait");
            device.command("tap 秀");
            device.command("wait");
            String shown = text(device.command("screen"));
            // The show tab has three sub-tabs, and each one is tapped and waited on before its
            // screen is read.
            assertTrue(shown, shown.contains("TextView \"动态\"") && shown.contains("TextView \"好友\"") && shown.contains("TextView \"附近\""));
            assertTrue(shown, shown.contains("TextView #content \"海边的日落\""));
            // a long post shows its title
            assertTrue(shown, shown.contains("TextView #longcontent \"青岛三日游攻略\""));

            device.command("tap 好友");
            device.command("wait");
            assertTrue(text(device.command("screen")).contains("TextView #content \"和朋友去爬山\""));

            device.command("tap 附近");
            device.command("wait");
            shown = text(device.command("screen"));
            assertTrue(shown, shown.contains("TextView #content \"楼下新开的面馆\"") && shown.contains("TextView #location_name \"市南区\""));
            String requests = text(device.command("requests"));
            assertTrue(requests, requests.contains("GET /mag/circle/v2/show/circleInfoV2"));
            assertTrue(requests, requests.contains("GET /mag/circle/v2/show/contentNew?circle_id=1&p=1"));
            assertTrue(requests, requests.contains("GET /mag/circle/v2/show/contentFriend?p=1"));
            // The nearby page sends the circle together with the coordinates taken from the
            // property set above.
            assertTrue(requests, requests.contains("GET /mag/user/v1/User/userNearActivityPage?circle_id=1&lng=120.38&lat=36.07&p=1"));
        } finally {
            System.clearProperty("baidu.location");
        }
    }
}
