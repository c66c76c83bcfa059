/*
 * Copies the asset stream into memory in 4096-byte chunks, decodes it as UTF-8 and hands the
 * string to fastjson. Any exception from opening, reading or parsing becomes null, and the stream
 * is closed in every case.
 */
package net.duohuo.magappx.common.util;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import net.duohuo.core.ioc.Ioc;

/**
 * Reads a JSON file from the app's assets into a bean; null when the file is missing or unreadable.
 */
public class ReadAssetUtil {

    public static <T> T read(String fileName, Class<T> c) {
        InputStream in = null;
        try {
            in = Ioc.getApplicationContext().getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return JSON.parseObject(out.toString("UTF-8"), c);
        } catch (Exception e) {
            return null;
        } finally {
            try {
                // A failure while closing is ignored, so it never replaces the result.
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
            }
        }
    }
}
