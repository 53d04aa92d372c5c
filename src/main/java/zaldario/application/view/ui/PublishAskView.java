/*
 * Layout-inflated screen for publishing a share picture with a title and one of ten category
 * tiles. attach inflates the layout, makes it the activity's content and returns the view
 * presenter. bindViews then looks up the widgets, wires the tiles and the confirm and back icons
 * to one shared PublishAskClickListener, loads the thumbnail and sets the title font. Helpers pass
 * events upward through sendMessage. bindViews depends on activity, which is set only when the
 * view is inflated inside a PublishAskActivity.
 */
package zaldario.application.view.ui;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mvc.ViewHandle;
import com.mvc.ViewPresenter;

import zaldario.application.ui.R;

/**
 * [功能描述]：发布分享图片 view
 */
public class PublishAskView extends LinearLayout {

    final String tag = PublishAskView.class.getName();
    PublishAskView self = null;
    String text = null;
    ProgressDialog progressDialog = null;

    private TextView titleView;
    EditText shareTitleEdit;
    
    // 标签分类
    LinearLayout typeFoodLayout;
    /**
     * Ten tappable category rows, each matched by an icon field below; the cosmetic row pairs with
     * typeBeautyIcon.
     */
    LinearLayout typeBagLayout;
    LinearLayout typeCosmeticLayout;
    LinearLayout typeWatchLayout;
    LinearLayout typeClothesLayout;
    LinearLayout typeGlassLayout;
    LinearLayout typeShoesLayout;
    LinearLayout typeTravelLayout;
    LinearLayout typeElseLayout;
    LinearLayout typeCarsLayout;
    
    ImageView typeFoodIcon;
    ImageView typeBagIcon;
    ImageView typeBeautyIcon;
    ImageView typeWatchIcon;
    ImageView typeClothesIcon;
    ImageView typeGlassIcon;
    ImageView typeShoesIcon;
    ImageView typeTravelIcon;
    ImageView typeElseIcon;
    ImageView typeCarsIcon;

    // view handler
    ViewPresenter presenter = new PublishAskViewHandler(this);
    /**
     * A single instance serves all ten category rows as well as the confirm and back icons.
     */
    private View.OnClickListener clickListener = new PublishAskClickListener(this);

    Context context;
    PublishAskActivity activity;

    Bitmap thumbnail;

    private ImageView thumbView;

    ImageView confirmIcon;
    private ImageView backIcon;

    public PublishAskView(Context context, AttributeSet atta) {
        super(context, atta);
        self = this;
        this.context = context;
        // The cast throws ClassCastException when the context is not an Activity; for any Activity
        // other than PublishAskActivity, activity stays null.
        if (((Activity) context) instanceof PublishAskActivity) {
            activity = (PublishAskActivity) context;
        }
    }

    public static ViewHandle attach(Activity activity) {
        // Inflated with a null parent, so the layout's root is returned directly and must be a
        // PublishAskView for the cast to succeed.
        PublishAskView v = (PublishAskView) LayoutInflater.from(activity)
                .inflate(R.layout.activity_publish_ask_image, null);
        activity.setContentView(v);
        return v.presenter;
    }

    // 将消息转发给上级处理者
    static void sendMessage(PublishAskView view, byte what, Object obj) {
        // Message.obtain reuses a message from the global pool. arg1 is always 0 and obj is filled
        // only when one is given, so receivers rely on what and, where present, obj.
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = 0;
        if (obj != null) {
            message.obj = obj;
        }
        // With no parent attached, the message is silently dropped.
        if (view.presenter.getPresenter().getParent() != null) {
            view.presenter.getPresenter().getParent().handleMessage(message);
        }
    }

    public final void bindViews() {
        confirmIcon = (ImageView) findViewById(R.id.iv_tagimage_confirm);
        // The confirm icon starts hidden, and nothing in bindViews makes it visible again.
        confirmIcon.setVisibility(View.GONE);
        thumbView = (ImageView) findViewById(R.id.iv_publishImage_thumb);
        shareTitleEdit = (EditText) findViewById(R.id.et_publishImage_shareTitle);

        backIcon = (ImageView) findViewById(R.id.iv_publishImage_back);
        titleView = (TextView) findViewById(R.id.tv_publishImageAsk_title);
        
        
        // 标签分类布局
        typeFoodLayout = (LinearLayout) findViewById(R.id.ll_publish_type_food);
        typeBagLayout = (LinearLayout) findViewById(R.id.ll_publish_type_bag);
        typeCosmeticLayout = (LinearLayout) findViewById(R.id.ll_publish_type_cosmetic);
        typeWatchLayout = (LinearLayout) findViewById(R.id.ll_publish_type_watch);
        typeClothesLayout = (LinearLayout) findViewById(R.id.ll_publish_type_clothes);
        typeGlassLayout = (LinearLayout) findViewById(R.id.ll_publish_type_glass);
        typeShoesLayout = (LinearLayout) findViewById(R.id.ll_publish_type_shoes);
        typeTravelLayout = (LinearLayout) findViewById(R.id.ll_publish_type_travel);
        typeElseLayout = (LinearLayout) findViewById(R.id.ll_publish_type_else);
        typeCarsLayout = (LinearLayout) findViewById(R.id.ll_publish_type_cars);
        
        typeFoodIcon = (ImageView) findViewById(R.id.iv_publish_type_food);
        typeBagIcon = (ImageView) findViewById(R.id.iv_publish_type_bag);
        typeBeautyIcon = (ImageView) findViewById(R.id.iv_publish_type_beauty);
        typeWatchIcon = (ImageView) findViewById(R.id.iv_publish_type_watch);
        typeClothesIcon = (ImageView) findViewById(R.id.iv_publish_type_clothes);
        typeGlassIcon = (ImageView) findViewById(R.id.iv_publish_type_glass);
        typeShoesIcon = (ImageView) findViewById(R.id.iv_publish_type_shoes);
        typeTravelIcon = (ImageView) findViewById(R.id.iv_publish_type_travel);
        typeElseIcon = (ImageView) findViewById(R.id.iv_publish_type_else);
        typeCarsIcon = (ImageView) findViewById(R.id.iv_publish_type_cars);
        
        typeFoodLayout.setOnClickListener(clickListener);
        typeBagLayout.setOnClickListener(clickListener);
        typeCosmeticLayout.setOnClickListener(clickListener);
        typeWatchLayout.setOnClickListener(clickListener);
        typeClothesLayout.setOnClickListener(clickListener);
        typeGlassLayout.setOnClickListener(clickListener);
        typeShoesLayout.setOnClickListener(clickListener);
        typeTravelLayout.setOnClickListener(clickListener);
        typeElseLayout.setOnClickListener(clickListener);
        typeCarsLayout.setOnClickListener(clickListener);
        
        
        String imageUrl = "";
        if (activity.getBrowseImageItem() == null) {
        	// When the camera path is also null, this yields "file://null", which is not empty and
        	// so still gets passed on to the loader.
        	imageUrl = "file://" + activity.getCameraFilePath();
		}else {
			imageUrl = activity.getBrowseImageItem().path;
		}
        if (!TextUtils.isEmpty(imageUrl)) {
            // ImageLoader loads asynchronously, and PublishAskImageListener receives the loading
            // callbacks for this view.
            ImageLoader.getInstance().displayImage(imageUrl, thumbView, new PublishAskImageListener(this));
        }
        
        confirmIcon.setOnClickListener(clickListener);
        backIcon.setOnClickListener(clickListener);
        // The typeface is read from the app's assets folder on each bindViews call and applied
        // only to the title.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/hanyixiuying.ttf");
        titleView.setTypeface(font);
    }
}
