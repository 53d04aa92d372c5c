/*
 * Reads every image row from the device's external MediaStore, newest modification first, into
 * SyncState objects carrying id, file path, folder name and orientation. init must run once with a
 * Context before getInstance returns anything other than null. queryImages then uses the
 * ContentResolver saved from that Context.
 */
package zaldario.com.product;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;

import zaldario.com.data.SyncState;

import java.util.ArrayList;
import java.util.HashMap;

public final class GalleryLogic {

	private static GalleryLogic instance = null;
	private ArrayList images = null;
	private final HashMap cache = new HashMap();
	private static Context context = null;
	private static ContentResolver contentResolver = null;

	public static String TAG = "ImageLogic";

	private GalleryLogic(Context c) {
		context = c;
		contentResolver = context.getContentResolver();
	}

	/**
	 * Later calls are ignored, so the first Context given stays in use while the static fields
	 * live.
	 */
	public static void init(Context c) {
		if (instance == null) {
			instance = new GalleryLogic(c);
		}
	}

	public static GalleryLogic getInstance() {
		return instance;
	}

	public final ArrayList queryImages() {

		ArrayList sortedList = new ArrayList();

		Uri uri = Images.Media.EXTERNAL_CONTENT_URI;
		String[] projection = new String[] { Images.Media._ID,
				Images.Media.DATA, Images.Media.ORIENTATION,
				Images.Media.BUCKET_DISPLAY_NAME };
		Cursor c = contentResolver.query(uri, projection, null, null,
				MediaStore.Images.Media.DATE_MODIFIED + " desc");

		// A null cursor, which query may return, leaves the list empty rather than failing.
		if (c != null) {
			int columnIdxId = c.getColumnIndex(projection[0]);
			int columnIdxData = c.getColumnIndex(projection[1]);
			int columnIdxorientation = c.getColumnIndex(projection[2]);
			int columnIdxName = c.getColumnIndex(projection[3]);
			int numImages = c.getCount();

			for (int i = 0; i < numImages; i++) {
				c.moveToPosition(i);
				int id = c.getInt(columnIdxId);
				SyncState ii = new SyncState();
				ii.setId(id);
				ii.setPath(c.getString(columnIdxData));
				ii.setBucketName(c.getString(columnIdxName));
				ii.setOrientation(c.getInt(columnIdxorientation));
				sortedList.add(ii);
			}

			c.close();

		}
		// Each query replaces the previously kept list; the same list object is returned.
		images = sortedList;

		return images;

	}
};
