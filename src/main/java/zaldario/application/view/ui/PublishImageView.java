/*
 * Layout-inflated screen for publishing a share picture with a title. attach inflates it into the
 * activity and returns its view presenter. bindViews then finds the widgets, hides the confirm
 * icon, loads the browsed image as a thumbnail, wires the confirm and back icons to one
 * PublishImageClickListener and sets the title font. Helpers pass events up to the parent
 * controller through sendMessage. bindViews needs activity, which is set only when the hosting
 * context is a PublishImageActivity.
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
 * [功能描述]：发布分享图片界面 view
 */
public class PublishImageView extends LinearLayout {

    final String tag = PublishImageView.class.getName();
    PublishImageView self = null;
    ProgressDialog progressDialog = null;
    
    private TextView titleView;
    EditText shareTitleEdit;
    private LinearLayout tagLabelFlow;

    // view handler
    ViewPresenter presenter = new PublishImageViewHandler(this);
    private View.OnClickListener clickListener = new PublishImageClickListener(this);

    Context context;
    PublishImageActivity activity;
    
    Bitmap thumbnail;

    private ImageView thumbView;

    ImageView confirmIcon;
    private ImageView backIcon;
    
    public PublishImageView(Context context, AttributeSet atta) {
        super(context, atta);
        self = this;
        this.context = context;
        // The cast throws ClassCastException for a context that is not an Activity; any other
        // Activity leaves activity null.
        if(((Activity)context) instanceof PublishImageActivity){
            activity = (PublishImageActivity) context;
        }
    }

    public static ViewHandle attach(Activity activity) {
        // A null parent makes the layout's root the returned view, and that root must be a
        // PublishImageView for the cast.
        PublishImageView v = (PublishImageView) LayoutInflater.from(activity).inflate(R.layout.activity_publish_image,
                null);
        activity.setContentView(v);
        return v.presenter;
    }

    // 将消息转发给上级处理者
    static void sendMessage(PublishImageView view, byte what, Object obj) {
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = 0;
        if (obj != null) {
            message.obj = obj;
        }
        // Without a parent the message is dropped; arg1 is always 0, and obj is set only when
        // non-null.
        if (view.presenter.getPresenter().getParent() != null) {
            view.presenter.getPresenter().getParent().handleMessage(message);
        }
    }

    public final void bindViews() {
        confirmIcon = (ImageView) findViewById(R.id.iv_tagimage_confirm);
        confirmIcon.setVisibility(View.GONE);
        thumbView = (ImageView) findViewById(R.id.iv_publishImage_thumb);
        shareTitleEdit = (EditText) findViewById(R.id.et_publishImage_shareTitle);
        tagLabelFlow = (LinearLayout) findViewById(R.id.ll_publish_tag_Labelflow);
        
        backIcon = (ImageView) findViewById(R.id.iv_publishImage_back);
        titleView = (TextView) findViewById(R.id.tv_publishImage_title);
        
        // There is no camera-file fallback here: with no image item, or an item whose path is
        // empty, the thumbnail is left unloaded.
        if (activity.getBrowseImageItemModel() != null) {
            if(!TextUtils.isEmpty(activity.getBrowseImageItemModel().path)){
                ImageLoader.getInstance().displayImage(activity.getBrowseImageItemModel().path, thumbView, new PublishImageLoadListener(this));
            }
		}
        
        // The confirm icon gets its listener even though it was hidden above, so taps reach it
        // only once it is made visible elsewhere.
        confirmIcon.setOnClickListener(clickListener);
        backIcon.setOnClickListener(clickListener);
        titleView = (TextView) findViewById(R.id.tv_publishImage_title);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/hanyixiuying.ttf");
        titleView.setTypeface(font);
    }
}
