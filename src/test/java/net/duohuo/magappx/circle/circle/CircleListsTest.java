/*
 * Opens each circle list screen by its magapp link through DeviceShell on the circle data. It
 * checks the titles and row names in the screen dump, and the requests each screen sent with p=1.
 * Several tests then tap a row by its text and check which activity was started or closed. The
 * search test fires the keyboard's search action itself, through onEditorAction on the field.
 */
package net.duohuo.magappx.circle.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.io.File;
import java.util.List;

import host.DeviceConfig;
import host.DeviceShell;

import net.duohuo.magapp.R;

import org.junit.Test;

/** The circle list screens: by sort, search, recommended, by classification, a user's circles, the circle tree and who praised. */
public class CircleListsTest extends DeviceConfig {

    /**
     * Returns a new DeviceShell booted on src/test/resources/data/circle. Each test calls it for
     * its own device.
     */
    static DeviceShell device() throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File("src/test/resources/data/circle"));
        return device;
    }

    static String text(List<String> lines) {
        return String.join("\n", lines);
    }

    /** What the screen shows once url has opened and loaded. */
    static String open(DeviceShell device, String url) {
        device.command("open " + url);
        device.command("wait");
        return text(device.command("screen"));
    }

    @Test
    public void theSortScreenListsTheHotCirclesOrThoseOfAGroup() throws Exception {
        DeviceShell device = device();
        // type=hot lists the hot circles through circleHotList, while cateId=3 lists one group's
        // circles through circleList with group_id=3. In both cases the title parameter becomes
        // the navigation title.
        String hot = open(device, "magapp://grouplist?type=hot&title=热门圈子");
        assertTrue(hot, hot.contains("TextView #navi_title \"热门圈子\"") && hot.contains("TextView #name \"美食圈\""));
        device.command("back");
        String group = open(device, "magapp://grouplist?cateId=3&title=户外");
        assertTrue(group, group.contains("TextView #navi_title \"户外\"") && group.contains("TextView #name \"钓鱼圈\""));
        String requests = text(device.command("requests"));
        assertTrue(requests, requests.contains("GET /mag/circle/v1/circle/circleHotList?p=1"));
        assertTrue(requests, requests.contains("GET /mag/circle/v1/circle/circleList?group_id=3&p=1"));
    }

    @Test
    public void theSearchKeyListsTheCirclesOfTheWordTypedAndAnEmptyWordSearchesNothing() throws Exception {
        DeviceShell device = device();
        open(device, "magapp://circleSearch");
        // Pressing search with nothing typed must send no seekCircle request at all.
        pressSearch();
        device.command("wait");
        assertFalse(text(device.command("requests")).contains("seekCircle"));

        device.command("type content 钓鱼");
        pressSearch();
        device.command("wait");
        assertTrue(text(device.command("screen")).contains("TextView #name \"钓鱼圈\""));
        // The typed keyword appears as is in the recorded request line, followed by p=1.
        assertTrue(text(device.command("requests")).contains("GET /mag/circle/v1/Circle/seekCircle?keyword=钓鱼&p=1"));
    }

    /** The search key of the keyboard, on the search field. */
    static void pressSearch() {
        // Walks the root of every window held by WindowManagerGlobal and fires the search action
        // on any EditText with id content, whichever window holds it.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            View field = root.findViewById(R.id.content);
            if (field instanceof EditText) {
                ((EditText) field).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            }
        }
    }

    @Test
    public void theRecommendedTheClassifiedAndAUsersCirclesAreListedWithTheirJoinButtons() throws Exception {
        DeviceShell device = device();
        String recommend = open(device, "magapp://recommend");
        assertTrue(recommend, recommend.contains("TextView #navi_title \"推荐圈子\"") && recommend.contains("TextView #name \"跑步圈\"")
                && recommend.contains("ImageView #add"));
        String classified = open(device, "magapp://groupCateIndex");
        assertTrue(classified, classified.contains("TextView #navi_title \"发现圈子\"") && classified.contains("TextView #name \"读书圈\""));
        String joined = open(device, "magapp://showAllCircle?user_id=7&mark=1");
        assertTrue(joined, joined.contains("TextView #navi_title \"全部圈子\"") && joined.contains("TextView #name \"美食圈\""));
        String requests = text(device.command("requests"));
        assertTrue(requests, requests.contains("GET /mag/circle/v1/circle/circleRecommend?p=1"));
        assertTrue(requests, requests.contains("GET /mag/circle/v1/circle/circleClassifyList?p=1"));
        // The user_id and mark from the link are passed on to userCircle unchanged, followed by
        // p=1.
        assertTrue(requests, requests.contains("GET /mag/user/v1/user/userCircle?user_id=7&mark=1&p=1"));
    }

    @Test
    public void theCircleTreeHandsTheChosenCircleBackOrOpensTheThreadEditorForIt() throws Exception {
        DeviceShell device = device();
        String tree = open(device, "magapp://groupTree?choose=1");
        assertTrue(tree, tree.contains("TextView #navi_title \"全部\"") && tree.contains("TextView #info \"拍下身边的美\""));
        // With choose=1, tapping a circle closes the hosting FragmentDisplayActivity and hands the
        // choice back. With type=1 the same kind of tap starts ThreadPostActivity instead.
        String chosen = text(device.command("tap 美食圈"));
        assertTrue(chosen, chosen.contains("closed net.duohuo.magappx.main.FragmentDisplayActivity"));

        open(device, "magapp://groupTree?type=1");
        String post = text(device.command("tap 摄影圈"));
        assertTrue(post, post.contains("started net.duohuo.magappx.circle.forum.ThreadPostActivity"));
        device.command("wait");
        assertTrue(text(device.command("screen")).contains("TextView #navi_title \"摄影圈\""));
        // The thread editor asks for the column info of the chosen circle, with fid 15 and
        // circle_id 5.
        assertTrue(text(device.command("requests")).contains("GET /mag/circle/v1/Forum/threadAddColumnInfo?fid=15&circle_id=5"));
    }

    @Test
    public void thePraiseListShowsWhoPraisedAndOpensTheirHomePage() throws Exception {
        DeviceShell device = device();
        // The url parameter is percent-encoded. The list request goes to its path with circle_id
        // appended and p=1.
        String shown = open(device, "magapp://praiseMember?url=http%3A%2F%2Fh%2Fmag%2Fcircle%2Fv1%2Fshow%2FpraiseList&circle_id=5&des=赞过的人");
        assertTrue(shown, shown.contains("TextView #navi_title \"赞过的人\""));
        assertTrue(shown, shown.contains("TextView #user_name \"小米\"") && shown.contains("TextView #user_name \"大豆\""));
        String home = text(device.command("tap 大豆"));
        assertTrue(home, home.contains("started net.duohuo.magappx.main.user.UserHomeActivity"));
        String requests = text(device.command("requests"));
        assertTrue(requests, requests.contains("GET /mag/circle/v1/show/praiseList?circle_id=5&p=1"));
        // Tapping a member opens UserHomeActivity, and its requests carry that member's id, 22.
        assertTrue(requests, requests.contains("user_id=22"));
    }

    @Test
    public void aPostBeingWrittenMovesToTheCircleChosenFromAllCircles() throws Exception {
        DeviceShell device = device();
        open(device, "magapp://showPost?circle_id=5&circleTitle=摄影圈");
        device.command("type content 今天的晚霞");
        String all = text(device.command("tap titlelayout"));
        assertTrue(all, all.contains("started net.duohuo.magappx.circle.circle.AllCircleActivity"));
        device.command("wait");
        assertTrue(text(device.command("screen")).contains("TextView #navi_title \"选择圈子\""));
        // Choosing a circle closes the picker, starts a new ShowPostActivity and closes the old
        // one. The typed text carries over into the new editor, whose title is the chosen circle.
        String moved = text(device.command("tap 美食圈"));
        assertTrue(moved, moved.contains("closed net.duohuo.magappx.circle.circle.AllCircleActivity")
                && moved.contains("started net.duohuo.magappx.circle.show.ShowPostActivity")
                && moved.contains("closed net.duohuo.magappx.circle.show.ShowPostActivity"));
        device.command("wait");
        String shown = text(device.command("screen"));
        assertTrue(shown, shown.contains("TextView #navi_title \"美食圈\"") && shown.contains("EditText #content \"今天的晚霞\""));
        assertTrue(text(device.command("requests")).contains("GET /mag/circle/v1/circle/allCircleList?p=1"));
    }
}
