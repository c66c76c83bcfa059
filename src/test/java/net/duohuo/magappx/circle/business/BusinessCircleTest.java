/*
 * Runs end-to-end tests through DeviceShell, which boots the app against the data in
 * src/test/resources/data/business. The shell takes text commands and returns lines of output.
 * "screen" dumps views as an id plus quoted text, and "requests" lists the HTTP calls made with
 * their parameters. Each test opens a business circle by its magapp link, taps through the head,
 * the lists, joining, the details and the members, and then checks both the screen and the
 * requests that were sent.
 */
package net.duohuo.magappx.circle.business;

import static org.junit.Assert.assertTrue;

import java.io.File;

import host.DeviceConfig;
import host.DeviceShell;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.Test;

/** A business circle: its head, its merchants and coupons, joining it, its details and members. */
public class BusinessCircleTest extends DeviceConfig {

    /**
     * Joins the shell's lines with newlines, so contains can match anywhere in one dump and the
     * whole dump becomes the assertion message.
     */
    static String text(java.util.List<String> lines) {
        return String.join("\n", lines);
    }

    @Test
    public void theCircleShowsItsHeadAndListsAllItsMerchantsAndCoupons() throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File("src/test/resources/data/business"));
        device.command("open magapp://businessCircle?circleId=7&fid=3");
        // Each navigation is followed by "wait" so the screen has loaded before it is read.
        device.command("wait");
        String shown = text(device.command("screen"));
        // the head: name, icons, the merchants' strip, the coupons, over the circle's threads
        assertTrue(shown, shown.contains("#merchantTitle \"美食商圈\"") && shown.contains("#name \"外卖\""));
        assertTrue(shown, shown.contains("#name \"老王面馆\"") && shown.contains("#name \"小李烧烤\""));
        assertTrue(shown, shown.contains("#youhui_title \"满50减10\"") && shown.contains("#surplus_number \"剩余5份\""));
        assertTrue(shown, shown.contains("#title \"第一帖\""));

        device.command("tap all_merchant");
        device.command("wait");
        shown = text(device.command("screen"));
        assertTrue(shown, shown.contains("AllBusinessActivity") && shown.contains("#title \"老王面馆\""));
        assertTrue(shown, shown.contains("#like \"12喜欢\"") && shown.contains("#distance \"1.2km\""));

        device.command("back");
        device.command("tap all_coupon");
        device.command("wait");
        shown = text(device.command("screen"));
        assertTrue(shown, shown.contains("AllCouponActivity") && shown.contains("#youhui_title \"满50减10\""));
        // a coupon is got on its own page
        assertTrue(text(device.command("tap coupon_layout")).contains("started net.duohuo.magappx.common.web.CommonWebActivity"));

        String requests = text(device.command("requests"));
        // The home request carries both circle_id and fid from the link. The merchant list and the
        // coupon list carry only circle_id, and all three ask for page 1.
        assertTrue(requests, requests.contains("GET /mag/user/v1/Merchant/businessCircleHome?circle_id=7&fid=3&p=1"));
        assertTrue(requests, requests.contains("GET /mag/user/v1/Merchant/businessList?circle_id=7&p=1"));
        assertTrue(requests, requests.contains("GET /mag/user/v1/Merchant/couponList?circle_id=7&p=1"));
    }

    @Test
    public void aMemberJoinsTheCircleAndItsDetailsListChildForumsAndManagedMembers() throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File("src/test/resources/data/business"));
        UserPreference user = Ioc.get(UserPreference.class);
        // A user id is committed before the circle opens, so the join tap is made as that member.
        user.userId = 5;
        user.commit();
        device.command("open magapp://businessCircle?circleId=7&fid=3");
        device.command("wait");
        device.command("tap join");
        device.command("wait");
        // After joining, the join button's text changes to "已加入".
        assertTrue(text(device.command("screen")).contains("#join \"已加入\""));

        // the title bar's third action: the circle's details, its child forums under their title
        device.command("tap navi_action_third");
        device.command("wait");
        String shown = text(device.command("screen"));
        assertTrue(shown, shown.contains("BusinessInfoActivity") && shown.contains("#count \"20\""));
        assertTrue(shown, shown.contains("#child_title \"子版块\"") && shown.contains("#name \"面食\""));

        device.command("tap member");
        device.command("wait");
        // Swiping the member row left reveals its menu with setAdmin and btnDelete. The row is
        // swiped again after the first change because the list reloads.
        device.command("swipe left swipe_menu_layout");
        device.command("tap setAdmin");
        device.command("wait");
        device.command("swipe left swipe_menu_layout");
        device.command("tap btnDelete");
        device.command("wait");
        // Splitting on fansPage gives one more piece than there are matches. A count of 3
        // therefore means one initial load, one reload after setAdmin and one after the delete.
        String requests = text(device.command("requests"));
        // POST bodies are recorded as one indented name=value line per parameter under the method
        // and path.
        assertTrue(requests, requests.contains("POST /mag/circle/v1/show/circleAttention\n  circle_id=7"));
        assertTrue(requests, requests.contains("GET /mag/circle/v1/circle/fansPage?circle_id=7&p=1"));
        assertTrue(requests, requests.contains("POST /mag/user/v1/Merchant/addManager\n  circle_id=7\n  manager_id=400"));
        assertTrue(requests, requests.contains("POST /mag/user/v1/Merchant/delCircleFans\n  circle_id=7\n  user_id=40"));
        // the members load again after each change
        assertTrue(requests, requests.split("fansPage").length - 1 == 3);
    }

    @Test
    public void theDetailsOfACircleWithoutAForumShowItAsAShowCircle() throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File("src/test/resources/data/business"));
        // Circle 8 is opened without an fid, so the home request carries only circle_id and p. Its
        // details come from circleView and use the show-circle layout marked by #show_top.
        device.command("open magapp://businessCircle?circleId=8");
        device.command("wait");
        device.command("tap navi_action_third");
        device.command("wait");
        String shown = text(device.command("screen"));
        assertTrue(shown, shown.contains("#show_top") && shown.contains("#name \"老王的圈\"") && shown.contains("#group \"美食\""));
        assertTrue(shown, shown.contains("#des \"圈子介绍\"") && shown.contains("#join_circle \"加入圈子\""));
        String requests = text(device.command("requests"));
        assertTrue(requests, requests.contains("GET /mag/user/v1/Merchant/businessCircleHome?circle_id=8&p=1"));
        assertTrue(requests, requests.contains("GET /mag/circle/v1/show/circleView?circle_id=8"));
    }
}
