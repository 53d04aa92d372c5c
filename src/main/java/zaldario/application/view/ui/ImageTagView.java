/*
 * Shows one image at screen width, lets the user drag or resize a crop frame over it, then opens a
 * keyword panel and pins a mark point with a text label at the centre of the chosen area. attachTo
 * inflates the layout and returns tagCallback, the presenter that sendMessage also uses to reach
 * its parent. initViews binds the views and starts the image load, so it must run before any other
 * method here. The static helpers take the view as an argument and work on its package-visible
 * fields, which the separate listener classes share. Crop geometry is held in editView pixels
 * (baseRect, cropRectOnScreen), turned into fractions of the image in cropRect by showKeywordView,
 * and mapped back to content pixels by addBookMark, which therefore needs showKeywordView to have
 * run first.
 */
package zaldario.application.view.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mvc.ViewHandle;
import com.mvc.ViewPresenter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import zaldario.application.adapter.IconGroupAdapter;
import zaldario.application.adapter.KeywordAdapter;
import zaldario.application.ui.R;
import zaldario.application.util.AnimUtils;
import zaldario.application.util.ViewUtils;
import zaldario.application.util.MarqueeTextView;
import zaldario.application.util.ScreenMetrics;
import zaldario.application.util.ViewMarginUtils;
import zaldario.application.view.base.ImageTagPresenter;
import zaldario.com.product.ImageInfo;
import zaldario.com.product.Mark;
import zaldario.com.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class ImageTagView extends LinearLayout
{

	/**
	 * Logger tag for every debug line in this class; it is the fully qualified class name.
	 */
	String tag = ImageTagView.class.getName();
	ImageTagView selfView = null;
	Context context = null;
	private Handler uiHandler = null;

	//用户操作状态
	private int stateIdle = 0x1;
	private int stateLoading = 0x2;
	private int stateLoaded = 0x3;
	private int stateEditing = 0x4;
	private int stateSaving = 0x5;
	private int stateError = 0x6;
	private int stateDone = 0x7;

	/**
	 * Set only when the inflating context is an ImageTagActivity; initData reads the image from
	 * it, so the view has to be created inside that activity.
	 */
	private ImageTagActivity hostActivity;

	private RelativeLayout mainLayout;
	private ImageView backButton;
	ImageView confirmButton;
	private TextView titleText;
	RelativeLayout contentLayout;
	/**
	 * Layer that takes crop touches through CropTouchListener; showKeywordView fades it out and
	 * hideKeywordView fades it back in.
	 */
	ViewGroup editView;
	ImageView imageView;
	/**
	 * Its height is used as the crop frame's top edge by getCropRect.
	 */
	View topMaskView;
	View leftMaskView;
	View cropView;
	View thumbTopLeft;
	View thumbTopRight;
	View thumbBottomLeft;
	View thumbBottomRight;
	/**
	 * Confirm bar that layoutOkButton places relative to the crop frame.
	 */
	LinearLayout okLayout;

	/**
	 * Boxed flag set to true in initData and to false only by hideEditView; hideKeywordView
	 * unboxes it, so it must be read only after initViews has run.
	 */
	Boolean editVisible;
	/**
	 * Crop frame at the start of a drag; computeDraggedRect and clampDelta measure every delta
	 * from it, so it must be set before either runs.
	 */
	Rect baseRect;
	Point touchPoint;
	/**
	 * Crop frame in editView pixels, filled lazily from getCropRect by layoutOkButton and
	 * showKeywordView and read by getEditRectInImage.
	 */
	Rect cropRectOnScreen;
	/**
	 * Crop area as fractions of the displayed image, computed once in showKeywordView while it is
	 * null; nothing in this file resets it.
	 */
	RectF cropRect;
	/**
	 * Image bounds in contentLayout pixels, computed on the first computeDraggedRect call and
	 * reused afterwards.
	 */
	RectF mappedRect;
	/**
	 * Values for dragMode; computeDraggedRect switches on the same numbers written as literals 1
	 * to 5, so these must keep their values.
	 */
	private final int modeTopLeft = 1;
	private final int modeTopRight = 2;
	private final int modeBottomLeft = 3;
	private final int modeBottomRight = 4;
	private final int modeMove = 5;
	private final int modeNone = 0;
	/**
	 * Smallest width and height in pixels that a corner drag can shrink the crop frame to.
	 */
	private int minSize = 20;
	int dragMode;

	//标签关键字相关控件
	ImageView categoryIcon, categoryArrow;
	LinearLayout categoryLayout;
	View keywordView, keywordPanel;
	EditText searchEdit;
	ListView keywordList;
	ListView categoryList;
	KeywordAdapter keywordAdapter;
	IconGroupAdapter categoryAdapter;
	/**
	 * Category number written by selectCategory; 0 matches the starting "else" icon.
	 */
	int selectedCategoryIndex = 0;

	String keyword = null;
	/**
	 * Backing list of keywordAdapter; hideKeywordView clears it in place so the adapter sees the
	 * change.
	 */
	ArrayList keywords = new ArrayList();
	private ArrayList searchResults = new ArrayList();
	private List selectedItems = new ArrayList();
	/**
	 * Backing list of categoryAdapter, filled with ten drawable ids in initKeywordView.
	 */
	List categoryIcons = new ArrayList();
	List tagList = new ArrayList();

	private int pendingMode = 0;

	private ImageTagPresenter presenter = null;
	int markTextSize = 22;

	/**
	 * Only stores the context and host activity; child views are not bound until initViews.
	 */
	public ImageTagView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		Logger.debug(tag, "ImageTagView");
		selfView = this;
		this.context = context;
		if ((Activity) context instanceof ImageTagActivity)
		{
			hostActivity = (ImageTagActivity) context;
			Logger.debug(tag, "instanceof ImageTagActivity");
		}
	}

	//把确认按钮放到裁剪框的下方、上方或中间
	static void layoutOkButton(ImageTagView view)
	{
		// Positions the bar only while it is visible, because its measured height and width feed
		// the margins.
		if (view.okLayout.getVisibility() == View.VISIBLE)
		{
			int height = view.okLayout.getHeight();
			if (view.cropRectOnScreen == null)
			{
				view.cropRectOnScreen = view.getCropRect();
			}
			int bottom = view.cropRectOnScreen.bottom;
			int direction;
			// Example: editView 1000 high, crop bottom 900, bar 120 high gives 900+120+20=1040 >
			// 1000, so the bar goes above if the crop top exceeds 120, otherwise over the centre.
			if (bottom + height + 20 > view.editView.getHeight())
			{
				if (view.cropRectOnScreen.top > height)
				{
					direction = -1;
				} else
				{
					direction = 0;
				}
			} else
			{
				direction = 1;
			}
			// Below: 20 px under the crop; above: 20 px over it; centre: half the bar height above
			// the crop centre, less 20. Example above with top 300: 300-120-20=160.
			int y = direction == 1 ? bottom + 20 : direction == -1 ? view.cropRectOnScreen.top - height - 20 : view.cropRectOnScreen.centerY() - height / 2 - 20;
			int x = view.cropRectOnScreen.centerX() - view.okLayout.getWidth() / 2;
			// The x margin centres the bar horizontally on the crop frame.
			ViewMarginUtils.setMargins(view.okLayout, x, y);
		}
	}

	/**
	 * Inflates the keyword panel into the root RelativeLayout, wires its search box, keyword list
	 * and category list, and leaves it hidden until showKeywordView.
	 */
	static void initKeywordView(ImageTagView view)
	{
		RelativeLayout rootLayout = (RelativeLayout) view.findViewById(R.id.RL_imageTag_rootView);
		view.keywordView = LayoutInflater.from(view.context).inflate(R.layout.layout_edit_keyword, rootLayout, false);
		rootLayout.addView(view.keywordView);
		// Panel is pinned to the bottom and is half the screen height plus 150 px tall.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenMetrics.getScreenHeight() / 2 + 150);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		view.keywordView.setLayoutParams(params);
		view.keywordPanel = view.keywordView.findViewById(R.id.keywordPanel);
		view.categoryLayout = (LinearLayout) view.keywordView.findViewById(R.id.LL_chooze_category);
		view.categoryIcon = (ImageView) view.keywordView.findViewById(R.id.iv_chooze_category);
		view.categoryIcon.setImageResource(R.drawable.btn_icon_else);
		// The current icon's drawable id is also stored as the view's tag.
		view.categoryIcon.setTag(Integer.valueOf(R.drawable.btn_icon_else));
		view.categoryArrow = (ImageView) view.keywordView.findViewById(R.id.iv_chooze_arror);
		view.categoryLayout.setOnClickListener(view.categoryClickListener);
		view.searchEdit = (EditText) view.keywordView.findViewById(R.id.searchEditText);
		view.searchEdit.addTextChangedListener(new ImageTagViewTextWatcher(view));
		view.searchEdit.setOnEditorActionListener(new ImageTagViewEditorActionListener(view));
		view.searchEdit.clearFocus();
		// Starts hidden; showKeywordView makes it visible and slides the inner panel in.
		view.keywordView.setVisibility(View.GONE);
		((Button) view.keywordView.findViewById(R.id.cancelBtn)).setOnClickListener(new ImageTagViewSearchClickListener(view));
		view.keywordList = (ListView) view.keywordView.findViewById(R.id.listView);
		// The adapter is built on the keywords list itself, so later changes to that list show
		// after notifyDataSetChanged.
		view.keywordAdapter = new KeywordAdapter(view.context, view.keywords);
		view.keywordList.setAdapter(view.keywordAdapter);
		view.keywordList.setOnItemClickListener(new SearchItemClickListener(view));
		view.categoryList = (ListView) view.keywordView.findViewById(R.id.lv_chooze_category);
		// Ten category icons in display order; selectCategory handles all ten, while
		// getPublishTypeIcon has no case for loading_accessories, which falls to its default.
		view.categoryIcons.add(Integer.valueOf(R.drawable.loading_else));
		view.categoryIcons.add(Integer.valueOf(R.drawable.loading_clothes));
		view.categoryIcons.add(Integer.valueOf(R.drawable.loading_home));
		view.categoryIcons.add(Integer.valueOf(R.drawable.loading_accessories));
		view.categoryIcons.add(Integer.valueOf(R.drawable.loading_child));
		view.categoryIcons.add(Integer.valueOf(R.drawable.loading_skin));
		view.categoryIcons.add(Integer.valueOf(R.drawable.loading_shoe));
		view.categoryIcons.add(Integer.valueOf(R.drawable.loading_car));
		view.categoryIcons.add(Integer.valueOf(R.drawable.loading_food));
		view.categoryIcons.add(Integer.valueOf(R.drawable.loading_travel));
		view.categoryAdapter = new IconGroupAdapter(view.context, view.categoryIcons);
		view.categoryList.setAdapter(view.categoryAdapter);
		view.categoryList.setOnItemClickListener(new TagTypeClickListener(view));
		view.keywordList.setOnScrollListener(new ImageTagViewScrollListener(view));
	}

	/**
	 * Closes the keyword panel, restores the edit layer, hides the soft keyboard, and empties both
	 * the keyword list and the search text so the next opening starts blank.
	 */
	static void hideKeywordView(ImageTagView view)
	{
		view.keywordView.setVisibility(View.GONE);
		// The edit layer fades back in only when it is visible, so a hidden edit view is not
		// shown again.
		if (view.editVisible)
		{
			AnimUtils.fadeIn(view.editView);
		}
		// Slides the panel by its own height, the reverse of showKeywordView, which passes height
		// then 0.
		int height = view.keywordPanel.getHeight();
		AnimUtils.slideVertically(view.keywordPanel, 0, height);
		ViewUtils.hideSoftInput(view.context, view.searchEdit);
		if (view.keywords != null && view.keywordAdapter != null)
		{
			view.keywords.clear();
			view.keywordAdapter.notifyDataSetChanged();
		}
		view.searchEdit.getText().clear();
	}

	/**
	 * Clearing editVisible stops hideKeywordView from fading the edit layer back in later.
	 */
	static void hideEditView(ImageTagView view)
	{
		view.editVisible = false;
		view.editView.setVisibility(View.GONE);
	}

	//类别图标对应的发布类型图标
	static int getPublishTypeIcon(int categoryIconId)
	{
		// Ids without a case, loading_accessories among them, get publish_type_watch. Example:
		// loading_shoe yields publish_type_shoes.
		int iconId = R.drawable.publish_type_watch;
		switch (categoryIconId)
		{
		case R.drawable.loading_car:
			iconId = R.drawable.publish_type_car;
			break;
		case R.drawable.loading_child:
			iconId = R.drawable.publish_type_glass;
			break;
		case R.drawable.loading_clothes:
			iconId = R.drawable.publish_type_clothes;
			break;
		case R.drawable.loading_else:
			iconId = R.drawable.publish_type_eles;
			break;
		case R.drawable.loading_food:
			iconId = R.drawable.publish_type_food;
			break;
		case R.drawable.loading_home:
			iconId = R.drawable.publish_type_bag;
			break;
		case R.drawable.loading_shoe:
			iconId = R.drawable.publish_type_shoes;
			break;
		case R.drawable.loading_skin:
			iconId = R.drawable.publish_type_cosmetic;
			break;
		case R.drawable.loading_travel:
			iconId = R.drawable.publish_type_travel;
			break;
		default:
			break;
		}
		return iconId;
	}

	final Rect getCropRect()
	{
		// Left and right come from cropView; top is topMaskView's height and bottom adds
		// cropView's height to it.
		return new Rect(cropView.getLeft(), topMaskView.getHeight(), cropView.getRight(), topMaskView.getHeight() + cropView.getHeight());
	}

	//限制最小尺寸
	final Point clampDelta(Point delta, int xSign, int ySign)
	{
		//最小宽度判断
		Point result = new Point(delta);
		// xSign is -1 for handles on the left edge, where a positive delta shrinks the width, and
		// +1 on the right. Example: width 100, left handle, delta.x 90 gives 100-90=10 < 20, so x
		// becomes (20-100)/-1=80 and the width stops at 20.
		if (baseRect.width() + (delta.x * xSign) < minSize)
			result.x = (minSize - baseRect.width()) / xSign;
		if (baseRect.height() + (delta.y * ySign) < minSize)
			result.y = (minSize - baseRect.height()) / ySign;

		return result;
	}

	public static ViewHandle attachTo(Activity activity)
	{
		// Inflated with no parent, then set as the whole content view; the returned presenter is
		// the handle the caller keeps.
		ImageTagView view = (ImageTagView) LayoutInflater.from(activity)
				.inflate(R.layout.activity_tagimageview, null);
		activity.setContentView(view);
		return view.tagCallback;
	}

	static void sendMessage(ImageTagView view, byte what, Object obj)
	{
		// Message is taken from the shared pool; arg1 is fixed at 0 and obj is set only when
		// non-null.
		Message message = Message.obtain();
		message.what = what;
		message.arg1 = 0;
		if (obj != null)
		{
			message.obj = obj;
		}
		// Delivered by a direct handleMessage call on the presenter's parent rather than through a
		// Handler; with no parent the message is dropped.
		if (view.tagCallback.getPresenter().getParent() != null)
		{
			view.tagCallback.getPresenter().getParent().handleMessage(message);
		}
	}

	//根据拖动模式计算新的裁剪框，并限制在图片显示区域内
	static Rect computeDraggedRect(ImageTagView view, Point delta)
	{
		// Starts from baseRect so each call applies the whole drag delta once rather than adding
		// to the previous result.
		Rect rect = new Rect(view.baseRect);
		switch (view.dragMode)
		{
		// Top-left handle: both signs negative, since dragging right or down shrinks the frame.
		case 1:
		{
			Point clamped = view.clampDelta(delta, -1, -1);
			rect.top += clamped.y;
			rect.left += clamped.x;
			break;
		}
		case 2:
		{
			Point clamped = view.clampDelta(delta, 1, -1);
			rect.top += clamped.y;
			rect.right += clamped.x;
			break;
		}
		case 3:
		{
			Point clamped = view.clampDelta(delta, -1, 1);
			rect.bottom += clamped.y;
			rect.left += clamped.x;
			break;
		}
		case 4:
		{
			Point clamped = view.clampDelta(delta, 1, 1);
			rect.bottom += clamped.y;
			rect.right += clamped.x;
			break;
		}
		// Move mode shifts the whole frame with no size limit; the bounds check below keeps it on
		// the image.
		case 5:
			rect.offset(delta.x, delta.y);
			break;
		default:
			break;
		}
		// mappedRect is the whole image (unit rect) passed through Mark.fitRectToImage with the
		// image's layout size and the content size.
		if (view.mappedRect == null)
		{
			PointF imageSize = view.getImageSize();
			new Point((int) imageSize.x, (int) imageSize.y);
			Logger.debug(view.tag, "contentView.getWidth():" + view.contentLayout.getWidth());
			Logger.debug(view.tag, "contentView.getHeight():" + view.contentLayout.getHeight());
			Logger.debug(view.tag, "contentView.getTop():" + view.contentLayout.getTop());
			view.mappedRect = Mark.fitRectToImage(new RectF(0.0F, 0.0F, 1.0F, 1.0F),
					new Point(view.imageView.getLayoutParams().width, view.imageView.getLayoutParams().height),
					new Point(view.contentLayout.getWidth(), view.contentLayout.getHeight()));
		}
		int minLeft = (int) view.mappedRect.left;
		int maxRight = (int) view.mappedRect.right;
		// Adding contentLayout's top puts the bounds in the same frame as cropRectOnScreen, which
		// getEditRectInImage converts back by subtracting that top.
		int minTop = (int) view.mappedRect.top + view.contentLayout.getTop();
		int maxBottom = (int) view.mappedRect.bottom + view.contentLayout.getTop();
		Logger.debug(view.tag, "minLeft:" + minLeft);
		Logger.debug(view.tag, "maxWidth:" + maxRight);
		Logger.debug(view.tag, "minTop:" + minTop);
		Logger.debug(view.tag, "maxHeight:" + maxBottom);
		if (view.dragMode == 5)
		{
			//整体移动时保持尺寸不变
			if (rect.left < minLeft)
			{
				// Move mode slides the frame back and keeps its size. Example: left -10, width
				// 200, minLeft 0 gives left 0, right 200.
				rect.right = rect.width() + minLeft;
				rect.left = minLeft;
			} else if (rect.right > maxRight)
			{
				rect.left = maxRight - rect.width();
				rect.right = maxRight;
			}
			if (rect.top < minTop)
			{
				rect.bottom = rect.height() + minTop;
				rect.top = minTop;
			} else if (rect.bottom > maxBottom)
			{
				rect.top = maxBottom - rect.height();
				rect.bottom = maxBottom;
			}
		} else
		{
			// Resize modes cut only the offending edge, so the frame shrinks instead of moving.
			if (rect.left < minLeft)
			{
				rect.left = minLeft;
			} else if (rect.right > maxRight)
			{
				rect.right = maxRight;
			}
			if (rect.top < minTop)
			{
				rect.top = minTop;
			} else if (rect.bottom > maxBottom)
			{
				rect.bottom = maxBottom;
			}
		}
		return rect;
	}

	//在裁剪区域中心添加标记点和文字标签
	static RectF addBookMark(ImageTagView view, String text)
	{
		// Needs cropRect, so showKeywordView must have run; the mapped crop rect is returned to
		// the caller.
		Logger.debug(view.tag, "enter addBookMark");
		int height = view.contentLayout.getHeight();
		int width = view.contentLayout.getWidth();
		Logger.debug(view.tag, "width:" + width);
		Logger.debug(view.tag, "height" + height);
		// 32 dp converted to pixels via densityDpi/160. Example: 480 dpi gives 32*3 = 96 px.
		int markSize = (int) (32.0F * ScreenMetrics.getDensityDpi() / 160.0F);
		Logger.debug(view.tag, "markSize:" + markSize);
		Point size = new Point(markSize, markSize);
		Paint paint = new Paint();
		paint.setTextSize(8.0F);
		Point viewSize = new Point(width, height);
		Logger.debug(view.tag, "cropRect.left:" + view.cropRect.left);
		Logger.debug(view.tag, "cropRect.right:" + view.cropRect.right);
		Logger.debug(view.tag, "cropRect.top:" + view.cropRect.top);
		Logger.debug(view.tag, "cropRect.bottom:" + view.cropRect.bottom);
		RectF rect = Mark.fitRectToImage(view.cropRect,
				new Point(view.imageView.getLayoutParams().width, view.imageView.getLayoutParams().height),
				new Point(width, height));
		Logger.debug(view.tag, "rect.left:" + rect.left);
		Logger.debug(view.tag, "rect.right:" + rect.right);
		Logger.debug(view.tag, "rect.top:" + rect.top);
		Logger.debug(view.tag, "rect.bottom:" + rect.bottom);
		ImageView markView = new ImageView(view.context);
		markView.setImageResource(R.drawable.mark_point);
		RelativeLayout.LayoutParams markParams = new RelativeLayout.LayoutParams(markSize, markSize);
		// Margins centre the mark on the crop rect's centre.
		markParams.leftMargin = (int) rect.centerX() - size.x / 2;
		markParams.topMargin = (int) rect.centerY() - size.y / 2;
		Logger.debug(view.tag, "rect.centerX():" + rect.centerX());
		Logger.debug(view.tag, "rect.centerY():" + rect.centerY());
		Logger.debug(view.tag, "size.x / 2:" + size.x / 2);
		Logger.debug(view.tag, "size.y / 2:" + size.y / 2);
		Logger.debug(view.tag, "param.leftMargin:" + markParams.leftMargin);
		Logger.debug(view.tag, "param.topMargin:" + markParams.topMargin);
		view.contentLayout.addView(markView, markParams);
		// Label width is the text measured at 8 px plus 24, scaled by density; textLeft starts 4
		// dp inside the mark's right edge.
		float textWidth = (paint.measureText(text, 0, text.length()) + 24.0F) * ScreenMetrics.getDensityDpi() / 160.0F;
		float textLeft = rect.centerX() + size.x / 2 - 4.0F * ScreenMetrics.getDensityDpi() / 160.0F;
		//右侧放不下时，标签显示在标记点左侧
		boolean alignRight = false;
		// Example at 480 dpi, width 1080, centre x 900, text 40 wide: textLeft=900+48-12=936,
		// width (40+24)*3=192; 1128 > 1080 and 900 > 540, so the label goes left.
		if (textLeft + textWidth > viewSize.x && rect.centerX() > viewSize.x / 2)
		{
			alignRight = true;
		}
		RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, markSize);
		if (alignRight)
		{
			// Left-side label ends 4 dp inside the mark's left edge; above,
			// textRight=900-48+12=864, rightMargin=216, leftMargin=672.
			int textRight = (int) (rect.centerX() - size.x / 2 + 4.0F * ScreenMetrics.getDensityDpi() / 160.0F);
			textParams.rightMargin = viewSize.x - textRight;
			textParams.leftMargin = (int) (textRight - textWidth);
		} else
		{
			textParams.leftMargin = (int) textLeft;
			textParams.rightMargin = -1000;
		}
		// Raising the top by 16 dp, half the 32 dp mark, lines the label up with the mark point.
		textParams.topMargin = (int) (rect.centerY() - 16.0F * ScreenMetrics.getDensityDpi() / 160.0F);
		MarqueeTextView textView = new MarqueeTextView(view.context);
		// The mark_box_r background is used for left-side labels, mark_box otherwise.
		textView.setBackgroundResource(alignRight ? R.drawable.mark_box_r : R.drawable.mark_box);
		textView.setSingleLine();
		textView.setEllipsize(TextUtils.TruncateAt.valueOf("MARQUEE"));
		textView.setMarqueeRepeatLimit(1);
		textView.setText(text);
		textView.setGravity(Gravity.CENTER_VERTICAL);
		// -1 is opaque white as an ARGB int.
		textView.setTextColor(-1);
		textView.setTextSize(8.0F);
		view.contentLayout.addView(textView, textParams);
		return rect;
	}

	//类别图标对应的类别编号
	static void selectCategory(ImageTagView view, int categoryIconId)
	{
		// Ids not listed leave selectedCategoryIndex unchanged. Example: loading_shoe sets 7.
		switch (categoryIconId)
		{
		case R.drawable.loading_accessories:
			view.selectedCategoryIndex = 12;
			break;
		case R.drawable.loading_car:
			view.selectedCategoryIndex = 10;
			break;
		case R.drawable.loading_child:
			view.selectedCategoryIndex = 11;
			break;
		case R.drawable.loading_clothes:
			view.selectedCategoryIndex = 1;
			break;
		case R.drawable.loading_else:
			view.selectedCategoryIndex = 0;
			break;
		case R.drawable.loading_food:
			view.selectedCategoryIndex = 2;
			break;
		case R.drawable.loading_home:
			view.selectedCategoryIndex = 13;
			break;
		case R.drawable.loading_shoe:
			view.selectedCategoryIndex = 7;
			break;
		case R.drawable.loading_skin:
			view.selectedCategoryIndex = 6;
			break;
		case R.drawable.loading_travel:
			view.selectedCategoryIndex = 9;
			break;
		default:
			break;
		}
	}

	final PointF getImageSize()
	{
		Logger.debug(tag, "imageSize()");
		// Uses the layout size fixed in initData, so this is the on-screen image size, not the
		// bitmap's pixel size.
		PointF size = new PointF(imageView.getLayoutParams().width, imageView.getLayoutParams().height);
		Logger.debug(tag, "iv_imageTagView.getLayoutParams().width:" + imageView.getLayoutParams().width);
		Logger.debug(tag, "iv_imageTagView.getLayoutParams().height:" + imageView.getLayoutParams().height);
		return size;
	}

	final RectF getEditRectInImage()
	{

		//编辑区域在contentView上的相对位置
		RectF screenMarkRect = new RectF(cropRectOnScreen.left, cropRectOnScreen.top - contentLayout.getTop(), cropRectOnScreen.right, cropRectOnScreen.bottom - contentLayout.getTop());
		// Position of the crop inside contentLayout, still in pixels.
		RectF screenImageRect = new RectF(screenMarkRect);

		Logger.debug(tag, "enter editViewSize");
		Logger.debug(tag, "contentView.getWidth():" + contentLayout.getWidth());
		Logger.debug(tag, "contentView.getHeight():" + contentLayout.getHeight());
		PointF editViewSize = new PointF(contentLayout.getWidth(), contentLayout.getHeight());

		/**
		 * 获取百分比的相对位置
		 */
		RectF relRect = new RectF();

		//获取relative Rect;
		relRect.left = screenImageRect.left / editViewSize.x;
		// Dividing by content size gives fractions of the content area, 0 to 1 when the crop lies
		// inside it.
		relRect.top = screenImageRect.top / editViewSize.y;
		relRect.right = screenImageRect.right / editViewSize.x;
		relRect.bottom = screenImageRect.bottom / editViewSize.y;


		PointF viewImageSize = getImageSize();
		Point d = new Point();

		//取较大的缩放比例，并计算另一方向的偏移
		float scale = viewImageSize.x / editViewSize.x;
		// Each scale is image size over content size along one axis.
		float scaleY = viewImageSize.y / editViewSize.y;

		// Example: content 1080x1500, image 1080x1440: scaleX 1 >= scaleY 0.96, so
		// d.y=(0.96-1)*1500/2=-30, the band above the centred image; a crop top of 330 maps to
		// 300, i.e. 300/1440 of the image.
		if (scale < scaleY)
		{
			d.x = (int) ((scale - scaleY) * editViewSize.x / 2.0F);
			scale = scaleY;
		} else
		{
			d.y = (int) ((scaleY - scale) * editViewSize.y / 2.0F);
		}

		RectF imageRelativeRect = new RectF(
				editViewSize.x * relRect.left * scale,
				editViewSize.y * relRect.top * scale,
				editViewSize.x * relRect.right * scale,
				scale * (editViewSize.y * relRect.bottom));
		// The offset removes the empty band on the axis where the image is smaller than the
		// content.
		imageRelativeRect.offset(d.x, d.y);

		// Result is in fractions of the image size, the form stored in cropRect.
		return new RectF(
				imageRelativeRect.left / viewImageSize.x,
				imageRelativeRect.top / viewImageSize.y,
				imageRelativeRect.right / viewImageSize.x,
				imageRelativeRect.bottom / viewImageSize.y);
	}

	static void showKeywordView(ImageTagView view)
	{
		// The crop is measured only on the first opening; later openings reuse the cached
		// cropRect.
		if (view.cropRect == null)
		{
			view.cropRectOnScreen = view.getCropRect();
			view.cropRect = view.getEditRectInImage();
		}
		AnimUtils.fadeOut(view.editView);
		view.keywordView.setVisibility(View.VISIBLE);
		int height = view.keywordPanel.getHeight();
		// Slides the panel from its own height back to 0, the reverse of hideKeywordView.
		AnimUtils.slideVertically(view.keywordPanel, height, 0);
	}

	/**
	 * Presenter built around this view; field initializers run before the constructor body, so it
	 * exists before initViews is called.
	 */
	ViewPresenter tagCallback = new ImageTagViewPresenter(this);

	private View.OnClickListener clickListener = new ImageTagViewClickListener(this);

	View.OnClickListener categoryClickListener = new ImageTagViewCategoryListener(this);

	/**
	 * Must run once after inflation and before any other method, because every view field stays
	 * null until it does.
	 */
	final public void initViews()
	{
		backButton = (ImageView) this.findViewById(R.id.iv_tagImage_back);
		confirmButton = (ImageView) this.findViewById(R.id.iv_tagimage_confirm);
		imageView = (ImageView) this.findViewById(R.id.iv_imageTagView);
		mainLayout = (RelativeLayout) this.findViewById(R.id.RL_tagImage_main);
		okLayout = (LinearLayout) this.findViewById(R.id.editview_ok_layout);
		topMaskView = this.findViewById(R.id.topMaskView);
		leftMaskView = this.findViewById(R.id.leftMaskView);
		cropView = this.findViewById(R.id.cropView);
		thumbTopLeft = this.findViewById(R.id.thumbTopLeft);
		thumbTopRight = this.findViewById(R.id.thumbTopRight);
		thumbBottomLeft = this.findViewById(R.id.thumbBottomLeft);
		thumbBottomRight = this.findViewById(R.id.thumbBottomRight);
		contentLayout = (RelativeLayout) findViewById(R.id.contentView);

		titleText = (TextView) this.findViewById(R.id.tv_tagviewTitle);
		// Title font is loaded from the app's assets on each call.
		Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/hanyixiuying.ttf");
		titleText.setTypeface(typeface);
		// Confirm button starts hidden.
		confirmButton.setVisibility(View.GONE);

		backButton.setOnClickListener(clickListener);
		confirmButton.setOnClickListener(clickListener);
		okLayout.setOnClickListener(clickListener);

		//编辑相关
		editView = (ViewGroup) this.findViewById(R.id.editView);
		editView.setOnTouchListener(new CropTouchListener(this, (byte) 0));

		//获取父类Activity和传递参数，启动UI绘制
		initData();
	}

	/**
	 * Marks the edit layer as visible and, when the host activity has an image, fixes the image
	 * view size and starts an asynchronous load; with no image nothing is shown.
	 */
	private void initData()
	{
		Logger.debug(tag, "initData()");
		editVisible = true;

		ImageInfo imageModel = hostActivity.getImageItem();
		Logger.debug(tag, "browseImageItemModel:" + imageModel);
		// Width is the screen width and height keeps the aspect ratio. Example: screen 1080, image
		// 2000x1500 gives 1080/2000*1500 = 810.
		if (null != imageModel)
		{
			//通过设置layout参数预先固定图片显示高度
			imageView.getLayoutParams().width = ScreenMetrics.getScreenWidth();
			//如果设计宽度的MatchParent,则高度根据等比例计算
			imageView.getLayoutParams().height = (int) ((float) ScreenMetrics.getScreenWidth() / imageModel.width * imageModel.height);

			//UI层open图片
			ImageLoader.getInstance().displayImage(imageModel.path, imageView, imageLoader, new ImageTagViewImageLoadListener(this));
		}
	}

	/**
	 * empty_photo is shown while loading, for an empty path and on failure; results are cached in
	 * memory and on disk, decoded as RGB_565, which uses two bytes per pixel and has no alpha.
	 */
	DisplayImageOptions imageLoader = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.empty_photo).showImageForEmptyUri(R.drawable.empty_photo).showImageOnFail(R.drawable.empty_photo).cacheInMemory(true)
			.cacheOnDisk(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();
}
