package zaldario.application.view.base;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import zaldario.application.ui.R;
import zaldario.com.data.SyncState;
import zaldario.com.product.ProductStore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Grid adapter over image ids in paths. Thumbnails load asynchronously only while the grid is
 * idle, are cached by path, and reach their ImageView by matching the view tag.
 */
public final class ImageGridAdapter extends ArrayAdapter<String> 
implements AbsListView.OnScrollListener
{
	/**
	 * Static so load tasks can query the media store; each new adapter overwrites it.
	 */
	static ContentResolver resolver;
	private LruCache cache;
	GridView gridView;
	Set tasks;
	private int visibleCount, firstVisible;
	private boolean initialLoad = true;
	private String paths[];
	private Context context;
	private LayoutInflater inflater;
	private ArrayList items;

	public ImageGridAdapter(Context context, ArrayList items, String[] paths,
			GridView gridView) {
		super(context, 0, new ArrayList<String>(java.util.Arrays.asList(paths)));
		this.gridView = gridView;
		this.context = context;
		this.paths = paths;
		this.items = items;

		ImageGridAdapter.resolver = context.getContentResolver();
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		tasks = new HashSet<ThumbnailLoadTask>();

		// Byte budget of one eighth of max heap, e.g. a 256 MB heap gives 32 MB.
		final int cacheSize = (int)Runtime.getRuntime().maxMemory() / 8;
		cache = new BitmapLruCache(this, cacheSize);

		gridView.setOnScrollListener(this);
	}

	private Bitmap getCachedBitmap(String path) {
		return (Bitmap)cache.get(path);
	}

	private void loadRange(int start, int count) {
		// Load all the thumbnails in the range given by *start* and *count*.
		// If the bitmap has already been cached get it from the cache. Otherwise
		// create and execute a new ThumbnailLoadTask to calculate the thumbnail. 
		try {
			// The range must lie within paths. An index past the end throws, is caught below, and
			// stops loading the rest of the range.
			for(int i=start; i < start + count; i++) {
				String k = paths[i];
				Bitmap b = getCachedBitmap(k);
				if( b == null ) {
					// execute new ThumbnailLoadTask
					ThumbnailLoadTask task = new ThumbnailLoadTask(this);
					// Kept so the task can be cancelled when scrolling starts; it removes itself
					// after posting its result.
					tasks.add(task);
					task.execute(k);
				} else {
					// bitmap loaded. Adding the bitmap to the View.
					ImageView imageView = (ImageView)gridView.findViewWithTag(k);
					if(imageView != null && b != null)
						imageView.setImageBitmap(b);
				}
			}
		} catch(Exception ex) {
			ex.printStackTrace();     
		}
	}

	public void cancelTasks() {
		// Cancel all ThumbnailLoadTasks.
		if( tasks != null ) {
			for(Iterator it = tasks.iterator(); it.hasNext(); ) {
				((ThumbnailLoadTask)it.next()).cancel(false);
			}
		}
	}

	public void cacheBitmap(String k, Bitmap bitmap) {
		// Add the given bitmap to the cache if it's not already cached.
		if( getCachedBitmap(k) == null ) {
			cache.put(k, bitmap);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String path = getItem(position);

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_explore, parent, false);
		}

		ImageView imageView = (ImageView) convertView
				.findViewById(R.id.imageView);
		TextView tagLabel = (TextView) convertView.findViewById(R.id.tagLabel1_1);

		// With no items, the recycled view is returned unchanged. Items must line up with paths by
		// position.
		if(items!=null&&items.size()>0)
		{
			SyncState item =(SyncState) items.get(position);
			int lblState = View.INVISIBLE;
			if (ProductStore.getInstance().findProduct(item) != null)
				lblState = View.VISIBLE;
			tagLabel.setVisibility(lblState);
			// The tag ties this view to its current path, so a late task cannot target a row that
			// was recycled for another image.
			imageView.setTag(path);

			Bitmap b = getCachedBitmap(path);
			if( b != null ) {
				imageView.setImageBitmap(b);
			} else {
				// Placeholder until a thumbnail arrives; it also clears the recycled view's old
				// image.
				imageView.setImageResource(R.drawable.empty_photo);
			}
		}
		return convertView;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		firstVisible = firstVisibleItem;
		visibleCount = visibleItemCount;

		// for the initial load we load all visible items, otherwise
		// no thumbnails would appear at application start up.
		if( initialLoad && visibleItemCount > 0) {
			loadRange(firstVisibleItem, visibleItemCount);
			initialLoad = false;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) 
	{
		// Uses the range last recorded by onScroll.
		if(scrollState == SCROLL_STATE_IDLE) {
			loadRange(firstVisible, visibleCount);
		} else {
			// stop pending thumbnail loads while the list is scrolling.
			cancelTasks();
		}
	}
}
