/*
 * Checks the quick comment window by opening it through a DeviceShell with user 7. Beforehand the
 * test sets the window's static callBack to a recorder that stores each comment handed back as
 * "content|atUserIds|mediatype". An empty post must show a toast and reach no callback. A fan
 * picked on the at page must be inserted into the text and have its id handed back with the
 * comment.
 */
package net.duohuo.magappx.circle.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import host.DeviceConfig;
import host.DeviceShell;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The quick comment window hands the comment written, with the users mentioned, to its opener. */
public class CommentPostWindowTest extends DeviceConfig {

    /**
     * callBack is static and would outlive the test, so clearing it keeps a later test's window
     * from reporting to this recorder.
     */
    @After
    public void forgetTheOpener() {
        CommentPostWindow.callBack = null;
    }

    static String text(List<String> lines) {
        return String.join("\n", lines);
    }

    @Test
    public void theCommentWrittenGoesToTheOpenerAndAnEmptyOneIsRefused() throws Exception {
        final List<String> comments = new ArrayList<String>();
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File("src/test/resources/data/forum"));
        UserPreference user = Ioc.get(UserPreference.class);
        user.userId = 7;
        user.commit();
        // The callback must be in place before the window opens, since posting hands the comment
        // to it.
        CommentPostWindow.callBack = new CommentPostWindow.CommentCallBack() {
            @Override
            public void onCommentSuccess(String content, String pics, String atUserIdsStr, int mediatype, RichContent.Pic pic) {
                comments.add(content + "|" + atUserIdsStr + "|" + mediatype);
            }
        };
        device.command("open magapp://quickcomment?hint=说点什么");
        device.command("wait");
        assertTrue(text(device.command("screen")).contains("EditText #content \"\" hint \"说点什么\""));
        device.command("tap post");
        // An empty comment gives a toast and never reaches the callback.
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        assertTrue(comments.isEmpty());

        device.command("type content 拍得真好");
        // a fan mentioned goes in at the cursor
        String fans = text(device.command("tap at"));
        assertTrue(fans, fans.contains("started net.duohuo.magappx.common.activity.AtFansActivity"));
        device.command("wait");
        // Picking a fan inserts "@小米 " after the typed text, since the cursor sits at the end.
        device.command("tap 小米");
        assertTrue(text(device.command("screen")).contains("EditText #content \"拍得真好@小米 \""));
        assertTrue(text(device.command("requests")).contains("GET /mag/user/v1/UserNotify/myFansList?user_id=7&p=1"));
        String posted = text(device.command("tap post"));
        assertTrue(posted, posted.contains("closed net.duohuo.magappx.circle.forum.CommentPostWindow"));
        // The text with the mention, then the ids "21," with a trailing comma, then mediatype 1,
        // joined as the recorder builds them.
        assertEquals("[拍得真好@小米 |21,|1]", comments.toString());
    }
}
