/*
 * Serves the test's pictures as a MediaStore content provider, so the app reads device photos from
 * rows a test adds. The rows sit in a static list, shared by every provider instance; install()
 * empties it and registers the provider under the MediaStore authority. add() writes a one-colour
 * PNG into the cache directory and appends a row describing that file, with its ID and date set to
 * its 1-based position. query() builds a cursor from those rows, newest first, with the requested
 * columns. Inserts, deletes and updates change nothing.
 */
package zaldario;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test support: the device's pictures, as a MediaStore provider that serves the rows a test adds. */
public final class PhotoStore extends ContentProvider {
    /**
     * Static, so rows added through add() reach the instance Robolectric creates; install() clears
     * them because static fields survive between tests.
     */
    private static final List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();

    /** Empties the store and registers it as the MediaStore of this test's application. */
    public static void install() {
        rows.clear();
        Robolectric.buildContentProvider(PhotoStore.class).create(MediaStore.AUTHORITY);
    }

    /** Saves a picture of one colour as a PNG file and lists it in the store; returns the file. */
    public static File add(int color, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // Named by the row's coming position: the first picture is photo1.png, the second
        // photo2.png.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + (rows.size() + 1) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Map<String, Object> row = new HashMap<String, Object>();
        // The ID and the date added both equal the 1-based position, so a later picture has a
        // larger date.
        row.put(MediaStore.Images.Media._ID, (long) rows.size() + 1);
        row.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        row.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        row.put(MediaStore.Images.Media.WIDTH, width);
        row.put(MediaStore.Images.Media.HEIGHT, height);
        row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
        row.put(MediaStore.Images.Media.ORIENTATION, 0);
        row.put(MediaStore.Images.Media.DATE_ADDED, (long) rows.size() + 1);
        rows.add(row);
        return file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // With no projection, only the ID and the file path are returned.
        String[] columns = projection != null ? projection
                : new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        MatrixCursor cursor = new MatrixCursor(columns);
        // Walks the list backwards so the last added row comes first; selection, arguments and
        // sort order are ignored.
        for (int i = rows.size() - 1; i >= 0; i--) {
            Object[] values = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                // A requested column that the row does not hold yields null.
                values[c] = rows.get(i).get(columns[c]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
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
