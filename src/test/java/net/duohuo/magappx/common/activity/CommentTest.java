package net.duohuo.magappx.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import java.io.File;
import java.util.List;

import host.DeviceConfig;
import host.DeviceShell;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Writing a comment: the reply window (text, a face, @someone) and the comment screen. */
public class CommentTest extends DeviceConfig {

    /**
     * The quiet period is set before boot. The user is written only when loggedIn is true, so a
     * false call would leave the shell without a logged-in user.
     */
    DeviceShell boot(boolean loggedIn) throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File("src/test/resources/data/common/comment"));
        if (loggedIn) {
            UserPreference user = Ioc.get(UserPreference.class);
            user.userId = 1;
            user.name = "tester";
            user.commit();
        }
        return device;
    }

    static String text(List<String> lines) {
        return String.join("\n", lines);
    }

    @Test
    public void aReplyCarriesItsTextAFaceAndTheMentionedUser() throws Exception {
        DeviceShell device = boot(true);
        device.command("open magapp://punchCardContentView?id=5");
        device.command("wait");
        // Tapping 小明 replies to that commenter: the window's hint names him, and the post later
        // carries comment_id 11.
        List<String> answer = device.command("tap 小明");
        assertTrue(text(answer), answer.contains("started net.duohuo.magappx.common.activity.CommentPopWindow"));
        assertTrue(text(device.command("screen")), text(device.command("screen")).contains("hint \"回复小明:\""));

        device.command("type contentV 加油");
        device.command("tap faceV");
        // The face grid is the first child of faceLayout. Clicking its first cell appends the code
        // {:爱你:} right after the typed text.
        GridView faces = (GridView) ((ViewGroup) device.activity().findViewById(R.id.faceLayout)).getChildAt(0);
        faces.performItemClick(faces.getChildAt(0), 0, 0);
        EditText content = (EditText) device.activity().findViewById(R.id.contentV);
        assertEquals("加油{:爱你:}", content.getText().toString());

        answer = device.command("tap at");
        assertTrue(text(answer), answer.contains("started net.duohuo.magappx.common.activity.AtFansActivity"));
        device.command("wait");
        // Picking 小红 closes AtFansActivity and appends "@小红 " with a trailing space.
        answer = device.command("tap 小红");
        assertTrue(text(answer), answer.contains("closed net.duohuo.magappx.common.activity.AtFansActivity"));
        assertEquals("加油{:爱你:}@小红 ", content.getText().toString());

        device.command("tap send");
        device.command("wait");
        String requests = text(device.command("requests"));
        assertTrue(requests, requests.contains("GET /mag/user/v1/UserNotify/myFansList?user_id=1&p=1"));
        // The form must hold the text with the face code and mention, content 5, comment 11 and
        // the mentioned ids as users=3, with its trailing comma, in this order.
        assertTrue(requests, requests.contains("POST /mag/circle/v1/PunchCard/contentAddComment\n  content=加油{:爱你:}@小红 \n  content_id=5\n  comment_id=11\n  users=3,"));
    }

    @Test
    public void aMentionKeptInTheDraftGoesWithTheReplyAfterTheWindowIsClosedTwice() throws Exception {
        // Cancelling the window twice and reopening it must keep the draft with its mention. The
        // send still lists the mentioned id in users.
        DeviceShell device = boot(true);
        device.command("open magapp://punchCardContentView?id=5");
        device.command("wait");
        device.command("tap 小明");
        device.command("type contentV 加油");
        device.command("tap at");
        device.command("wait");
        device.command("tap 小红");
        device.command("tap cancel");
        device.command("tap 小明");
        device.command("tap cancel");
        device.command("tap 小明");
        assertEquals("加油@小红 ", ((EditText) device.activity().findViewById(R.id.contentV)).getText().toString());
        device.command("tap send");
        device.command("wait");
        String requests = text(device.command("requests"));
        assertTrue(requests, requests.contains("content=加油@小红 \n  content_id=5\n  comment_id=11\n  users=3,"));
    }

    @Test
    public void theDeleteKeyTakesBackOneCharacterOfAHandTypedBraceColonBrace() throws Exception {
        DeviceShell device = boot(true);
        device.command("open magapp://punchCardContentView?id=5");
        device.command("wait");
        device.command("tap 小明");
        device.command("type contentV {:}");
        device.command("tap faceV");
        String answer = text(device.command("tap 删除"));
        assertTrue(answer, !answer.contains("app error"));
        assertEquals("{:", ((EditText) device.activity().findViewById(R.id.contentV)).getText().toString());
    }

    @Test
    public void theCommentScreenPostsToItsUrlWithTheRoutesValuesAndRefusesAnEmptyComment() throws Exception {
        DeviceShell device = boot(true);
        // postUrl, contentKey and hint come from the route, and info_id goes into the form. An
        // empty comment is refused with a toast before any request.
        device.command("open magapp://comment?postUrl=https://app.example/mag/info/v1/info/commentAdd&contentKey=des&hint=说点什么&info_id=8");
        assertTrue(text(device.command("screen")), text(device.command("screen")).contains("hint \"说点什么\""));
        device.command("tap 发送");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

        device.command("type content 好文");
        // The answers of the send and of the wait are joined, so the close of CommentActivity is
        // caught whichever command reports it.
        String answer = text(device.command("tap 发送")) + text(device.command("wait"));
        String requests = text(device.command("requests"));
        // The typed text is posted under the route's contentKey, des, after info_id.
        assertTrue(requests, requests.contains("POST /mag/info/v1/info/commentAdd\n  info_id=8\n  des=好文"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(answer, answer.contains("closed net.duohuo.magappx.common.activity.CommentActivity"));
    }

    @Test
    public void aRefusedCommentShowsTheServersMessageAndStaysToBeSentAgain() throws Exception {
        DeviceShell device = boot(true);
        device.command("open magapp://comment?postUrl=https://app.example/mag/info/v1/info/closedComment");
        device.command("type content 好文");
        device.command("tap 发送");
        device.command("wait");
        assertEquals("该内容已关闭评论", ShadowToast.getTextOfLatestToast());
        assertTrue(device.activity() instanceof CommentActivity);
        assertEquals("好文", ((EditText) device.activity().findViewById(R.id.content)).getText().toString());
    }
}
