/* Stand-in for the app framework net.duohuo.core (the maker's library, not available): written from how the app calls it. */
package net.duohuo.core.util;

import android.content.Context;
import android.os.Environment;

import net.duohuo.core.ioc.Ioc;

import java.io.File;

/**
 * The app's folders on storage.
 */
public class FileUtil {

    private static File made(File dir) {
        dir.mkdirs();
        return dir;
    }

    /** The app's cache folder, on external storage when there is one. */
    public static File getCacheDir() {
        Context context = Ioc.getApplicationContext();
        File dir = context.getExternalCacheDir();
        return made(dir != null ? dir : context.getCacheDir());
    }

    /** Where saved pictures go: the shared pictures folder. */
    public static File getImageDir() {
        return made(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
    }

    /** A private folder of the app with that name. */
    public static File getDir(String name) {
        return Ioc.getApplicationContext().getDir(name, Context.MODE_PRIVATE);
    }

    /** A folder for videos, at that path under external storage. */
    public static File getDirVideo(String path) {
        return made(new File(Environment.getExternalStorageDirectory(), path));
    }

    /** Deletes the folder with everything in it. */
    public static void deleteDir(File dir) {
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteDir(f);
                } else {
                    f.delete();
                }
            }
        }
        dir.delete();
    }

    public static void deleteFile(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }
}
