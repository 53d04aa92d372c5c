package zaldario.application.view.ui;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mvc.ViewHandle;
import com.mvc.ViewPresenter;

import zaldario.application.ui.R;
import zaldario.application.util.ImageFileUtils;
import zaldario.application.util.ScreenMetrics;
import zaldario.application.util.ViewMarginUtils;
import zaldario.com.util.Logger;
import zaldario.com.product.Mark;

/**
 * Crop screen. The user drags four corner thumbs or the whole selection over an image, and the
 * selection is kept within the displayed image.
 */
public class AskPicView extends LinearLayout
{

    private static String cameraFile;
    static final String TAG = AskPicView.class.getName();
    Rect cropViewRect;
    int dragType;
    RectF editRect;
    ViewGroup editView;
    RectF imageRect;
    Point lastPoint;
    LinearLayout okLayout;
    Rect selectionRect;
    View thumbBottomLeft;
    View thumbBottomRight;
    View thumbTopLeft;
    View thumbTopRight;
    ImageView tagImageView;
    private RelativeLayout tagImageMain;
    private int minSize;
    View topMaskView;
    View leftMaskView;
    int spacing;
    View cropView;
    private final int dragTopLeft = 1;
    private final int dragTopRight = 2;
    private final int dragBottomLeft = 3;
    private final int dragBottomRight = 4;
    private final int dragMove = 5;
    private final int dragNone = 0;
    private Boolean initialized;
    private ImageView backButton;
    private TextView titleView;
    AskPicView selfView;
    private Context context;
    DisplayImageOptions displayOptions;
    ViewPresenter presenter;
    RelativeLayout contentView;
    private android.view.View.OnClickListener clickListener;
    private AskPicActvity activity;

    public AskPicView(Context ctx, AttributeSet attributeset)
    {
        super(ctx, attributeset);
        minSize = 20;
        spacing = 22;
        selfView = null;
        context = null;
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.empty_photo).showImageForEmptyUri(R.drawable.empty_photo).showImageOnFail(R.drawable.empty_photo).bitmapConfig(android.graphics.Bitmap.Config.RGB_565).build();
        presenter = new AskPicViewPresenter(this);
        clickListener = new AskPicViewClickListener(this);
        selfView = this;
        context = ctx;
        // The activity is only set when the context is an AskPicActvity. initViews reads it
        // without checking.
        if ((Activity)ctx instanceof AskPicActvity)
        {
            activity = (AskPicActvity)ctx;
            Logger.debug(TAG, "instanceof AskPicActvity");
        }
    }

    /**
     * i and j are the signs (+1 or -1) by which the x and y offsets change the width and height.
     * An offset that would shrink a side below minSize is cut back to leave exactly minSize.
     * Example: width 30, minSize 20, top-left drag x=+15, i=-1 gives 30-15=15, so x becomes
     * (20-30)/-1=10 and the width becomes 20.
     */
    final Point clampPoint(Point point, int i, int j)
    {
        Point clamped = new Point(point);
        if ((float)(selectionRect.width() + point.x * i) < (float)minSize)
        {
            clamped.x = (minSize - selectionRect.width()) / i;
        }
        if ((float)(selectionRect.height() + point.y * j) < (float)minSize)
        {
            clamped.y = (minSize - selectionRect.height()) / j;
        }
        return clamped;
    }

    public static ViewHandle attachToActivity(Activity host)
    {
        Logger.debug(TAG, (new StringBuilder("cameraFileString:")).append(cameraFile).toString());
        AskPicView askpicview = (AskPicView)LayoutInflater.from(host).inflate(R.layout.activity_askpicview, null);
        host.setContentView(askpicview);
        return askpicview.presenter;
    }

    /**
     * The message is dropped when the controller has no handler. arg1 is always 0.
     */
    static void sendMessage(AskPicView askpicview, byte what, Bundle bundle)
    {
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = 0;
        if (bundle != null)
        {
            message.setData(bundle);
        }
        if (askpicview.presenter.getPresenter().getParent() != null)
        {
            askpicview.presenter.getPresenter().getParent().handleMessage(message);
        }
    }

    // Moves or resizes the selection by the given offset and keeps it inside the image bounds.
    static Rect computeSelectionRect(AskPicView askpicview, Point point)
    {
        Rect rect = new Rect(askpicview.selectionRect);
        switch (askpicview.dragType)
        {
        default:
            break;

        // Top-left corner: the offset moves the top and left edges, so they grow the selection
        // with the sign -1.
        case 1:
        {
            Point clamped = askpicview.clampPoint(point, -1, -1);
            rect.top += clamped.y;
            rect.left += clamped.x;
            break;
        }

        // Top-right corner: the right edge grows with +x and the top edge grows with -y.
        case 2:
        {
            Point clamped = askpicview.clampPoint(point, 1, -1);
            rect.top += clamped.y;
            rect.right += clamped.x;
            break;
        }

        // Bottom-left corner: the left edge grows with -x and the bottom edge grows with +y.
        case 3:
        {
            Point clamped = askpicview.clampPoint(point, -1, 1);
            rect.bottom += clamped.y;
            rect.left += clamped.x;
            break;
        }

        // Bottom-right corner: both offsets enlarge the selection.
        case 4:
        {
            Point clamped = askpicview.clampPoint(point, 1, 1);
            rect.bottom += clamped.y;
            rect.right += clamped.x;
            break;
        }

        // Whole-selection move, with no size change. Any other drag type leaves the rectangle
        // unchanged.
        case 5:
            rect.offset(point.x, point.y);
            break;
        }
        // The displayed image bounds are computed once and then reused for later drags.
        if (askpicview.imageRect == null)
        {
            PointF imageSize = askpicview.getImageSize();
            new Point((int)imageSize.x, (int)imageSize.y);
            Logger.debug(TAG, (new StringBuilder("contentView.getWidth():")).append(askpicview.contentView.getWidth()).toString());
            Logger.debug(TAG, (new StringBuilder("contentView.getHeight():")).append(askpicview.contentView.getHeight()).toString());
            Logger.debug(TAG, (new StringBuilder("contentView.getTop():")).append(askpicview.contentView.getTop()).toString());
            Mark.getInstance();
            askpicview.imageRect = Mark.fitRectToImage(new RectF(0.0F, 0.0F, 1.0F, 1.0F),
                    new Point(askpicview.tagImageView.getLayoutParams().width, askpicview.tagImageView.getLayoutParams().height),
                    new Point(askpicview.contentView.getWidth(), askpicview.contentView.getHeight()));
        }
        // Image bounds are shifted by the content view's position so they match the selection's
        // coordinates.
        int minLeft = (int)askpicview.imageRect.left + askpicview.contentView.getLeft();
        int maxRight = (int)askpicview.imageRect.right + askpicview.contentView.getLeft();
        int minTop = (int)askpicview.imageRect.top + askpicview.contentView.getTop();
        int maxBottom = (int)askpicview.imageRect.bottom + askpicview.contentView.getTop();
        Logger.debug(TAG, (new StringBuilder("minLeft:")).append(minLeft).toString());
        Logger.debug(TAG, (new StringBuilder("maxWidth:")).append(maxRight).toString());
        Logger.debug(TAG, (new StringBuilder("minTop:")).append(minTop).toString());
        Logger.debug(TAG, (new StringBuilder("maxHeight:")).append(maxBottom).toString());
        // A move keeps the selection's size by sliding it back inside the bounds. A resize only
        // clips the edge that crossed. Only one of left or right, and one of top or bottom, is
        // checked per axis.
        if (askpicview.dragType == 5)
        {
            if (rect.left < minLeft)
            {
                rect.right = rect.width() + minLeft;
                rect.left = minLeft;
            } else
            if (rect.right > maxRight)
            {
                rect.left = maxRight - rect.width();
                rect.right = maxRight;
            }
            if (rect.top < minTop)
            {
                rect.bottom = rect.height() + minTop;
                rect.top = minTop;
            } else
            if (rect.bottom > maxBottom)
            {
                rect.top = maxBottom - rect.height();
                rect.bottom = maxBottom;
            }
        } else
        {
            if (rect.left < minLeft)
            {
                rect.left = minLeft;
            } else
            if (rect.right > maxRight)
            {
                rect.right = maxRight;
            }
            if (rect.top < minTop)
            {
                rect.top = minTop;
            } else
            if (rect.bottom > maxBottom)
            {
                rect.bottom = maxBottom;
            }
        }
        return rect;
    }

    /**
     * The crop rectangle's top is taken from the top mask height rather than from
     * cropView.getTop().
     */
    final Rect computeCropRect()
    {
        return new Rect(cropView.getLeft(), topMaskView.getHeight(), cropView.getRight(), topMaskView.getHeight() + cropView.getHeight());
    }

    final PointF getImageSize()
    {
        Logger.debug(TAG, "imageSize()");
        PointF pointf = new PointF(tagImageView.getLayoutParams().width, tagImageView.getLayoutParams().height);
        Logger.debug(TAG, (new StringBuilder("iv_imageTagView.getLayoutParams().width:")).append(tagImageView.getLayoutParams().width).toString());
        Logger.debug(TAG, (new StringBuilder("iv_imageTagView.getLayoutParams().height:")).append(tagImageView.getLayoutParams().height).toString());
        return pointf;
    }

    // Maps the crop rectangle from content view coordinates to fractions of the image size.
    static RectF getNormalizedEditRect(AskPicView askpicview)
    {
        // Vertical coordinates are made relative to the content view. Horizontal ones are used as
        // they are.
        RectF rectf = new RectF(askpicview.cropViewRect.left, askpicview.cropViewRect.top - askpicview.contentView.getTop(), askpicview.cropViewRect.right, askpicview.cropViewRect.bottom - askpicview.contentView.getTop());
        RectF rectf1 = new RectF(rectf);
        Logger.debug(TAG, "enter editViewSize");
        Logger.debug(TAG, (new StringBuilder("contentView.getWidth():")).append(askpicview.contentView.getWidth()).toString());
        Logger.debug(TAG, (new StringBuilder("contentView.getHeight():")).append(askpicview.contentView.getHeight()).toString());
        PointF contentSize = new PointF(askpicview.contentView.getWidth(), askpicview.contentView.getHeight());
        RectF relative = new RectF();
        relative.left = rectf1.left / contentSize.x;
        relative.top = rectf1.top / contentSize.y;
        relative.right = rectf1.right / contentSize.x;
        relative.bottom = rectf1.bottom / contentSize.y;
        PointF imageSize = askpicview.getImageSize();
        Point offset = new Point();
        float scale = imageSize.x / contentSize.x;
        float scaleY = imageSize.y / contentSize.y;
        if (!(scale < scaleY))
        {
            offset.y = (int)(((scaleY - scale) * contentSize.y) / 2.0F);
        } else
        {
            offset.x = (int)(((scale - scaleY) * contentSize.x) / 2.0F);
            scale = scaleY;
        }
        RectF scaled = new RectF(contentSize.x * relative.left * scale, contentSize.y * relative.top * scale, contentSize.x * relative.right * scale, scale * (contentSize.y * relative.bottom));
        scaled.offset(offset.x, offset.y);
        return new RectF(scaled.left / imageSize.x, scaled.top / imageSize.y, scaled.right / imageSize.x, scaled.bottom / imageSize.y);
    }

    // Places the ok layout below the crop area, above it, or centered on it when neither fits.
    static void positionOkLayout(AskPicView askpicview)
    {
        // Visibility 0 means VISIBLE. A hidden layout is not moved.
        if (askpicview.okLayout.getVisibility() == 0)
        {
            int height = askpicview.okLayout.getHeight();
            if (askpicview.cropViewRect == null)
            {
                askpicview.cropViewRect = askpicview.computeCropRect();
            }
            int bottom = askpicview.cropViewRect.bottom;
            int placement;
            // Placement 1 puts the layout 20px below the crop area. If there is no room below, -1
            // puts it above when it fits. Otherwise 0 centres it on the crop area, shifted up
            // 20px.
            if (bottom + height + 20 > askpicview.editView.getHeight())
            {
                if (askpicview.cropViewRect.top > height)
                {
                    placement = -1;
                } else
                {
                    placement = 0;
                }
            } else
            {
                placement = 1;
            }
            int y = placement == 1 ? bottom + 20 : placement == -1 ? askpicview.cropViewRect.top - height - 20 : askpicview.cropViewRect.centerY() - height / 2 - 20;
            int x = askpicview.cropViewRect.centerX() - askpicview.okLayout.getWidth() / 2;
            ViewMarginUtils.setMargins(askpicview.okLayout, x, y);
        }
    }

    /**
     * Binds the views and touch and click handlers, then loads either the camera file or the
     * browsed image.
     */
    public final void initViews()
    {
        backButton = (ImageView)findViewById(R.id.iv_tagImage_back);
        tagImageView = (ImageView)findViewById(R.id.iv_imageTagView);
        tagImageMain = (RelativeLayout)findViewById(R.id.RL_tagImage_main);
        okLayout = (LinearLayout)findViewById(R.id.editview_ok_layout);
        topMaskView = findViewById(R.id.topMaskView);
        leftMaskView = findViewById(R.id.leftMaskView);
        cropView = findViewById(R.id.cropView);
        thumbTopLeft = findViewById(R.id.thumbTopLeft);
        thumbTopRight = findViewById(R.id.thumbTopRight);
        thumbBottomLeft = findViewById(R.id.thumbBottomLeft);
        thumbBottomRight = findViewById(R.id.thumbBottomRight);
        titleView = (TextView)findViewById(R.id.tv_askpicview_title);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/hanyixiuying.ttf");
        titleView.setTypeface(typeface);
        contentView = (RelativeLayout)findViewById(R.id.contentView);
        editView = (ViewGroup)findViewById(R.id.editView);
        editView.setOnTouchListener(new AskPicTouchListener(this, (byte)0));
        okLayout.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        Logger.debug(TAG, "initData()");
        initialized = Boolean.valueOf(true);
        String s;
        Point size;
        if (activity.getOrdinalMap() == null)
        {
            // A camera capture is loaded from a file URI built from the path.
            s = (new StringBuilder("file://")).append(activity.getCameraFile()).toString();
            size = ImageFileUtils.getImageSize(activity.getCameraFile());
        } else
        {
            size = new Point(activity.getOrdinalMap().width, activity.getOrdinalMap().height);
            s = activity.getOrdinalMap().path;
        }
        // The image is sized to the screen width with its aspect ratio kept. Example: screen 1080
        // and image 540x400 give f=2 and a height of 800.
        tagImageView.getLayoutParams().width = ScreenMetrics.getScreenWidth();
        android.view.ViewGroup.LayoutParams layoutparams = tagImageView.getLayoutParams();
        float f = (float)ScreenMetrics.getScreenWidth() / size.x;
        layoutparams.height = (int)(size.y * f);
        ImageLoader.getInstance().displayImage(s, tagImageView, displayOptions, new AskPicImageLoadListener(this));
    }
}
