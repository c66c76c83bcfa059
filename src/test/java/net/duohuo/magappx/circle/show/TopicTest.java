/*
 * Drives the app's topic screens end to end through a DeviceShell booted from the show data
 * directory. Each test checks three things: the text dump of each screen, the activity a tap
 * starts, and the requests recorded on the way. Every test boots its own shell through boot, which
 * commits user id 5 into UserPreference, so each screen opens as that user. Screens are read by
 * joining the shell's "screen" lines with text and searching the result for quoted labels and view
 * ids. waitFor polls for content that arrives later than a single wait.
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

/** Topics (all of a circle's, a topic's posts, recommended, searched, its most active users), the hot list and a circle's members. */
public class TopicTest extends DeviceConfig {

    /**
     * Sets the quiet period before booting and commits the user only after boot, so the preference
     * is written once the shell is up.
     */
    static DeviceShell boot() throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 500;
        device.boot(new File("src/test/resources/data/show"));
        UserPreference preference = Ioc.get(UserPreference.class);
        preference.userId = 5;
        preference.commit();
        return device;
    }

    /**
     * Joins the shell's answer lines with newlines, so one contains call can match a label and a
     * failing assertion prints the whole dump.
     */
    static String text(List<String> lines) {
        return String.join("\n", lines);
    }

    /**
     * Polls at most ten rounds, each one a wait followed by a fresh screen read, and stops as soon
     * as the dump contains shows. The last dump is returned even when the text never appears, so
     * callers still assert on it and print it on failure.
     */
    static String waitFor(DeviceShell device, String shows) {
        String shown = "";
        for (int i = 0; i < 10 && !shown.contains(shows); i++) {
            device.command("wait");
            shown = text(device.command("screen"));
        }
        return shown;
    }

    @Test
    public void aCirclesTopicOpensWithItsPostsAndIsFollowedAndSharedAsACard() throws Exception {
        DeviceShell device = boot();
        // The all-topics list of circle 1 must show its title, the count of two topics and both
        // topic names before anything is tapped.
        device.command("open magapp://topiclist?circleId=1&isAllTopic=true");
        device.command("wait");
        String shown = text(device.command("screen"));
        assertTrue(shown, shown.contains("TextView #navi_title \"全部话题\"") && shown.contains("共2个话题"));
        assertTrue(shown, shown.contains("\"#旅行#\"") && shown.contains("\"#美食#\""));

        // Tapping a topic name starts its content list. The first post fills in later, so waitFor
        // is used instead of a single wait.
        assertTrue(device.command("tap #旅行#").contains("started net.duohuo.magappx.circle.show.ShowTopicContentListActivity"));
        shown = waitFor(device, "#旅行# 第一次去大理");
        assertTrue(shown, shown.contains("TextView #navi_title \"旅行圈话题\""));
        // This first navigation action is the step that the attentionForTopic request for topic
        // 21, checked at the end, comes from.
        device.command("tap navi_action");
        device.command("wait");

        // The second navigation action opens a menu whose "分享卡片" entry starts ShareCardActivity,
        // and the card then carries the topic name as its title.
        device.command("tap navi_action_second");
        waitFor(device, "分享卡片");
        assertTrue(device.command("tap 分享卡片").contains("started net.duohuo.magappx.circle.show.ShareCardActivity"));
        device.command("wait");
        shown = text(device.command("screen"));
        assertTrue(shown, shown.contains("TextView #share_card_title \"#旅行#\"") && shown.contains("长按识别二维码，参与话题"));
        // Sharing the card raises a popup window, which may take more than one quiet period to
        // appear.
        device.command("tap 分享");
        assertTrue(waitFor(device, "window popup").contains("window popup"));

        // The four requests tie the steps to their endpoints: the topic page of circle 1 at page
        // 1, topic 21's info and newest content, and the follow call for topic 21.
        String requests = text(device.command("requests"));
        assertTrue(requests, requests.contains("GET /mag/circle/v1/show/topicPage?circle_id=1&p=1"));
        assertTrue(requests, requests.contains("GET /mag/circle/v1/Show/topicInfov2?topic_id=21"));
        assertTrue(requests, requests.contains("GET /mag/circle/v1/show/contentTopicNewv2?topic_id=21"));
        assertTrue(requests, requests.contains("GET /mag/circle/v1/show/attentionForTopic?topic_id=21"));
    }

    @Test
    public void myTopicsListThoseFollowedAndThoseCreated() throws Exception {
        DeviceShell device = boot();
        // The list must hold 旅行 before 海边. The indexOf > 0 check also requires that 旅行 is not at
        // the very start of the dump.
        device.command("open magapp://topiclistnew?type=1");
        device.command("wait");
        String shown = text(device.command("screen"));
        assertTrue(shown, shown.contains("TextView #navi_title \"我的话题\""));
        assertTrue(shown, shown.indexOf("\"#旅行#\"") > 0 && shown.indexOf("\"#海边#\"") > shown.indexOf("\"#旅行#\""));
        assertTrue(device.command("tap #海边#").contains("started net.duohuo.magappx.circle.show.ShowTopicContentListActivity"));
    }

    @Test
    public void theHotListChangesItsPeriod() throws Exception {
        DeviceShell device = boot();
        // The hot list first loads one period and reloads after the 本周 tab is tapped. Both
        // requests, type 3 and type 2, ask for page 1 of circle 1 and must both be recorded.
        device.command("open magapp://groupContentRank?circleId=1");
        device.command("wait");
        String shown = text(device.command("screen"));
        assertTrue(shown, shown.contains("TextView #navi_title \"热门推荐\"") && shown.contains("TextView #content \"本周最热的日出\""));
        device.command("tap 本周");
        device.command("wait");
        String requests = text(device.command("requests"));
        assertTrue(requests, requests.contains("GET /mag/circle/v1/show/contentHotv2?circle_id=1&type=3&p=1"));
        assertTrue(requests, requests.contains("GET /mag/circle/v1/show/contentHotv2?circle_id=1&type=2&p=1"));
    }

    @Test
    public void topicsAreRecommendedAndSearched() throws Exception {
        DeviceShell device = boot();
        // Opens the recommended list and then the search screen in the same shell. The requests
        // checked at the end therefore hold both lists.
        device.command("open magapp://topicrecommendlist?circleId=1");
        device.command("wait");
        assertTrue(text(device.command("screen")).contains("\"#美食#\""));
        assertTrue(device.command("tap #美食#").contains("started net.duohuo.magappx.circle.show.ShowTopicContentListActivity"));

        device.command("open magapp://topicsearch");
        device.command("wait");
        device.command("type content 旅行");
        device.command("tap 搜索");
        device.command("wait");
        assertTrue(text(device.command("screen")).contains("\"#旅行#\""));
        String requests = text(device.command("requests"));
        assertTrue(requests, requests.contains("GET /mag/circle/v1/show/topicRecommendPage?circle_id=1&p=1"));
        // The typed keyword goes into allTopicSearch after page 1 and an empty last_time.
        assertTrue(requests, requests.contains("GET /mag/circle/v1/show/allTopicSearch?p=1&last_time=&keyword=旅行"));
    }

    @Test
    public void aTopicsActiveUsersAndACirclesMembersOpenTheirPages() throws Exception {
        DeviceShell device = boot();
        // Topic 21's active users each show a name and a post count, and tapping a name opens that
        // user's home page. Circle 1's member list is checked the same way afterwards.
        device.command("open magapp://animateList?topicId=21");
        device.command("wait");
        String shown = text(device.command("screen"));
        assertTrue(shown, shown.contains("TextView #user_name \"小林\"") && shown.contains("TextView #count \"3条动态\""));
        assertTrue(device.command("tap 小林").contains("started net.duohuo.magappx.main.user.UserHomeActivity"));

        device.command("open magapp://showMember?circle_id=1");
        device.command("wait");
        shown = text(device.command("screen"));
        assertTrue(shown, shown.contains("TextView #user_name \"小海\"") && shown.contains("TextView #user_name \"阿明\""));
        assertTrue(device.command("tap 阿明").contains("started net.duohuo.magappx.main.user.UserHomeActivity"));
        String requests = text(device.command("requests"));
        assertTrue(requests, requests.contains("GET /mag/circle/v1/Show/pageTopicUserList?topic_id=21&p=1"));
        assertTrue(requests, requests.contains("GET /mag/circle/v1/show/circleUser?circle_id=1&p=1"));
    }
}
