/*
 * Opens the shopping circle on a shell booted from the forum data and checks its head, a nearby
 * seller and the newest content. The first test commits user 7 before opening, so the join button
 * posts circleAttention for circle 98, and opening a seller starts BusinessHomepageActivity. The
 * second test opens the page twice without logging in and counts how often a seller's name is
 * shown. text joins the shell's lines so labels can be searched and printed on failure.
 */
package net.duohuo.magappx.circle.xinyuegou;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import host.DeviceConfig;
import host.DeviceShell;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.Test;

/** The shopping circle: its head, nearby sellers and newest content; joining it. */
public class XinyuegouListTest extends DeviceConfig {

    static String text(List<String> lines) {
        return String.join("\n", lines);
    }

    @Test
    public void theCircleShowsItsHeadSellersAndContentAndAUserJoinsIt() throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File("src/test/resources/data/forum"));
        UserPreference user = Ioc.get(UserPreference.class);
        user.userId = 7;
        user.commit();
        device.command("open magapp://xygBusinessCircle");
        device.command("wait");
        String shown = text(device.command("screen"));
        assertTrue(shown, shown.contains("TextView #name \"新悦购\"") && shown.contains("TextView #is_add \"加入\""));
        assertTrue(shown, shown.contains("TextView #name \"街角花店\""));
        assertTrue(shown, shown.contains("TextView #content \"新店开张八折\""));

        // Joining turns the button's text from "加入" into "已加入" after the post has been answered.
        device.command("tap is_add");
        device.command("wait");
        assertTrue(text(device.command("screen")).contains("TextView #is_add \"已加入\""));
        String seller = text(device.command("tap 街角花店"));
        assertTrue(seller, seller.contains("started net.duohuo.magappx.circle.business.BusinessHomepageActivity"));
        String requests = text(device.command("requests"));
        // The content list asks for circle 98, the same id the join post carries in its form.
        assertTrue(requests, requests.contains("GET /mag/circle/v1/Show/contentNewv2?circle_id=98&p=1"));
        assertTrue(requests, requests.contains("GET /mag/xyg/v1/xyg/xygCircleHome"));
        // Nearby sellers come from a POST to the mall API, apart from the circle's own endpoints.
        assertTrue(requests, requests.contains("POST /application/mallApi/majia/nearByStore.php"));
        assertTrue(requests, requests.contains("POST /mag/circle/v1/show/circleAttention\n  circle_id=98"));
    }

    @Test
    public void theSellersShowOnceWhenTheCachedAndTheFreshListArrive() throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File("src/test/resources/data/forum"));
        device.command("open magapp://xygBusinessCircle");
        device.command("wait");
        // Going back and reopening makes the seller list arrive twice, once cached and once fresh.
        // The first and last index of the name must be equal, so it is shown exactly once.
        device.command("back");
        device.command("open magapp://xygBusinessCircle");
        device.command("wait");
        String shown = text(device.command("screen"));
        assertTrue(shown, shown.contains("TextView #name \"街角花店\"") && shown.indexOf("TextView #name \"街角花店\"") == shown.lastIndexOf("TextView #name \"街角花店\""));
    }
}
