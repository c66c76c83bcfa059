/*
 * Opens the user-finding screens by magapp link for a logged-in user and checks the list each
 * screen shows and the GET request each action sends. The query strings in the request log fix the
 * paging and filter parameters, and the screen dump shows that following or opening a user takes
 * effect.
 */
package net.duohuo.magappx.main.user;

import static org.junit.Assert.assertTrue;

import host.DeviceConfig;

import org.junit.Test;

/** Finding users: by a tag (filtered by sex, followed), people of interest, members online and new. */
public class FindUsersTest extends DeviceConfig {

    @Test
    public void usersOfATagAreFilteredAndFollowed() throws Exception {
        UserDevice device = new UserDevice("user").logIn(7, "tester");
        // type=1 with tag_id=5 opens the user list for that tag, with the tag's label and each
        // user's signature.
        String shown = device.run("open magapp://finduserlist?type=1&tag_id=5", "wait", "screen");
        assertTrue(shown, shown.contains("TextView #label \" “ 摄影 ” 标签\""));
        assertTrue(shown, shown.contains("TextView #sign \"爱拍照\""));

        shown = device.run("tap follow", "wait", "screen");
        // Following the listed user sends fansAdd for user 21, and the button switches to
        // followed.
        assertTrue(device.requests(), device.requests().contains("GET /mag/user/v1/UserRelation/fansAdd?user_id=21"));
        assertTrue(shown, shown.contains("TextView #follow \"已关注\""));

        // The filter dialog's girls-only choice reloads page 1 with sex=2 and an empty last_time.
        device.run("tap screen", "tap dialog_only_girl", "wait");
        assertTrue(device.requests(), device.requests().contains("GET /mag/user/v1/user/userTagDetailsPage?tag_id=5&p=1&last_time=&sex=2"));
    }

    @Test
    public void peopleOfInterestOpenTheirHomePages() throws Exception {
        UserDevice device = new UserDevice("user").logIn(7, "tester");
        String shown = device.run("open magapp://findtaglist?tag_group_id=3&type=1", "wait", "screen");
        // The query passes both link parameters through and starts at page 1.
        assertTrue(device.requests(), device.requests().contains("GET /mag/user/v1/user/interestInPeopleList?tag_group_id=3&type=1&p=1"));
        assertTrue(shown, shown.contains("TextView #follow \"已关注\""));
        // Tapping a person's line opens that user's home page.
        shown = device.run("tap 也喜欢旅行");
        assertTrue(shown, shown.contains("started net.duohuo.magappx.main.user.UserHomeActivity"));
    }

    @Test
    public void membersAreListedOnlineAndNewest() throws Exception {
        UserDevice device = new UserDevice("user").logIn(7, "tester");
        String shown = device.run("open magapp://activeUserList", "wait", "screen");
        assertTrue(shown, shown.contains("\"新来的人\""));
        // Both list types must be requested, type 2 and type 1, each from page 1; their order is
        // not checked.
        device.run("tap nearby_people", "wait");
        String requests = device.requests();
        assertTrue(requests, requests.contains("GET /mag/user/v1/User/newRegisterAndLastActive?type=2&p=1"));
        assertTrue(requests, requests.contains("GET /mag/user/v1/User/newRegisterAndLastActive?type=1&p=1"));
    }
}
