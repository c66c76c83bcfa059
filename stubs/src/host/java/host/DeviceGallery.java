/* Stand-in for the device's media store (the host's part): the gallery's pictures, as the album screens list them. */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of the device's gallery: those the user put there (DeviceShell's photo command)
 * and those the app saved there (MediaStore.Images.Media.insertImage), each a file in the
 * device's Pictures folder. A query of the pictures lists their paths (_data) newest first.
 */
public class DeviceGallery extends ContentProvider {
    private final List<String> pictures = new ArrayList<String>();

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Copies the file into the device's Pictures folder and adds it to the gallery; its path there. */
    public String add(File file) throws IOException {
        File copy = new File(folder(), file.getName());
        Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        pictures.add(copy.getAbsolutePath());
        return copy.getAbsolutePath();
    }

    private static File folder() {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        return folder;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
        // Projection, selection, arguments and sort order are ignored, and any uri but the
        // external images one gives an empty cursor. The rows are therefore always every picture,
        // newest first, whereas MediaStore filters and sorts as asked.
        for (int i = pictures.size() - 1; i >= 0 && uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI); i--) {
            cursor.addRow(new Object[]{pictures.get(i)});
        }
        return cursor;
    }

    /** A new picture: its file in the Pictures folder, written through the content resolver's stream for the uri returned. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String name = values != null && values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) != null
                ? values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) : "Image";
        final File file = new File(folder(), name + "_" + (pictures.size() + 1) + ".jpg");
        pictures.add(file.getAbsolutePath());
        Uri added = ContentUris.withAppendedId(uri, pictures.size());
        shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(added, () -> {
            try {
                return new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                throw new UncheckedIOException(e);
            }
        });
        return added;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Nothing is removed and 0 is returned, unlike MediaStore, which deletes the matching
        // rows.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
