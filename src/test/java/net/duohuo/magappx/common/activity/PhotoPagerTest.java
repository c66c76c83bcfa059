/*
 * Opens a punch-card content from the photos data and taps the first picture of its item directly
 * on the view, because the cells have no id or text for the shell. With user id 1 set, the pager
 * counts "1/2", reads "2/2" after a swipe, and saving fetches the shown picture and inserts it
 * into the media store's images. Without a user, a popup comes up over the pager, and tapping open
 * starts LoginActivity and closes the pager.
 */
package net.duohuo.magappx.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.MediaStore;
import android.view.ViewGroup;

import java.io.File;
import java.util.List;

import host.DeviceConfig;
import host.DeviceShell;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/** The pictures of a comment in the photo pager: swiping through them and saving one to the gallery. */
public class PhotoPagerTest extends DeviceConfig {

    @Test
    public void aUserSwipesToTheSecondPictureAndSavesItToTheGallery() throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File("src/test/resources/data/common/photos"));
        // The id is set on the shared preference without a commit, which is enough for the pager
        // checks here.
        Ioc.get(UserPreference.class).userId = 1;
        device.command("open magapp://punchCardContentView?id=5");
        device.command("wait");
        // the pictures' cells carry neither id nor text: the first one is tapped as a finger would
        ViewGroup box = (ViewGroup) device.activity().findViewById(R.id.item_view).findViewById(R.id.pic_box);
        ((ViewGroup) box.getChildAt(0)).getChildAt(0).performClick();
        // The click bypasses the shell, so the start of PhotoPagerActivity is read from the answer
        // of the following wait.
        List<String> answer = device.command("wait");
        assertTrue(answer.toString(), answer.contains("started net.duohuo.magappx.common.activity.PhotoPagerActivity"));
        assertTrue(String.join("\n", device.command("screen")).contains("TextView #count \"1/2\""));

        device.command("swipe left pager_view");
        assertTrue(String.join("\n", device.command("screen")).contains("TextView #count \"2/2\""));

        device.command("tap save");
        device.command("wait");
        // The save fetches the picture on show after the swipe, then reports "保存成功".
        assertTrue(String.join("\n", device.command("requests")).contains("GET /pics/b.png"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The latest insert recorded by the shadow content resolver must target the external
        // images URI.
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(device.activity().getContentResolver()).getInsertStatements();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(inserts.size() - 1).getUri());
    }

    @Test
    public void aGuestIsAskedToLogInOverBlurredPictures() throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File("src/test/resources/data/common/photos"));
        device.command("open magapp://punchCardContentView?id=5");
        device.command("wait");
        ViewGroup box = (ViewGroup) device.activity().findViewById(R.id.item_view).findViewById(R.id.pic_box);
        ((ViewGroup) box.getChildAt(0)).getChildAt(0).performClick();
        // the hint comes half a second after the pager
        device.quietMs = 800;
        device.command("wait");
        // the site shows big pictures to members only: the hint comes up over the pager
        String screen = String.join("\n", device.command("screen"));
        // The screen dump must still start with the pager as the current activity, with the popup
        // listed over it.
        assertTrue(screen, screen.startsWith("activity net.duohuo.magappx.common.activity.PhotoPagerActivity") && screen.contains("window popup"));
        String answer = String.join("\n", device.command("tap open"));
        assertTrue(answer, answer.contains("started net.duohuo.magappx.main.login.LoginActivity"));
        assertTrue(answer, answer.contains("closed net.duohuo.magappx.common.activity.PhotoPagerActivity"));
    }
}
