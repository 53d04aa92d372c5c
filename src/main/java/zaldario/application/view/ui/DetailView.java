/*
 * Shows one photo's detail screen. The static open method inflates the layout, stores the image id
 * and the hosting activity in static fields, and returns the view's presenter. loadImageInfo then
 * sends the info and comment requests and binds the child views. Requests leave through
 * sendMessage, which hands an event-24 message straight to the presenter's parent handler rather
 * than posting it to a queue. addBookMark draws a pin and an optional label for each tag of
 * tagData over the photo container, so it needs loadImageInfo to have bound that container first.
 */
package zaldario.application.view.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mvc.ViewHandle;
import com.mvc.ViewPresenter;
import zaldario.application.adapter.ImageCommentsAdapter;
import zaldario.application.customViews.CircleImageView;
import zaldario.application.customViews.SharePopupWindow;
import zaldario.application.ui.R;
import zaldario.application.ui.wxapi.ActivityCallback;
import zaldario.application.ui.wxapi.WXEntryActivity;
import zaldario.application.util.ScreenMetrics;
import zaldario.application.util.MarqueeTextView;
import zaldario.com.product.Mark;
import zaldario.com.data.AdSlot;
import zaldario.com.data.NetTagInfo;
import zaldario.com.data.PostalAddress;
import zaldario.com.data.Venue;
import zaldario.com.util.Logger;

public class DetailView extends LinearLayout {
	@SuppressWarnings("unused")
	private final String tag = "DetailView";
	/**
	 * Set to this in the constructor. Field initializers such as the listeners below run before
	 * the constructor body, so while they are built this field and context are still null.
	 */
	DetailView self = null;
	Context context = null;
	/**
	 * Tag source for addBookMark; while it is null, no marks are drawn.
	 */
	Venue tagData;

	private final int typeNone = 1;
	private final int typeOne = 2;
	private final int typeTwo = 3;
	private final int typeThree = 4;

	private int maxCount = 100;

	public final int TYPE_DEFAULT = 1;
	public final int TYPE_PHOTO = 3;

	/**
	 * Starts at 1, and nothing in this file changes it.
	 */
	private int sortOrder = 1;
	SharePopupWindow sharePopup = null;
	/**
	 * Static, so it holds whichever activity called open last. The cast in open throws
	 * ClassCastException for any activity that is not a WXEntryActivity.
	 */
	static WXEntryActivity wxEntryActivity = null;

	PostalAddress dataStore = new PostalAddress();
	ViewPresenter presenter = new DetailViewPresenter(this);

	/**
	 * One listener is shared by the photo container, the back button and the share button, so it
	 * must tell them apart by the clicked view.
	 */
	private View.OnClickListener clickListener = new DetailViewToolbarClickListener(
			this);

	private View.OnClickListener secondClickListener = new DetailViewNoOpClickListener(
			this);
	View.OnClickListener shareClickListener = new DetailViewShareClickListener(this);
	ActivityCallback wxHandler = new DetailViewWxCallbackBinder(this);
	/**
	 * Static: open writes it and loadImageInfo reads it, so the id used is always the one from the
	 * most recent open.
	 */
	private static String sharedImageId;
	CircleImageView photoImage;// 相片
	ImageView shareButton;// 分享按钮
	ImageView publisherPic;// 发布人头像
	TextView nameText;// 相片所在地点名称
	TextView publisherTalkText;// 发布人留言
	TextView publisherTimeText;// 发布时间
	TextView publishAllCommentsText;// 发布的评论总数
	TextView collectSizeText;// 收藏的图片数量

	RelativeLayout publisherPicLayout;// 图片显示框布局

	private LinearLayout showPicCommentLayout;

	ListView commentList;// 评论列表
	ImageCommentsAdapter commentAdapter;// 评论适配器
	private ImageView backButton;// 返回按钮
	
	public DetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.self = this;
		this.context = context;
	}
	
	/**
	 * imageId 传递imageId
	 */
	public static ViewHandle open(Activity activity, String imageId) {

		LayoutInflater inflater = LayoutInflater.from(activity);
		// The root of activity_detail must be a DetailView, or this cast throws
		// ClassCastException.
		DetailView view = (DetailView) inflater.inflate(R.layout.activity_detail, null);
		sharedImageId = imageId;
		wxEntryActivity = (WXEntryActivity) activity;
		activity.setContentView(view);
		// The caller drives the screen through this presenter, which was built while the inflated
		// view's fields were initialized.
		return view.presenter;
	}

	public final void loadImageInfo() {
		String imageId = sharedImageId;// 接收传送过来的imageId
		Logger.debug(tag, "enter getImageInfo");
		// Both requests use event 24 and carry the method name and Build.MODEL. They go out before
		// any child view is looked up below.
		AdSlot data = new AdSlot("Photo.getImageInfo", Build.MODEL);
		data.setImageUrl(imageId);// setSource里面设置http搜索字符串
		sendMessage((byte) 24, data);// 图片信息

		Logger.debug(tag, "enter sendSiglePic");
		AdSlot img = new AdSlot("Photo.getImageComments", Build.MODEL);
		img.setImageUrl(sharedImageId);// 以图片id为参数去请求图片的评论
		// The sort order goes in as the page, and the comment count as the page size.
		img.setPage(sortOrder);// 设置排序方式
		// Only three comments are requested on this screen.
		img.setPageSize(3);// 设置加载评论条数为3条
		sendMessage((byte) 24, img);// 图片评论

		// 发布人区域
		backButton = (ImageView) findViewById(R.id.iv_detail_back);
		shareButton = (ImageView) findViewById(R.id.iv_detail_share);
		photoImage = (CircleImageView) findViewById(R.id.iv_detail_photo);
		publisherPic = (ImageView) findViewById(R.id.iv_detail_pulisher_pic);

		// 编写发布人留言区
		nameText = (TextView) findViewById(R.id.tv_detail_name);
		publisherTalkText = (TextView) findViewById(R.id.tv_detail_publisher_talk);
		publisherTimeText = (TextView) findViewById(R.id.tv_detail_publisher_time);
		publishAllCommentsText = (TextView) findViewById(R.id.tv_detail_publish_all_comments);
		collectSizeText = (TextView) findViewById(R.id.tv_detailPhoto_collectSize);

		// 评论区
		commentList = (ListView) findViewById(R.id.lv_detail_comment);

		// 布局区域
		publisherPicLayout = (RelativeLayout) findViewById(R.id.RL_detail_publisher_pic);
		showPicCommentLayout = (LinearLayout) findViewById(R.id.ll_showPic_comment);

		// 设置监听事件区
		publisherPicLayout.setOnClickListener(clickListener);
		commentAdapter = new ImageCommentsAdapter(context);
		// Disabled at bind time; no call in this file enables it again.
		shareButton.setEnabled(false);

		// Back and share use the same clickListener as the photo container bound above.
		backButton.setOnClickListener(clickListener);
		shareButton.setOnClickListener(clickListener);
	}

	/**
	 * 按所有子项高度之和设置ListView的高度，让它不受scrollview的影响
	 * 
	 * @param listView
	 */
	public static void setListViewHeight(ListView listView) {
		Logger.debug("DetailView", "enter setListViewHeight");
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();

		// Without an adapter the list's height is left unchanged.
		if (listAdapter != null) {// ListAdapter
			int totalHeight = 0;
			int totalCount = listAdapter.getCount();
			for (int i = 0; i < totalCount; i++) {
				// listAdapter.getCount()返回数据项的数目
				View listItem = listAdapter.getView(i, null, listView);
				// A null convertView makes the adapter build a fresh view for each position.
				// measure(0, 0) passes spec 0, which is UNSPECIFIED with size 0, so each item
				// reports its natural height with no width limit.
				listItem.measure(0, 0); // 计算子项View的宽高
				totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
				Logger.debug("DetailView", "totalHeight:" + totalHeight);
			}

			// Example: three items of 100 px with a 2 px divider give 300 + 2 × 2 = 304 px. The
			// result replaces the height in the list's existing layout params.
			ViewGroup.LayoutParams params = listView.getLayoutParams();
			// With zero items there is no divider, and the height is 0.
			params.height = totalHeight+ (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
			// listView.getDividerHeight()获取子项间分隔符占用的高度
			// params.height最后得到整个ListView完整显示需要的高度
			listView.setLayoutParams(params);
		Logger.debug("DetailView", "params.height:"+params.height);
		}

	}

	/**
	 * 在图片上按标签位置添加标记点和标签文字
	 */
	void addBookMark() {
		Logger.debug("DetailView", "enter addBookMark");
		// These are the sizes set on the image's layout params, not measured sizes, so they hold
		// real pixels only if assigned explicitly. MATCH_PARENT or WRAP_CONTENT would read as -1
		// or -2.
		int width = publisherPic.getLayoutParams().width;
		int height = publisherPic.getLayoutParams().height;
		Logger.debug("DetailView", "width:" + width);
		Logger.debug("DetailView", "height" + height);
		// Converts 32 dp to pixels: at 480 dpi, 32 × 480 / 160 = 96 px. The pin is a square of
		// this size.
		int markSize = (int) (32.0F * ScreenMetrics.getDensityDpi() / 160.0F);
		Logger.debug("DetailView", "markSize:" + markSize);
		Point markPoint = new Point(markSize, markSize);
		Paint paint = new Paint();
		// This 8 px paint is used only to measure label text; the measured width is scaled by
		// density below.
		paint.setTextSize(8.0F);
		Point imageSize = new Point(width, height);
		int tagCount = tagData != null ? tagData.getTags().size() : 0;
		for (int index = 0; index < tagCount; index++) {
			NetTagInfo info = (NetTagInfo) tagData.getTags().get(index);
			// The same width and height are passed as both size arguments. A result with no
			// positive width means the tag gets neither pin nor label.
			RectF rect = Mark.fitRectToImage(info.getPinPosition(), new Point(width, height), new Point(width, height));
			String label = info.getProductName();
			if (!(rect.width() <= 0.0F)) {
				// 标记点
				ImageView markView = new ImageView(context);
				markView.setImageResource(R.drawable.mark_point);
				RelativeLayout.LayoutParams markParams = new RelativeLayout.LayoutParams(markSize, markSize);
				// Subtracting half the pin size centres the pin on the rect centre.
				markParams.leftMargin = (int) rect.centerX() - markPoint.x / 2;
				markParams.topMargin = (int) rect.centerY() - markPoint.y / 2;
				publisherPicLayout.addView(markView, markParams);
				markView.setOnClickListener(new DetailViewMarkPointClickListener(this, label, info));
				// A null or empty name leaves a pin with no label.
				if (TextUtils.isEmpty(label)) {
					continue;
				}
				// 标签文字，超出右边界时放到标记点左侧
				float labelWidth = (paint.measureText(label, 0, label.length()) + 24.0F) * ScreenMetrics.getDensityDpi() / 160.0F;
				// The label width is text width plus 24, scaled by dpi/160: a 40 px text at 480
				// dpi gives (40 + 24) × 3 = 192 px. The label starts right of the pin, overlapping
				// it by 4 dp: centre 900 with a 96 px pin gives 900 + 48 − 12 = 936.
				float labelLeft = rect.centerX() + markPoint.x / 2 - 4.0F * ScreenMetrics.getDensityDpi() / 160.0F;
				boolean alignRight = false;
				// The label flips left only when it would pass the right edge and the pin is in
				// the right half. With the numbers above and a 1080 px image, 936 + 192 = 1128 >
				// 1080 and 900 > 540, so it flips.
				if (labelLeft + labelWidth > imageSize.x && rect.centerX() > imageSize.x / 2) {
					alignRight = true;
				}
				RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, markSize);
				if (alignRight) {
					// Mirror of labelLeft: the label ends 4 dp inside the pin's left edge, 900 −
					// 48 + 12 = 864. That gives rightMargin 1080 − 864 = 216 and leftMargin 864 −
					// 192 = 672.
					int labelRight = (int) (rect.centerX() - markPoint.x / 2 + 4.0F * ScreenMetrics.getDensityDpi() / 160.0F);
					labelParams.rightMargin = imageSize.x - labelRight;
					labelParams.leftMargin = (int) (labelRight - labelWidth);
				} else {
					labelParams.leftMargin = (int) labelLeft;
					// A large negative right margin gives the wrap-content label room beyond the
					// container's right edge, so RelativeLayout does not squeeze it.
					labelParams.rightMargin = -1000;
				}
				// 16 dp is half the pin height, so the label, which is as tall as the pin, is
				// vertically centred on the same point.
				labelParams.topMargin = (int) (rect.centerY() - 16.0F * ScreenMetrics.getDensityDpi() / 160.0F);
				MarqueeTextView labelView = new MarqueeTextView(context);
				labelView.setBackgroundResource(alignRight ? R.drawable.mark_box_r : R.drawable.mark_box);
				labelView.setSingleLine();
				// Long names scroll as a marquee, and a repeat limit of 1 scrolls them once.
				labelView.setEllipsize(TextUtils.TruncateAt.valueOf("MARQUEE"));
				labelView.setMarqueeRepeatLimit(1);
				labelView.setText(label);
				labelView.setGravity(Gravity.CENTER_VERTICAL);
				labelView.setTextColor(Color.WHITE);
				labelView.setTextSize(8.0F);
				// Views are only added, never removed, so each call of addBookMark stacks another
				// set of pins and labels.
				publisherPicLayout.addView(labelView, labelParams);
				labelView.setOnClickListener(new DetailViewMarkLabelClickListener(this, label, info));
			}
		}
	}

	/**
	 * 统一发送消息事件
	 * 
	 * @param msg
	 */
	void sendMessage(byte event, Object msg) {

		Message message = Message.obtain();
		message.what = event;
		message.arg1 = 0;
		// A message from obtain already has a null obj, so a null msg is sent with no payload.
		if (msg != null)
			message.obj = msg;

		// Delivered by a direct handleMessage call on the calling thread. With no parent, the
		// message is dropped without notice.
		if (presenter.getPresenter().getParent() != null) {
			presenter.getPresenter().getParent().handleMessage(message);
		}
	}
	
}
