package net.duohuo.magappx.common.comp.picpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import host.DeviceShell;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** Pictures picked from the album for a comment and uploaded to the file store. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PicPickUploadTest {

    /** The device's gallery: the pictures it was given, newest first. */
    public static class Gallery extends ContentProvider {
        static String[] paths = new String[0];

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                for (String path : paths) {
                    cursor.addRow(new Object[]{path});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    static String picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getAbsolutePath();
    }

    static void write(File data, String path, String json) throws Exception {
        File file = new File(data, path);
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
        Gallery.paths = new String[]{picture("new.png"), picture("old.png")};
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);

        device.command("open magapp://comment?postUrl=https://app.example/mag/info/v1/info/commentAdd&picsKey=pics");
        List<String> answer = device.command("tap +");
        assertTrue(answer.toString(), answer.contains("started net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity"));
        // the album's cells are pictures without text: tapped as a finger would, the older first
        GridView grid = (GridView) device.activity().findViewById(R.id.pic_pick_grid);
        assertEquals(2, grid.getCount());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertTrue(String.join("\n", device.command("screen")).contains("TextView \"2\""));
        answer = device.command("tap 完成");
        assertTrue(answer.toString(), answer.contains("closed net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity"));
        device.command("wait");

        PicUploadLayout pics = (PicUploadLayout) device.activity().findViewById(R.id.picuploadlayout);
        assertEquals(Gallery.paths[1], pics.getPics().get(0).url);
        assertEquals(Gallery.paths[0], pics.getPics().get(1).url);
        String requests = String.join("\n", device.command("requests"));
        assertTrue(requests, requests.contains("GET /core/attachment/Attachment/getOssStsInfo"));
        assertTrue(requests, requests.contains("PUT /pic/"));
        assertTrue(requests, requests.contains("POST /core/attachment/attachment/uploadOssPicNew\n  key=pic/"));
        assertTrue(pics.isUploadOk());
        String screen = String.join("\n", device.command("screen"));
        assertTrue(screen, !screen.contains("上传中") && !screen.contains("上传失败"));

        device.command("tap 发送");
        device.command("wait");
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
        Gallery.paths = new String[]{picture("one.png")};
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);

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
        assertEquals("图片正在上传，请稍后发布", ShadowToast.getTextOfLatestToast());
        assertTrue(!String.join("\n", device.command("requests")).contains("commentAdd"));
    }
}
