/* Stand-in for the app framework net.duohuo.core (the maker's library, not available): written from how the app calls it. */
package net.duohuo.core.net.cache;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.TreeMap;

/**
 * Texts kept across starts under a key and its params (Net keeps responses under their url and
 * request params), as files in the app's cache folder.
 */
public class CacheManager {

    private File fileOf(String key, Map<String, Object> params) {
        StringBuilder sb = new StringBuilder(key);
        if (params != null) {
            for (Map.Entry<String, Object> e : new TreeMap<String, Object>(params).entrySet()) {
                sb.append('\n').append(e.getKey()).append('=').append(e.getValue());
            }
        }
        File dir = new File(Ioc.getApplicationContext().getCacheDir(), "net_cache");
        dir.mkdirs();
        return new File(dir, StrUtil.md5(sb.toString()));
    }

    /** The text kept under the key and params, or null. */
    public synchronized String get(String key, Map<String, Object> params) {
        File file = fileOf(key, params);
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] bytes = new byte[(int) file.length()];
            int n = 0;
            while (n < bytes.length) {
                int r = in.read(bytes, n, bytes.length - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
            return new String(bytes, 0, n, "UTF-8");
        } catch (Exception e) {
            return null;
        } finally {
            close(in);
        }
    }

    /** Keeps the text under the key and params, in place of what was there. */
    public synchronized void create(String key, Map<String, Object> params, String value) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(fileOf(key, params));
            out.write(value == null ? new byte[0] : value.getBytes("UTF-8"));
        } catch (Exception e) {
            // the cache is only a help: a failed write leaves the old text
        } finally {
            close(out);
        }
    }

    private static void close(java.io.Closeable c) {
        try {
            if (c != null) {
                c.close();
            }
        } catch (Exception e) {
        }
    }
}
