/*
 * Serializes a RichContent.Pic with fastjson after filling both plain fields and runtime ones (a
 * View, a File and an upload callback), then reads the JSON back. The plain fields appear and the
 * runtime ones do not. A videoFile in incoming JSON is also ignored when parsing into a Pic.
 */
package net.duohuo.magappx.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RichContentTest {

    /** An uploaded picture is handed to the web page as JSON (PicUpload): runtime parts stay out. */
    @Test
    public void uploadedPicSerializesWithoutItsViewFilesAndCallback() {
        RichContent.Pic pic = new RichContent.Pic();
        pic.aid = "77";
        pic.url = "https://app.example/a.jpg";
        pic.view = new View(RuntimeEnvironment.getApplication());
        pic.videoFile = new File("/tmp/v.mp4");
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            public void sucess(RichContent.Pic p) {
            }

            public void failed(RichContent.Pic p) {
            }
        });

        // The round trip through a string lets the checks look up keys in a JSONObject.
        JSONObject json = JSON.parseObject(JSON.toJSONString(pic));

        assertEquals("77", json.getString("aid"));
        assertEquals("https://app.example/a.jpg", json.getString("url"));
        assertFalse(json.containsKey("view"));
        assertFalse(json.containsKey("videoFile"));
        assertFalse(json.containsKey("callback"));
        // videoFile stays null even though the parsed JSON supplies it, so reading skips the field
        // as writing does.
        assertEquals(null, JSON.parseObject("{\"videoFile\":\"/x\"}", RichContent.Pic.class).videoFile);
    }
}
