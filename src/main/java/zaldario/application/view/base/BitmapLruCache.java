/*
 * Bitmap cache for the image grid whose limit is counted in bytes, because each entry weighs its
 * bitmap's byte count rather than 1.
 */
package zaldario.application.view.base;

import android.graphics.Bitmap;
import android.util.LruCache;

final class BitmapLruCache extends LruCache
{
	final ImageGridAdapter adapter;

	BitmapLruCache(ImageGridAdapter adapter, int size)
	{
		super(size);
		this.adapter = adapter;
	}

	@Override
	protected final int sizeOf(Object key, Object value)
	{
		// With the heap/8 budget that ImageGridAdapter passes in, a 64 MiB heap allows 8388608
		// bytes, so about eight 1 MiB thumbnails.
		return ((Bitmap)value).getByteCount();
	}
}
