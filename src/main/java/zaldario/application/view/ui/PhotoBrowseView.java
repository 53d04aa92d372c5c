/*
 * Lists the device's images from the MediaStore, newest first, and marks each one that already has
 * a row in the local imageTag table. loadPhotos wires the back button and the grid, then fills the
 * adapter with the whole query result in a single call. The adapter receives this view, a callback
 * and the progressDialog field as it stands when loadPhotos runs. Messages go to the presenter's
 * parent and are dropped while none is attached.
 */
package zaldario.application.view.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Message;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.mvc.ViewHandle;
import com.mvc.ViewPresenter;

import java.util.ArrayList;

import zaldario.application.adapter.BrowseAdapter;
import zaldario.application.database.TagDbManager;
import zaldario.application.ui.R;
import zaldario.com.product.ImageInfo;
import zaldario.com.util.Logger;

/**
 * A grid of the device's photos, four a row, with a badge on those already tagged.
 */
public class PhotoBrowseView extends LinearLayout {
	final String tag = PhotoBrowseView.class.getName();
	PhotoBrowseView self;
	Context context;
	ImageInfo browseImageItemModel;
	ProgressDialog progressDialog;
	ViewPresenter messageCallback = new PhotoBrowseViewHandler(this);

	public PhotoBrowseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		self = this;
		this.context = context;
	}

	public static ViewHandle bind(Activity activity) {
		PhotoBrowseView view = (PhotoBrowseView) LayoutInflater.from(activity).inflate(R.layout.activity_browse, null);
		activity.setContentView(view);
		return view.messageCallback;
	}

	public void sendMessage(byte what, Object param) {
		Message message = Message.obtain();
		message.what = what;
		message.obj = param;
		if (messageCallback.getPresenter().getParent() != null) {
			messageCallback.getPresenter().getParent().handleMessage(message);
		}
	}

	/** Binds the back button and fills the grid with the device's photos, newest first. */
	void loadPhotos() {
		findViewById(R.id.iv_browse_back).setOnClickListener(new PhotoBrowseViewClickListener(this));
		GridView grid = (GridView) findViewById(R.id.gv_browse);
		BrowseAdapter adapter = new BrowseAdapter(context, this, new PhotoBrowseViewCallback(this), progressDialog);
		grid.setAdapter(adapter);
		// The query runs on the calling thread before the adapter gets its items.
		adapter.updateItems(queryPhotos());
	}

	private ArrayList<ImageInfo> queryPhotos() {
		ArrayList<ImageInfo> photos = new ArrayList<ImageInfo>();
		String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
				MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT};
		// No selection is given, so every external image is returned, sorted by DATE_ADDED
		// descending.
		Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
				null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		// A null cursor gives an empty list, and the tag database is never opened.
		if (cursor == null) {
			return photos;
		}
		TagDbManager db = TagDbManager.getInstance(context);
		while (cursor.moveToNext()) {
			ImageInfo photo = new ImageInfo();
			// Column indexes follow the columns array: 0 id, 1 data, 2 display name, 3 width, 4
			// height.
			photo.mediaId = cursor.getString(0);
			// The image loader reads files by URI; the file helpers take the URI too.
			photo.path = "file://" + cursor.getString(1);
			photo.name = cursor.getString(2);
			photo.width = cursor.getInt(3);
			photo.height = cursor.getInt(4);
			// One lookup per photo, keyed by its media id, so n photos make n queries against the
			// same open database.
			Cursor tagged = db.query("select * from imageTag where mediaId=?", new String[] {photo.mediaId});
			// selected means already tagged; a null cursor or zero rows leaves it false.
			photo.selected = tagged != null && tagged.getCount() > 0;
			if (tagged != null) {
				tagged.close();
			}
			photos.add(photo);
		}
		// Both are closed only after every row has been read, because each tag lookup needs the
		// database open.
		cursor.close();
		db.close();
		Logger.debug(tag, "photos: " + photos.size());
		return photos;
	}
}
