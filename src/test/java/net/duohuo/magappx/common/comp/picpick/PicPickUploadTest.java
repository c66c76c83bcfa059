/*
 * Runs a comment screen through picking album pictures and uploading them, with the server's
 * answers written as JSON files under the data folder the device boots from. Each test writes the
 * storage credentials answer and picks gallery pictures through the album grid. It then checks the
 * requests the device logged: the credentials fetch, a PUT of each picture under pic/, and the
 * server notice that yields an attachment id. The first test follows a good upload into the sent
 * comment. The second points the store at a port nothing answers and checks that the comment is
 * held back.
 */
package net.duohuo.magappx.common.comp.picpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.GridView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import host.DeviceConfig;
import host.DeviceShell;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Pictures picked from the album for a comment and uploaded to the file store. */
public class PicPickUploadTest extends DeviceConfig {

    /** A picture put into the device's gallery; its path there. */
    static String photo(DeviceShell device, String name) throws Exception {
        // The picture is made in the app's external files folder, then handed to the device's
        // gallery.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // The first answer line reads "in the gallery: " followed by the gallery path, so
        // stripping that prefix leaves the path; later asserts compare it with the uploaded
        // picture's url.
        return device.command("photo " + file).get(0).substring("in the gallery: ".length());
    }

    static void write(File data, String path, String json) throws Exception {
        File file = new File(data, path);
        // Request paths are nested folders, so the parents are created first. The file's path
        // under the data folder matches the request path asserted later, e.g.
        // core/attachment/Attachment/getOssStsInfo.json for GET
        // /core/attachment/Attachment/getOssStsInfo.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void twoPicturesPickedFromTheAlbumUploadToTheStoreAndGoWithTheComment() throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        File data = Files.createTempDirectory("upload").toFile();
        device.boot(data);
        // the store the server names for uploads is the stand-in itself (its address known once it runs)
        String store = System.getProperty("magapp.server").replace("127.0.0.1", "localhost");
        write(data, "core/attachment/Attachment/getOssStsInfo.json", "{\"success\":true,\"data\":{\"AccessKeyId\":\"id\","
                + "\"AccessKeySecret\":\"secret\",\"SecurityToken\":\"token\",\"bucket\":\"pics\",\"host\":\"" + store + "\"}}");
        // what the store's callback to the server answers for each picture stored under pic/
        write(data, "pic.json", "{\"data\":{\"width\":8,\"height\":8,\"size\":75}}");
        write(data, "core/attachment/attachment/uploadOssPicNew.json", "{\"success\":true,\"data\":{\"aid\":\"31\",\"url\":\"\"}}");
        Ioc.get(UserPreference.class).userId = 1;
        String old = photo(device, "old.png");
        String newer = photo(device, "new.png");

        device.command("open magapp://comment?postUrl=https://app.example/mag/info/v1/info/commentAdd&picsKey=pics");
        List<String> answer = device.command("tap +");
        assertTrue(answer.toString(), answer.contains("started net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity"));
        // the album's cells are pictures without text: tapped as a finger would, the older first
        GridView grid = (GridView) device.activity().findViewById(R.id.pic_pick_grid);
        assertEquals(2, grid.getCount());
        // Position 1 is picked first and position 0 second. The asserts below expect the first
        // pick, position 1, to hold old.png, so the pick order becomes the order of getPics.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // Once both are picked, the album shows a count of "2".
        assertTrue(String.join("\n", device.command("screen")).contains("TextView \"2\""));
        answer = device.command("tap 完成");
        assertTrue(answer.toString(), answer.contains("closed net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity"));
        // The wait lets both uploads finish before the layout and the request log are read.
        device.command("wait");

        PicUploadLayout pics = (PicUploadLayout) device.activity().findViewById(R.id.picuploadlayout);
        assertEquals(old, pics.getPics().get(0).url);
        assertEquals(newer, pics.getPics().get(1).url);
        String requests = String.join("\n", device.command("requests"));
        assertTrue(requests, requests.contains("GET /core/attachment/Attachment/getOssStsInfo"));
        assertTrue(requests, requests.contains("PUT /pic/"));
        assertTrue(requests, requests.contains("POST /core/attachment/attachment/uploadOssPicNew\n  key=pic/"));
        assertTrue(pics.isUploadOk());
        String screen = String.join("\n", device.command("screen"));
        assertTrue(screen, !screen.contains("上传中") && !screen.contains("上传失败"));

        device.command("tap 发送");
        device.command("wait");
        // The upload answer gives aid 31 for every picture, so the two pictures are sent as
        // "31,31" under the picsKey named in the link, with an empty content.
        assertTrue(String.join("\n", device.command("requests")).contains("POST /mag/info/v1/info/commentAdd\n  content=\n  pics=31,31"));
    }

    @Test
    public void aPictureTheStoreDoesNotTakeShowsItsFailureAndHoldsTheComment() throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        File data = Files.createTempDirectory("upload").toFile();
        device.boot(data);
        // a store that answers no one
        write(data, "core/attachment/Attachment/getOssStsInfo.json", "{\"success\":true,\"data\":{\"AccessKeyId\":\"id\","
                + "\"AccessKeySecret\":\"secret\",\"SecurityToken\":\"token\",\"bucket\":\"pics\",\"host\":\"http://localhost:1\"}}");
        Ioc.get(UserPreference.class).userId = 1;
        photo(device, "one.png");

        device.command("open magapp://comment?postUrl=https://app.example/mag/info/v1/info/commentAdd&picsKey=pics");
        device.command("tap +");
        GridView grid = (GridView) device.activity().findViewById(R.id.pic_pick_grid);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        device.command("tap 完成");
        // the store's client tries again before it gives up
        device.quietMs = 3000;
        device.command("wait");
        String screen = String.join("\n", device.command("screen"));
        assertTrue(screen, screen.contains("TextView \"上传失败\""));
        device.command("type content 看图");
        device.command("tap 发送");
        // While an upload has failed, the send is refused with this toast, and, as the next assert
        // shows, commentAdd is never requested.
        assertEquals("图片正在上传，请稍后发布", ShadowToast.getTextOfLatestToast());
        assertTrue(!String.join("\n", device.command("requests")).contains("commentAdd"));
    }
}
