/*
 * Background task that loads one media-store mini thumbnail for ImageGridAdapter. The key is
 * parsed as an image id, and the bitmap is decoded and cached off the main thread. On completion
 * the bitmap is set on whichever grid ImageView is tagged with that key, and the task then removes
 * itself from the adapter's task set.
 */
package zaldario.application.view.base;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ImageView;

final class ThumbnailLoadTask extends AsyncTask
{
	final ImageGridAdapter adapter;

	/**
	 * Saved in doInBackground so that onPostExecute can find the ImageView tagged with the same
	 * key.
	 */
	private String path;

	ThumbnailLoadTask(ImageGridAdapter adapter)
	{
		super();
		this.adapter = adapter;
	}

	private static Bitmap decodeThumbnail(final String k)
	{
		Bitmap bitmap = null;
		try
		{
			// A key that is not an integer throws NumberFormatException, which is caught, so the
			// task yields null.
			int pos = Integer.parseInt(k);
			bitmap = MediaStore.Images.Thumbnails.getThumbnail(ImageGridAdapter.resolver, pos, MediaStore.Images.Thumbnails.MINI_KIND, null);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return bitmap;
	}

	@Override
	protected final Object doInBackground(Object... params)
	{
		// calculate thumbnail
		path = (String) params[0];
		Bitmap b = ThumbnailLoadTask.decodeThumbnail((String) params[0]);
		if( b != null ) {
			adapter.cacheBitmap((String) params[0], b);
		}
		return b;
	}
	@Override
	protected final void onPostExecute(Object result)
	{
		// thumbnail loaded, add it to the ImageView
		Bitmap b = (Bitmap)result;
		super.onPostExecute(b);
		ImageView imageView = (ImageView)adapter.gridView.findViewWithTag(path);
		if(imageView != null && b != null)
		{
			imageView.setImageBitmap(b);
		}
		// AsyncTask calls onPostExecute only for tasks that were not cancelled.
		adapter.tasks.remove(this);
	}
}
