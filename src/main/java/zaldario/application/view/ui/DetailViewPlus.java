/*
 * Shows a photo's detail screen with its list of answers, pull-to-refresh at both ends and tag
 * marks over the photo. open stores the image id and the hosting activity in static fields and
 * returns the presenter. loadImageInfo then sends the info and answer-list requests, binds the
 * child views, sets the refresh labels and attaches a CommentsAdapter to the list. Requests go out
 * through sendMessage as event-24 messages handed straight to the presenter parent's
 * handleMessage. addBookMark adds pins and labels into imageContainer, which only loadImageInfo
 * binds, so it must run after loadImageInfo.
 */
package zaldario.application.view.ui;

import android.app.Activity;
import android.app.ProgressDialog;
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
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.mvc.ViewHandle;
import com.mvc.ViewPresenter;

import zaldario.application.adapter.CommentsAdapter;
import zaldario.application.adapter.KeywordAdapter;
import zaldario.application.customViews.AskReplyPopupWindow;
import zaldario.application.customViews.CircleImageView;
import zaldario.application.customViews.ListViewForScrollView;
import zaldario.application.customViews.SharePopupWindow;
import zaldario.application.ui.R;
import zaldario.application.ui.wxapi.ActivityCallback;
import zaldario.application.ui.wxapi.WXEntryActivity;
import zaldario.application.util.ScreenMetrics;
import zaldario.application.util.MarqueeTextView;
import zaldario.com.product.Mark;
import zaldario.com.data.AdSlot;
import zaldario.com.data.Contact;
import zaldario.com.data.NetTagInfo;
import zaldario.com.data.PostalAddress;
import zaldario.com.data.Venue;
import zaldario.com.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class DetailViewPlus extends LinearLayout {
	@SuppressWarnings("unused")
	private final String tag = "DetailViewPlus";
	/**
	 * Assigned in the constructor, after field initializers have built the listeners below, so
	 * those listeners see it as null during their construction. It is non-null by the time
	 * loadImageInfo passes it to CommentsAdapter.
	 */
	DetailViewPlus selfView = null;
	Context context = null;

	private final int typeOne = 1;
	private final int typeTwo = 2;
	private final int typeThree = 3;
	private final int typeFour = 4;

	private int maxCount = 100;

	public final int TYPE_DEFAULT = 1;
	public final int TYPE_COMMENT = 10;

	/**
	 * Starts at 1, and no code in this file changes it.
	 */
	int sortOrder = 1;

	static WXEntryActivity wxEntryActivity = null;

	PostalAddress dataStore = new PostalAddress();
	List tagList = new ArrayList();
	Contact messageStore = new Contact();
	/**
	 * Tags drawn by addBookMark; null means none are drawn.
	 */
	Venue tagData;
	ViewPresenter presenter = new DetailViewPlusHandler(this);

	SharePopupWindow sharePopup = null;// 分享
	AskReplyPopupWindow replyHelper = null;// 回答

	private RelativeLayout rootView;// 根布局
	private ListViewForScrollView commentList;// 评论列表
	CommentsAdapter commentAdapter;// 评论适配器
	KeywordAdapter replyAdapter;// 关键字适配器
	ProgressDialog progressDialog;// 加载动画
	PullToRefreshScrollView pullToRefresh;// 下拉刷新

	private LinearLayout replyLayout;

	// 头部区域
	private ImageView backButton;// 返回按钮
	ImageView shareButton;// 分享按钮

	// 图片展示区域
	RelativeLayout imageContainer;// 图片显示框布局
	CircleImageView photoImage;// 相片
	ImageView publisherPic;// 发布人头像

	// 图片信息区域
	TextView nameText;// 相片所在地点名称
	TextView publisherTalkText;// 发布人留言
	TextView publisherTimeText;// 发布时间
	TextView collectSizeText;// 收藏的图片数量
	TextView replyWordText;// 分享回复文字框

	/**
	 * Public and static: written by open and read by loadImageInfo, so it always holds the id from
	 * the most recent open.
	 */
	public static String imageId;

	/**
	 * Shared by the image container, back button, share button and reply area, so it must branch
	 * on the clicked view.
	 */
	private View.OnClickListener clickListener = new ToolbarClickListener(this);
	CompoundButton.OnCheckedChangeListener checkedChangeListener = new AnonymousCheckListener(
			this);
	TextView.OnEditorActionListener editorActionListener = new SearchEditorActionListener(
			this);
	View.OnClickListener shareClickListener = new AskReplyClickListener(this);
	View.OnClickListener secondClickListener = new ShareClickListener(this);
	ActivityCallback wxHandler = new WxEntryCallbackAdapter(this);

	public DetailViewPlus(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.selfView = this;
		this.context = context;
	}

	public static ViewHandle open(Activity activity, String imageid) {

		LayoutInflater inflater = LayoutInflater.from(activity);
		DetailViewPlus view = (DetailViewPlus) inflater.inflate(
				R.layout.activity_detailplus, null);
		imageId = imageid;
		// Throws ClassCastException if the hosting activity is not a WXEntryActivity. The field is
		// static, so the latest open wins.
		wxEntryActivity = (WXEntryActivity) activity;
		activity.setContentView(view);
		// The presenter was built while the inflated view's fields were initialized.
		return view.presenter;
	}

	/**
	 * 在图片上按标签位置添加标记点和标签文字
	 */
	void addBookMark() {
		Logger.debug("DetailViewPlus", "enter addBookMark");
		// These are layout-param sizes, not measured ones: MATCH_PARENT or WRAP_CONTENT would read
		// as -1 or -2, so explicit pixel sizes must already be set.
		int width = publisherPic.getLayoutParams().width;
		int height = publisherPic.getLayoutParams().height;
		Logger.debug("DetailViewPlus", "width:" + width);
		Logger.debug("DetailViewPlus", "height" + height);
		// Converts 32 dp to pixels, e.g. 32 × 320 / 160 = 64 px at 320 dpi.
		int markSize = (int) (32.0F * ScreenMetrics.getDensityDpi() / 160.0F);
		Logger.debug("DetailViewPlus", "markSize:" + markSize);
		Point markPoint = new Point(markSize, markSize);
		Paint paint = new Paint();
		paint.setTextSize(8.0F);
		Point imageSize = new Point(width, height);
		int tagCount = tagData != null ? tagData.getTags().size() : 0;
		for (int index = 0; index < tagCount; index++) {
			NetTagInfo info = (NetTagInfo) tagData.getTags().get(index);
			RectF rect = Mark.fitRectToImage(info.getPinPosition(), new Point(width, height), new Point(width, height));
			String label = info.getProductName();
			// Tags whose fitted rect has no positive width get neither pin nor label.
			if (!(rect.width() <= 0.0F)) {
				// 标记点
				ImageView markView = new ImageView(context);
				markView.setImageResource(R.drawable.mark_point);
				RelativeLayout.LayoutParams markParams = new RelativeLayout.LayoutParams(markSize, markSize);
				// Subtracting half the pin size centres the pin on the rect centre.
				markParams.leftMargin = (int) rect.centerX() - markPoint.x / 2;
				markParams.topMargin = (int) rect.centerY() - markPoint.y / 2;
				imageContainer.addView(markView, markParams);
				markView.setOnClickListener(new TagClickListener(this, label, info));
				// Names that are null or empty get only the pin.
				if (TextUtils.isEmpty(label)) {
					continue;
				}
				// 标签文字，超出右边界时放到标记点左侧
				float labelWidth = (paint.measureText(label, 0, label.length()) + 24.0F) * ScreenMetrics.getDensityDpi() / 160.0F;
				// At 320 dpi, a 30 px measured text gives a label width of (30 + 24) × 2 = 108 px.
				// The label overlaps the pin by 4 dp: centre 600 with a 64 px pin gives 600 + 32 −
				// 8 = 624.
				float labelLeft = rect.centerX() + markPoint.x / 2 - 4.0F * ScreenMetrics.getDensityDpi() / 160.0F;
				boolean alignRight = false;
				// The label flips left only if it overruns the right edge and the pin sits right
				// of the middle. With a 720 px image, 624 + 108 = 732 > 720 and 600 > 360, so it
				// flips.
				if (labelLeft + labelWidth > imageSize.x && rect.centerX() > imageSize.x / 2) {
					alignRight = true;
				}
				RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, markSize);
				if (alignRight) {
					// Here 600 − 32 + 8 = 576, so rightMargin is 720 − 576 = 144 and leftMargin is
					// 576 − 108 = 468.
					int labelRight = (int) (rect.centerX() - markPoint.x / 2 + 4.0F * ScreenMetrics.getDensityDpi() / 160.0F);
					labelParams.rightMargin = imageSize.x - labelRight;
					labelParams.leftMargin = (int) (labelRight - labelWidth);
				} else {
					labelParams.leftMargin = (int) labelLeft;
					// The large negative right margin gives the wrap-content label room past the
					// container's right edge, so RelativeLayout does not narrow it.
					labelParams.rightMargin = -1000;
				}
				// 16 dp is half the pin height, so the pin-tall label is centred vertically on the
				// same point.
				labelParams.topMargin = (int) (rect.centerY() - 16.0F * ScreenMetrics.getDensityDpi() / 160.0F);
				MarqueeTextView labelView = new MarqueeTextView(context);
				labelView.setBackgroundResource(alignRight ? R.drawable.mark_box_r : R.drawable.mark_box);
				labelView.setSingleLine();
				labelView.setEllipsize(TextUtils.TruncateAt.valueOf("MARQUEE"));
				labelView.setMarqueeRepeatLimit(1);
				labelView.setText(label);
				labelView.setGravity(Gravity.CENTER_VERTICAL);
				labelView.setTextColor(Color.WHITE);
				labelView.setTextSize(8.0F);
				// Earlier pins and labels are not removed, so repeated calls add duplicates.
				imageContainer.addView(labelView, labelParams);
				// Label clicks go to a different listener class than pin clicks; both receive the
				// same name and tag.
				labelView.setOnClickListener(new DetailShareClickListener(this, label, info));
			}
		}
	}

	public final void loadImageInfo() {
		Logger.debug(tag, "enter getImageInfo");
		// Both requests leave before any view is bound below.
		AdSlot data = new AdSlot("Photo.getImageInfo", Build.MODEL);
		data.setImageUrl(imageId);// setSource里面设置http搜索字符串
		sendMessage((byte) 24, data);// 图片信息

		Logger.debug(tag, "enter sendSiglePic");
		AdSlot img = new AdSlot("Photo.getImageAnswerList", Build.MODEL);
		Logger.debug(tag, "imageId:" + imageId);
		img.setImageUrl(imageId);// 以图片id为参数去请求图片的评论
		// The sort order goes in as the page, and the number of answers to load as the page size.
		img.setPage(sortOrder);// 设置排序方式
		// Ten answers are requested per page.
		img.setPageSize(10);// 设置加载评论条数为10条
		sendMessage((byte) 24, img);// 图片评论

		// 加入关键字的适配器
		replyAdapter = new KeywordAdapter(context);

		// 发布人区域
		backButton = (ImageView) findViewById(R.id.iv_detail_back);
		shareButton = (ImageView) findViewById(R.id.iv_detail_share);
		photoImage = (CircleImageView) findViewById(R.id.iv_detail_photo);
		publisherPic = (ImageView) findViewById(R.id.iv_detail_pulisher_pic);

		// 编写发布人留言区
		nameText = (TextView) findViewById(R.id.tv_detail_name);
		publisherTalkText = (TextView) findViewById(R.id.tv_detail_publisher_talk);
		publisherTimeText = (TextView) findViewById(R.id.tv_detail_publisher_time);
		collectSizeText = (TextView) findViewById(R.id.tv_detailPhoto_collectSize);
		replyWordText = (TextView) findViewById(R.id.tv_detailphoto_replyWord);

		// 监听事件
		imageContainer = (RelativeLayout) findViewById(R.id.RL_detail_publisher_pic);
		imageContainer.setOnClickListener(clickListener);
		// Disabled at bind time; nothing in this file enables it.
		shareButton.setEnabled(false);
		backButton.setOnClickListener(clickListener);
		shareButton.setOnClickListener(clickListener);
		// The reply text starts hidden and takes no space in the layout.
		replyWordText.setVisibility(View.GONE);

		// 布局区域
		replyLayout = (LinearLayout) findViewById(R.id.ll_detail_reply);
		replyLayout.setOnClickListener(clickListener);
		rootView = (RelativeLayout) findViewById(R.id.RL_detail_rootView);
		pullToRefresh = (PullToRefreshScrollView) findViewById(R.id.detailPlus_pullToRefreshListView);
		// 为ScrollView文字提示赋值
		pullToRefresh.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新");
		// getLoadingLayoutProxy(true, false) targets the top pull-down header and (false, true)
		// the bottom pull-up footer. Each group of three sets the refreshing, pull and release
		// labels for one end.
		pullToRefresh.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
		pullToRefresh.getLoadingLayoutProxy(true, false).setReleaseLabel("释放开始刷新");
		pullToRefresh.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载");
		pullToRefresh.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多");
		pullToRefresh.getLoadingLayoutProxy(false, true).setReleaseLabel("释放开始加载");

		// BOTH enables pulling from the top and from the bottom, matching the two label sets
		// above.
		pullToRefresh.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
		commentList = (ListViewForScrollView) findViewById(R.id.lv_detailphoto_comments);
		pullToRefresh
				.setOnRefreshListener(new ImageAnswerRefreshListener(this));
		// The adapter receives the view itself as well as its context.
		commentAdapter = new CommentsAdapter(context,selfView);// 评论列表适配器
		commentList.setAdapter(commentAdapter);

	}
	
	/**
	 * 统一发送消息事件
	 * 
	 * @param msg
	 */
	public final void sendMessage(byte event, Object msg) {

		Message message = Message.obtain();
		message.what = event;
		message.arg1 = 0;
		// With a null msg, obj stays null as set by obtain.
		if (msg != null)
			message.obj = msg;

		// Handled synchronously by the parent; without a parent the message is dropped.
		if (presenter.getPresenter().getParent() != null) {
			presenter.getPresenter().getParent().handleMessage(message);
		}
	}
}
