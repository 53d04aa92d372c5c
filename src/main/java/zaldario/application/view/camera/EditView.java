/*
 * Photo editing layout that shows a product photo under a crop rectangle that can be moved or
 * resized by its corners, tracks the marks placed on the product, and slides in a keyword and
 * category panel for tagging. initViews must run after inflation: it scales the size constants,
 * looks up the child views, loads the photo from the current product or from AppState, and wires
 * listener objects that call back into the static helpers here. computeDragRect turns a drag
 * offset into a new crop rect for the current dragMode and clamps it to the fitted image area, and
 * computeCropRatio converts the on-screen crop into fractions of the bitmap. Uploads leave through
 * sendMessage, which hands a Message to the presenter's parent.
 */
package zaldario.application.view.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.mvc.ViewHandle;
import com.mvc.ViewPresenter;

import zaldario.application.adapter.KeywordAdapter;
import zaldario.application.ui.R;
import zaldario.application.util.AnimUtils;
import zaldario.application.util.ImageUtils;
import zaldario.application.util.ViewUtils;
import zaldario.application.util.MarkerOverlay;
import zaldario.application.util.ViewMarginUtils;
import zaldario.application.view.base.IconItem;
import zaldario.application.view.base.IconSelectionListener;
import zaldario.application.view.base.ImageTagPresenter;
import zaldario.application.view.base.LoadingDialog;
import zaldario.com.data.SyncState;
import zaldario.com.data.AdSlot;
import zaldario.com.product.AppState;
import zaldario.com.product.Mark;
import zaldario.com.product.Product;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EditView extends LinearLayout {
	EditView selfRef = null;
	private Handler workHandler = null;
	Context context = null;

	// 1-4: corner thumbs, 5: moving the whole crop view
	int dragMode = 0;

	// for scaling crop view
	int thumbSize = 22;
	/**
	 * thumbSize, minCropSize and marginPx are multiplied in place by the screen scale in
	 * initViews, so every run of initViews scales them again.
	 */
	private int minCropSize = 20;
	private int marginPx = 0;

	/**
	 * The crop rect that drag offsets are applied to; computeDragRect copies it and never writes
	 * back to it.
	 */
	Rect cropRect;

	// controller
	RelativeLayout contentLayout;
	private ImageButton backButton = null;
	ImageButton completeButton = null;
	Button addButton;
	LinearLayout optionsLayout;
	LinearLayout okLayout;
	LinearLayout discernOkLayout;

	// image
	ViewGroup editLayout = null;
	ImageView photoView;

	private TextView titleView;

	/**
	 * Filled on first use by computeDragRect and then reused; the drag clamp keeps the crop inside
	 * this box.
	 */
	RectF imageBounds;
	/**
	 * Crop as fractions of the bitmap size, filled once by showKeywordPanel and reused on later
	 * calls.
	 */
	RectF normalizedCrop;

	/**
	 * Bounds from getCropViewBounds, filled lazily by showKeywordPanel or positionOkLayout and
	 * reused afterwards.
	 */
	Rect cropViewRect = null;
	MarkerOverlay markerOverlay;
	View keywordOverlay;
	RelativeLayout keywordLayout;
	EditText searchEditText;
	private ListView keywordListView;
	KeywordAdapter keywordAdapter;
	ExpandableListView categoryListView = null;
	ImageTagPresenter categoryAdapter = null;
	private List categoryGroups = new ArrayList();
	View keywordPanel;

	ArrayList iconResIds = new ArrayList();

	String keyword = null;
	/**
	 * The same list is handed to keywordAdapter in initViews, so clearing it and notifying the
	 * adapter empties the keyword list.
	 */
	ArrayList searchResults = new ArrayList();

	Bitmap cachedBitmap = null;

	LoadingDialog loadingDialog = null;

	int selectedIndex = 0;
	int iconCategory = 0;

	Product editData;

	float screenScale;

	Handler messageHandler = null;

	Boolean initialized = false;

	int selectedIcon = 0;

	/**
	 * what codes for messageHandler; showLoading keeps at most one msgLoading queued.
	 */
	int msgShowLoading = 1;
	int msgCategoryFound = 2;
	int msgShowKeywords = 3;
	int msgLoading = 4;
	int msgSearch = 5;
	int msgBlinkOptions = 6;
	int msgBlinkDiscern = 7;

	/**
	 * Created during construction; inflateEditView returns it as the view's handle.
	 */
	ViewPresenter presenter = new EditViewController(this);
	View topMaskView, leftMaskView, cropView;

	View thumbTopLeft, thumbTopRight, thumbBottomLeft, thumbBottomRight;

	private Boolean hasPhotoData = false;

	Boolean isBusy = false;
	int pageIndex = 0;

	private ImageView previewImageView = null;

	Point dragPoint;

	private IconSelectionListener iconSelectListener = new EditViewBaseListener(this);

	public EditView(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		selfRef = this;

		this.context = context;
	}

	/**
	 * Creates the dialog only when none exists, and the static LoadingDialog.setMessage runs only
	 * at that point. Needs messageHandler, which initViews creates.
	 */
	static void showLoading(EditView view) {
		if (view.loadingDialog == null) {
			view.loadingDialog = LoadingDialog.newInstance(view.context);
			LoadingDialog.setMessage(view.getResources().getString(
					R.string.app_watting_text));
		}
		view.loadingDialog.show();
		view.loadingDialog.setCancelable(false);
		// Removing before sending leaves a single msgLoading in the queue, even when showLoading
		// is called repeatedly.
		view.messageHandler.removeMessages(view.msgLoading);
		view.messageHandler.sendEmptyMessage(view.msgLoading);
	}

	static void dismissLoading(EditView view) {
		if (view.loadingDialog != null) {
			view.loadingDialog.dismiss();
			// Clearing the field makes the next showLoading build a new dialog, and makes
			// selectCategoryIcon skip setting the dialog icon.
			view.loadingDialog = null;
		}
	}

	static void showKeywordPanel(EditView view) {
		// The crop ratio and cropViewRect are computed only on the first opening; later openings
		// reuse them.
		if (view.normalizedCrop == null) {
			view.cropViewRect = view.getCropViewBounds();
			view.normalizedCrop = view.computeCropRatio();
		}
		if (view.categoryListView != null) {
			view.categoryListView.collapseGroup(0);
		}
		AnimUtils.fadeOut(view.editLayout);
		view.keywordLayout.setVisibility(View.VISIBLE);
		AnimUtils.fadeIn(view.keywordOverlay);
		int height = view.keywordPanel.getHeight();
		// Slides the panel from its own height to offset 0; hideKeywordPanel runs the reverse
		// slide.
		AnimUtils.slideVertically(view.keywordPanel, height, 0);
	}

	// keeps the crop rect at least minCropSize wide and high after the drag offset
	final Point clampDragPoint(Point p, int left, int top) {
		// left and top are sign factors of -1 or 1 that say whether a positive offset shrinks or
		// grows that side. Example: width 100, minCropSize 20, left -1 and p.x 90 give 100 - 90 =
		// 10, which is below 20, so x becomes (20 - 100) / -1 = 80 and the width stays at exactly
		// 20.
		Point pp = new Point(p);

		if (cropRect.width() + left * p.x < this.minCropSize) {
			pp.x = (this.minCropSize - this.cropRect.width()) / left;
		}
		if (cropRect.height() + top * p.y < this.minCropSize) {
			pp.y = (this.minCropSize - this.cropRect.height()) / top;
		}
		return pp;
	}

	/**
	 * Delivers the message synchronously to the presenter's parent and drops it when there is no
	 * parent; arg1 is always 0, and obj stays null when none is given.
	 */
	final void sendMessage(byte what, Object obj) {
		Message msg = Message.obtain();
		msg.what = what;
		msg.arg1 = 0;
		if (obj != null) {
			msg.obj = obj;
		}

		if (presenter.getPresenter().getParent() != null) {
			presenter.getPresenter().getParent().handleMessage(msg);
		}
	}

	/**
	 * Sends the shown bitmap, with the text as notes, under code 24, the same code uploadImage
	 * uses; the two are told apart by the request name. Does nothing when photoView has no
	 * drawable, and the cast needs that drawable to be a BitmapDrawable.
	 */
	static void uploadBitmap(EditView view, String text) {
		BitmapDrawable drawable = (BitmapDrawable) view.photoView.getDrawable();
		if (drawable != null) {
			Bitmap bitmap = drawable.getBitmap();
			AdSlot request = new AdSlot("UpLoad.bitmap", Build.MODEL);
			request.setImage(bitmap);
			request.setNotes(text);
			view.sendMessage((byte) 24, request);
		}
	}

	static void hideKeywordPanel(EditView view) {
		// The overlay fades out first, and EditViewHideListener runs when that fade ends.
		AnimUtils.fadeOutThen(view.keywordOverlay, new EditViewHideListener(view));
		// editLayout fades back in only while panelVisible is true, so a hidden panel stays
		// hidden.
		if (view.panelVisible) {
			AnimUtils.fadeIn(view.editLayout);
		}
		int height = view.keywordPanel.getHeight();
		AnimUtils.slideVertically(view.keywordPanel, 0, height);
		ViewUtils.hideSoftInput(view.context, view.searchEditText);
		if (view.searchResults != null && view.keywordAdapter != null) {
			view.searchResults.clear();
			view.keywordAdapter.notifyDataSetChanged();
		}
	}

	// applies the drag offset for the current drag mode and keeps the rect inside the image
	static Rect computeDragRect(EditView view, Point point) {
		// Works on a copy, so cropRect changes only if the caller stores the result.
		Rect rect = new Rect(view.cropRect);
		switch (view.dragMode) {
		// Modes 1-4 move the two edges of one corner. The top and left edges get sign -1 in
		// clampDragPoint, because a positive offset shrinks the rect there; the right and bottom
		// edges get 1.
		case 1: {
			Point offset = view.clampDragPoint(point, -1, -1);
			rect.top += offset.y;
			rect.left += offset.x;
			break;
		}
		case 2: {
			Point offset = view.clampDragPoint(point, 1, -1);
			rect.top += offset.y;
			rect.right += offset.x;
			break;
		}
		case 3: {
			Point offset = view.clampDragPoint(point, -1, 1);
			rect.bottom += offset.y;
			rect.left += offset.x;
			break;
		}
		case 4: {
			Point offset = view.clampDragPoint(point, 1, 1);
			rect.bottom += offset.y;
			rect.right += offset.x;
			break;
		}
		case 5:
			rect.offset(point.x, point.y);
			break;
		default:
			break;
		}

		// Computed once by fitting the unit rect to the image size within the marker overlay size,
		// then reused for every later drag.
		if (view.imageBounds == null) {
			PointF size = view.getImageSize();
			Point imageSize = new Point((int) size.x, (int) size.y);
			view.imageBounds = Mark.fitRectToImage(new RectF(0.0F, 0.0F, 1.0F, 1.0F),
					imageSize, view.markerOverlay.getSize());
		}
		int left = (int) view.imageBounds.left;
		int right = (int) view.imageBounds.right;
		int top = (int) view.imageBounds.top;
		int bottom = (int) view.imageBounds.bottom;

		// Moving keeps the size and shifts the rect back inside the bounds: with bounds left 10, a
		// rect with left 5 and width 50 becomes left 10, right 60. Resizing instead cuts only the
		// edge that overflowed. On each axis only the first overflowing side is corrected.
		if (view.dragMode == 5) {
			if (rect.left < left) {
				rect.right = rect.width() + left;
				rect.left = left;
			} else if (rect.right > right) {
				rect.left = right - rect.width();
				rect.right = right;
			}
			if (rect.top < top) {
				rect.bottom = rect.height() + top;
				rect.top = top;
			} else if (rect.bottom > bottom) {
				rect.top = bottom - rect.height();
				rect.bottom = bottom;
			}
		} else {
			if (rect.left < left) {
				rect.left = left;
			} else if (rect.right > right) {
				rect.right = right;
			}
			if (rect.top < top) {
				rect.top = top;
			} else if (rect.bottom > bottom) {
				rect.bottom = bottom;
			}
		}
		return rect;
	}

	/**
	 * Builds one group holding nine icons. Each IconItem's id string is its list position, not its
	 * category number: bag is item 0 but category 5 in setCategoryForIcon. Each call appends nine
	 * more ids to iconResIds and adds another group.
	 */
	private void setupCategories() {
		iconResIds.add(R.drawable.btn_icon_bag);
		iconResIds.add(R.drawable.btn_icon_clothes);
		iconResIds.add(R.drawable.btn_icon_face);
		iconResIds.add(R.drawable.btn_icon_food);
		iconResIds.add(R.drawable.btn_icon_glassesx);
		iconResIds.add(R.drawable.btn_icon_shoe);
		iconResIds.add(R.drawable.btn_icon_skin);
		iconResIds.add(R.drawable.btn_icon_watch);
		iconResIds.add(R.drawable.btn_icon_else);

		List children = new ArrayList();
		for (int iconNo = 0; iconNo < iconResIds.size(); iconNo++) {
			children.add(new IconItem((Integer) iconResIds.get(iconNo), Integer
					.toString(iconNo)));
		}

		this.categoryGroups.add(children);
		this.categoryListView.setOnChildClickListener(new EditViewChildClickListener(this));
		this.categoryListView.setDescendantFocusability(
				ViewGroup.FOCUS_AFTER_DESCENDANTS);
		this.categoryListView.setGroupIndicator(null);
		this.categoryAdapter = new ImageTagPresenter(this.context,
				this.categoryGroups);

		this.categoryAdapter.setListener(this.iconSelectListener);
		this.categoryListView.setAdapter(this.categoryAdapter);
	}

	// crop view rect as ratios of the image size
	final RectF computeCropRatio() {
		RectF cropRatio = new RectF();
		RectF pixelCrop = new RectF(this.cropViewRect);

		// Needs editLayout to be laid out and cropViewRect to be set; a zero layout size gives
		// infinite or NaN ratios.
		PointF displaySize = new PointF(this.editLayout.getWidth(),
				this.editLayout.getHeight());
		RectF displayCropRatio = new RectF();
		displayCropRatio.left = pixelCrop.left / displaySize.x;
		displayCropRatio.top = pixelCrop.top / displaySize.y;
		displayCropRatio.right = pixelCrop.right / displaySize.x;
		displayCropRatio.bottom = pixelCrop.bottom / displaySize.y;

		// The math treats the bitmap as scaled by 1/fitScale to fit inside editLayout and centered
		// along the axis that has spare room.
		PointF bmpSize = getImageSize();

		Point bmpOffset = new Point();
		float fitScale = bmpSize.x / displaySize.x;
		float fitScaleY = bmpSize.y / displaySize.y;
		// fitScale is the larger of the two bitmap-to-layout ratios. The offset on the other axis
		// is zero or negative and removes the centering gap in bitmap pixels. Example: a 1000x1000
		// layout and a 500x1000 bitmap give fitScale 1 and offset x -250, so a crop left of 300
		// maps to bitmap x 50, a ratio of 0.1.
		if (fitScale < fitScaleY) {
			fitScale = fitScaleY;
			bmpOffset.x = (int) ((displaySize.x * (bmpSize.x
					/ displaySize.x - fitScale)) / 2);
		} else
			bmpOffset.y = (int) ((displaySize.y * (bmpSize.y
					/ displaySize.y - fitScale)) / 2);

		RectF bmpCrop = new RectF(displayCropRatio.left * displaySize.x
				* fitScale, displayCropRatio.top * displaySize.y * fitScale,
				displayCropRatio.right * displaySize.x * fitScale,
				displayCropRatio.bottom * displaySize.y * fitScale);
		bmpCrop.offset(bmpOffset.x, bmpOffset.y);

		cropRatio.left = bmpCrop.left
		/ bmpSize.x;
		cropRatio.top = bmpCrop.top
		/ bmpSize.y;
		cropRatio.right = bmpCrop.right
		/ bmpSize.x;
		cropRatio.bottom = bmpCrop.bottom
		/ bmpSize.y;
		return cropRatio;
	}

	/**
	 * The add button shows only while the panel is hidden and the product has fewer than 5 marks.
	 * With marks present, placement is deferred by posting EditViewPopupPositionRunnable, so the
	 * button stays invisible until that runs.
	 */
	final void updateAddButton() {
		// setup add button
		Product photoData = this.editData;

		int markCount = photoData.marks.size();

		int addVisibility = !this.panelVisible && markCount < 5 ? View.VISIBLE : View.INVISIBLE;

		this.addButton.setVisibility(View.INVISIBLE);
		if (addVisibility == View.VISIBLE) {
			if (markCount > 0) {
				this.addButton.post(new EditViewPopupPositionRunnable(this, markCount));
			} else
				// just show
				this.addButton.setVisibility(View.VISIBLE);
		}
		// The ok layout is repositioned on every call, whether or not the add button changed.
		positionOkLayout();

	}

	/**
	 * Maps category numbers 0-8 to button drawables, the inverse of setCategoryForIcon, and sets
	 * the loading dialog icon when a dialog exists. An unknown number keeps the previous
	 * selectedIcon but still refreshes the adapter.
	 */
	static void selectCategoryIcon(EditView view, int category) {
		switch (category) {
		case 0:
			if (view.loadingDialog != null) {
				LoadingDialog.setLoadingIcon(view.getResources().getDrawable(R.drawable.icon_else));
			}
			view.selectedIcon = R.drawable.btn_icon_else;
			break;
		case 1:
			if (view.loadingDialog != null) {
				LoadingDialog.setLoadingIcon(view.getResources().getDrawable(R.drawable.icon_clothes));
			}
			view.selectedIcon = R.drawable.btn_icon_clothes;
			break;
		case 2:
			if (view.loadingDialog != null) {
				LoadingDialog.setLoadingIcon(view.getResources().getDrawable(R.drawable.icon_food));
			}
			view.selectedIcon = R.drawable.btn_icon_food;
			break;
		case 3:
			if (view.loadingDialog != null) {
				LoadingDialog.setLoadingIcon(view.getResources().getDrawable(R.drawable.icon_face));
			}
			view.selectedIcon = R.drawable.btn_icon_face;
			break;
		case 4:
			if (view.loadingDialog != null) {
				LoadingDialog.setLoadingIcon(view.getResources().getDrawable(R.drawable.icon_glasses));
			}
			view.selectedIcon = R.drawable.btn_icon_glassesx;
			break;
		case 5:
			if (view.loadingDialog != null) {
				LoadingDialog.setLoadingIcon(view.getResources().getDrawable(R.drawable.icon_bag));
			}
			view.selectedIcon = R.drawable.btn_icon_bag;
			break;
		case 6:
			if (view.loadingDialog != null) {
				LoadingDialog.setLoadingIcon(view.getResources().getDrawable(R.drawable.icon_skin));
			}
			view.selectedIcon = R.drawable.btn_icon_skin;
			break;
		case 7:
			if (view.loadingDialog != null) {
				LoadingDialog.setLoadingIcon(view.getResources().getDrawable(R.drawable.icon_shoe));
			}
			view.selectedIcon = R.drawable.btn_icon_shoe;
			break;
		case 8:
			if (view.loadingDialog != null) {
				LoadingDialog.setLoadingIcon(view.getResources().getDrawable(R.drawable.icon_watch));
			}
			view.selectedIcon = R.drawable.btn_icon_watch;
			break;
		default:
			break;
		}
		view.categoryAdapter.setIconRes(view.selectedIcon);
		view.categoryAdapter.notifyDataSetChanged();
	}

	// places the ok layout below, above or centered on the crop view
	final void positionOkLayout() {
		// Does nothing while okLayout is not visible.
		if (this.okLayout.getVisibility() == View.VISIBLE) {
			int height = this.okLayout.getHeight();
			int margin = 20;

			if (this.cropViewRect == null)
				this.cropViewRect = getCropViewBounds();

			// placement 1 puts the layout below the crop view, -1 above it, and 0 centered on it.
			// Example: layout height 800, okLayout height 100, crop bottom 700 and top 300. Since
			// 700 + 100 + 20 exceeds 800 and 300 exceeds 100, it goes above, at 300 - 100 - 20 =
			// 180.
			int placement = 0;
			if (cropViewRect.bottom + height + margin > editLayout.getHeight()) {
				if (cropViewRect.top > height)
					placement = -1;
			} else
				placement = 1;

			int top = placement == 1 ? cropViewRect.bottom + margin
					: placement == -1 ? cropViewRect.top - height - margin
							: cropViewRect.centerY() - height / 2 - margin;

			int left = cropViewRect.centerX() - this.okLayout.getWidth() / 2;

			ViewMarginUtils.setMargins(okLayout, left, top);
		}
	}

	/**
	 * Unknown drawable ids leave iconCategory unchanged.
	 */
	static void setCategoryForIcon(EditView view, int iconResId) {
		switch (iconResId) {
		case R.drawable.btn_icon_bag:
			view.iconCategory = 5;
			break;
		case R.drawable.btn_icon_clothes:
			view.iconCategory = 1;
			break;
		case R.drawable.btn_icon_else:
			view.iconCategory = 0;
			break;
		case R.drawable.btn_icon_face:
			view.iconCategory = 3;
			break;
		case R.drawable.btn_icon_food:
			view.iconCategory = 2;
			break;
		case R.drawable.btn_icon_glassesx:
			view.iconCategory = 4;
			break;
		case R.drawable.btn_icon_shoe:
			view.iconCategory = 7;
			break;
		case R.drawable.btn_icon_skin:
			view.iconCategory = 6;
			break;
		case R.drawable.btn_icon_watch:
			view.iconCategory = 8;
			break;
		default:
			break;
		}
	}

	/**
	 * The top is the top mask's height rather than cropView.getTop(), and the bottom adds the crop
	 * view's height to that.
	 */
	final Rect getCropViewBounds() {
		Rect rect = new Rect(cropView.getLeft(), topMaskView.getHeight(),
				cropView.getRight(),
				topMaskView.getHeight() + cropView.getHeight());
		return rect;
	}

	final PointF getImageSize() {
		// Intrinsic size of the current drawable; throws NullPointerException when photoView has
		// no drawable.
		Drawable drawable = this.photoView.getDrawable();

		PointF bmpSize = new PointF(drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight());

		return bmpSize;
	}

	/**
	 * Sends the bitmap after ImageUtils.scaleBitmap with factor 1, plus a new list copied from the
	 * product's marks, under code 24. Skipped when photoView has no drawable.
	 */
	static void uploadImage(EditView view) {
		BitmapDrawable drawable = (BitmapDrawable) view.photoView.getDrawable();
		if (drawable != null) {
			Bitmap bitmap = ImageUtils.scaleBitmap(drawable.getBitmap(), 1);
			AdSlot request = new AdSlot("Image.upload", Build.MODEL);
			ArrayList marks = new ArrayList();
			for (Mark mark : (ArrayList<Mark>) view.editData.marks) {
				marks.add(mark);
			}
			request.setMarks(marks);
			request.setImage(bitmap);
			view.sendMessage((byte) 24, request);
		}
	}

	static void showPanel(EditView view) {
		view.panelVisible = true;
		view.editLayout.setVisibility(View.VISIBLE);
		view.updateAddButton();
	}

	/**
	 * Ignored while a drag is in progress (dragMode not 0) or when the panel is already hidden.
	 */
	static void hidePanel(EditView view) {
		if (view.dragMode == 0 && view.panelVisible) {
			view.panelVisible = false;
			view.editLayout.setVisibility(View.INVISIBLE);
			view.updateAddButton();
		}
	}

	/**
	 * Inflates without a parent, makes the layout the activity's content view and returns the
	 * presenter; it does not call initViews.
	 */
	public static ViewHandle inflateEditView(Activity activity) {
		EditView editView = (EditView) LayoutInflater
				.from(activity)
				.inflate(R.layout.activity_edit, null);

		activity.setContentView(editView);
		return editView.presenter;
	}

	Boolean panelVisible;
	Boolean loaded = false;

	/**
	 * Must run before the other methods, which rely on the views, data and handler it sets up.
	 */
	public final void initViews() {
		initialized = true;

		screenScale = AppState.getInstance().getScale();

		// The compound assignments scale in place, and the int fields keep the truncated product.
		thumbSize *= screenScale;
		minCropSize *= screenScale;
		marginPx *= screenScale;

		contentLayout = (RelativeLayout) findViewById(R.id.contentView);
		backButton = (ImageButton) findViewById(R.id.backBtn);
		backButton.setOnClickListener(this.clickListener);
		completeButton = (ImageButton) findViewById(R.id.completeBtn);
		completeButton.setOnClickListener(this.clickListener);
		completeButton.setVisibility(View.INVISIBLE);

		okLayout = (LinearLayout) this.findViewById(R.id.editview_ok_layout);
		discernOkLayout = (LinearLayout) this
				.findViewById(R.id.editview_discern_ok);
		discernOkLayout.setOnClickListener(this.clickListener);

		addButton = (Button) findViewById(R.id.addBtn);
		addButton.setOnClickListener(clickListener);

		photoView = (ImageView) findViewById(R.id.imageView);

		editData = AppState.getInstance().getCurrentProduct();

		hasPhotoData = false;
		// Without a current product, the photo comes from AppState's cached bitmap, or from the
		// selected product's path when no bitmap is cached. A product is then created from the
		// selected one, which may be null.
		if (editData == null) {
			SyncState p = AppState.getInstance().getSelectedProduct();
			if (AppState.getInstance().getBitmap() == null && p != null) {
				ImageUtils.loadImage(context, photoView, p.getPath());
			} else {
				Bitmap bitmap = AppState.getInstance().getBitmap();
				photoView.setImageBitmap(bitmap);
			}

			// create if it doesnt exist
			editData = AppState.getInstance().createProduct(p);
		} else {
			// With a current product, its title field is used as the file path that Picasso loads,
			// fitted and centered inside photoView.
			this.hasPhotoData = true;
			Picasso picasso = Picasso.with(context);
		            picasso.load(new File(editData.title))
		            		.fit()
	                    .centerInside()
	                    .into(photoView);
		}

		this.editLayout = (ViewGroup) findViewById(R.id.editView);
	    this.editLayout.setOnTouchListener(new EditViewTouchListener(this));

		previewImageView = (ImageView) findViewById(R.id.previewImageView1);

		// set mask
		this.topMaskView = this.findViewById(R.id.topMaskView);
		this.leftMaskView = this.findViewById(R.id.leftMaskView);
		this.cropView = this.findViewById(R.id.cropView);
		this.thumbTopLeft = this.findViewById(R.id.thumbTopLeft);
		this.thumbTopRight = this.findViewById(R.id.thumbTopRight);
		this.thumbBottomLeft = this.findViewById(R.id.thumbBottomLeft);
		this.thumbBottomRight = this.findViewById(R.id.thumbBottomRight);

		// setup keyword search
		ViewGroup rootView = (ViewGroup) this.findViewById(R.id.rootView);
		// Inflated with rootView for its layout params but not attached, then added explicitly on
		// the next line.
		keywordLayout = (RelativeLayout) LayoutInflater
				.from(context)
				.inflate(R.layout.layout_edit_keyword, rootView, false);

		rootView.addView(keywordLayout);

		keywordPanel = this.keywordLayout.findViewById(R.id.keywordPanel);
		keywordOverlay = this.keywordLayout.findViewById(R.id.keywordOverlay);
		categoryListView = (ExpandableListView) this.keywordLayout.findViewById(R.id.categoryListView);

		titleView = (TextView) findViewById(R.id.tv_edit_title);
		AppState.getInstance().applyFont(titleView, context);

		this.searchEditText = (EditText) keywordLayout
				.findViewById(R.id.searchEditText);
		this.searchEditText.addTextChangedListener(new EditViewTextWatcher(this));
		this.searchEditText.clearFocus();

		// hide
		keywordLayout.setVisibility(View.INVISIBLE);

		Button btn = (Button) (keywordLayout.findViewById(R.id.cancelBtn));
		btn.setOnClickListener(new EditViewDoneClickListener(this));

		keywordListView = (ListView) keywordLayout
				.findViewById(R.id.listView);
		keywordAdapter = new KeywordAdapter(context,
				searchResults);
		keywordListView.setAdapter(keywordAdapter);
		keywordListView.setCacheColorHint(0);
		keywordListView.setOnScrollListener(new EditViewScrollListener(this));

		keywordListView.setOnItemClickListener(new EditViewItemClickListener(this));

		// Must come after categoryListView is looked up above.
		setupCategories();

		// Set before the load runnable is posted, so later unboxing of panelVisible reads true
		// instead of failing on null.
		panelVisible = true;
		// Posting runs the load later on the UI thread rather than inside initViews.
		this.contentLayout.post(new EditViewLoadRunnable(this));

		// Created only once, so a repeat call to initViews keeps the existing handler.
		if (messageHandler == null)
			messageHandler = new EditViewHandler(this);
	}

	/**
	 * Field initializers run during construction, so this listener exists before initViews assigns
	 * it to the buttons.
	 */
	private View.OnClickListener clickListener =
			new EditViewButtonListener(this);
}
