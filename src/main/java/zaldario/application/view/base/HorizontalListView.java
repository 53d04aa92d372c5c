package zaldario.application.view.base;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A list that lays its items out side by side and scrolls horizontally by drag and fling; a tap
 * on an item reaches the item click listener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
	GestureDetector gestureDetector;
	boolean clickBlocked;
	int firstVisibleIndex;
	ListAdapter adapter;
	View.OnClickListener clickListener;
	int nextScrollX;
	private int maxX;
	private boolean dataChanged;
	private ScrollState scrollState = ScrollState.SCROLL_STATE_IDLE;
	private final Scroller scroller;
	private final DataSetObserver observer = new DataObserver(this);

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new GestureHandler(this, (byte) 0));
		setOnTouchListener(new TouchForwarder(this));
	}

	public void attachAdapter(ListAdapter listAdapter) {
		setAdapter(listAdapter);
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter listAdapter) {
		// Unregisters from the old adapter so its changes stop reaching this list.
		if (adapter != null) {
			adapter.unregisterDataSetObserver(observer);
		}
		adapter = listAdapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		// Clears the children and the scroll position, so the next layout builds from the new
		// adapter.
		resetLayout();
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	/**
	 * Stored, not passed to the super class, since AdapterView throws on setOnClickListener.
	 */
	@Override
	public void setOnClickListener(View.OnClickListener listener) {
		clickListener = listener;
	}

	boolean onDown(MotionEvent event) {
		// A touch that stops a running fling doesn't count as a tap.
		clickBlocked = !scroller.isFinished();
		scroller.forceFinished(true);
		scrollState = ScrollState.SCROLL_STATE_IDLE;
		return true;
	}

	boolean onFling(float velocityX) {
		// The velocity is negated so the content follows the finger, and the result is bounded to
		// 0..maxX.
		scroller.fling(nextScrollX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
		scrollState = ScrollState.SCROLL_STATE_FLING;
		// Layout reads the scroller's position, so the fling advances through layouts.
		requestLayout();
		return true;
	}

	/** Shows no child as pressed any more. */
	void resetTouchState() {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setPressed(false);
		}
	}

	void resetLayout() {
		removeAllViewsInLayout();
		nextScrollX = 0;
		maxX = 0;
		firstVisibleIndex = 0;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (adapter == null) {
			return;
		}
		// Takes the fling's current position while it runs.
		if (scroller.computeScrollOffset()) {
			nextScrollX = scroller.getCurrX();
		}
		// The children are made again only when the data changed or the list was reset, as each new
		// child's picture load asks for another layout.
		if (dataChanged || getChildCount() != adapter.getCount()) {
			removeAllViewsInLayout();
			for (int position = 0; position < adapter.getCount(); position++) {
				// No views are recycled; each child is made anew.
				View child = adapter.getView(position, null, this);
				LayoutParams params = child.getLayoutParams();
				if (params == null) {
					// Default: as wide as its content and as tall as the list.
					params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
				}
				addViewInLayout(child, -1, params, true);
			}
			dataChanged = false;
		}
		int height = bottom - top;
		int x = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Width unlimited so each child takes its natural width; height at most the list's.
			child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
			x += child.getMeasuredWidth();
		}
		// Children totalling 1500 in a list 1080 wide allow scrolling to 420; 0 when they fit.
		maxX = Math.max(0, x - (right - left));
		// Clamped again, since the data or the size may have shrunk.
		nextScrollX = Math.max(0, Math.min(nextScrollX, maxX));
		int childLeft = -nextScrollX;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(childLeft, 0, childLeft + child.getMeasuredWidth(), child.getMeasuredHeight());
			childLeft += child.getMeasuredWidth();
		}
		if (!scroller.isFinished()) {
			// While a fling runs, each layout posts the next one until the fling settles.
			post(new LayoutRequester(this));
		} else if (scrollState == ScrollState.SCROLL_STATE_FLING) {
			scrollState = ScrollState.SCROLL_STATE_IDLE;
		}
	}

	/** The index among the children of the child at the point, or -1. */
	static int access$000(HorizontalListView view, int x, int y) {
		Rect frame = new Rect();
		for (int i = 0; i < view.getChildCount(); i++) {
			view.getChildAt(i).getHitRect(frame);
			// The point must be in this view's coordinates, as the child hit rects are.
			if (frame.contains(x, y)) {
				return i;
			}
		}
		return -1;
	}

	/** Marks the adapter's data as changed, so the next layout makes the children again. */
	static void access$400(HorizontalListView view) {
		view.dataChanged = true;
	}

	/** Keeps a drag within the list's ends. */
	static void access$500(HorizontalListView view, int deltaX) {
		view.nextScrollX = Math.max(0, Math.min(view.nextScrollX, view.maxX));
	}

	static void access$600(HorizontalListView view, ScrollState state) {
		view.scrollState = state;
	}

	/** While dragging, keeps the parent from taking the touch events. */
	static void access$700(HorizontalListView view, boolean disallow) {
		// Null before the view is attached.
		if (view.getParent() != null) {
			view.getParent().requestDisallowInterceptTouchEvent(disallow);
		}
	}

	/** Nothing to clear: this list never asks its owner for more data. */
	static void access$800(HorizontalListView view) {
	}
}
