/*
 * Drives the image zoom screen through a device link and checks its crop on disk. A wide picture
 * is written to the cache folder, and the screen is opened with the source, a target path and a
 * compression level. Confirming closes the screen and leaves a square picture at the target. A
 * source that does not exist closes the screen at once with a toast.
 */
package net.duohuo.magappx.common.comp.picpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import host.DeviceConfig;
import host.DeviceShell;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Cropping a picture to its middle square (a head picture). */
public class ImageZoomTest extends DeviceConfig {

    @Test
    public void aWidePictureIsCutToItsMiddleSquareAndAMissingOneIsRefused() throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File("stubs/data"));
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File wide = new File(dir, "wide.png");
        FileOutputStream out = new FileOutputStream(wide);
        // 160 by 80 pixels, so the middle square the crop keeps is 80 by 80, the shorter side.
        Bitmap.createBitmap(160, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        File head = new File(dir, "head.jpg");

        device.command("open magapp://image_zoom?file=" + wide + "&topath=" + head + "&compress=90");
        List<String> answer = device.command("tap 完成");
        assertTrue(answer.toString(), answer.contains("closed net.duohuo.magappx.common.comp.picpick.ImageZoomActivity"));
        Bitmap square = BitmapFactory.decodeFile(head.getPath());
        assertEquals(square.getWidth(), square.getHeight());
        assertEquals(80, square.getHeight());

        // The same target is reused, since only the missing source matters here, and no
        // compression level is passed.
        answer = device.command("open magapp://image_zoom?file=" + new File(dir, "none.png") + "&topath=" + head);
        assertTrue(answer.toString(), answer.contains("closed net.duohuo.magappx.common.comp.picpick.ImageZoomActivity"));
        assertEquals("图片不存在", ShadowToast.getTextOfLatestToast());
    }
}
