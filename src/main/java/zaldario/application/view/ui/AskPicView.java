/*
 * Layout that shows one image scaled to the screen width with a crop selection over it. initViews
 * binds the children, attaches touch and click listeners, and loads the image from the host
 * AskPicActvity. computeSelectionRect resizes or moves the selection according to dragType and
 * keeps it inside the image, getNormalizedEditRect turns the crop into fractions of the image
 * size, and positionOkLayout places the ok controls next to the crop. sendMessage hands results to
 * the presenter's parent.
 */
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

public class AskPicView extends LinearLayout
{

    private static String cameraFile;
    static final String TAG = AskPicView.class.getName();
    /**
     * Crop area built by computeCropRect; positionOkLayout fills it only while it is null, and
     * getNormalizedEditRect dereferences it, so it has to be set before that call.
     */
    Rect cropViewRect;
    /**
     * Selects what computeSelectionRect changes: 1 to 4 move the top-left, top-right, bottom-left
     * or bottom-right corner, 5 moves the whole rectangle, and any other value leaves it unchanged
     * before the bounds are applied.
     */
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

    public AskPicView(Context ctx, AttributeSet attributeSet)
    {
        super(ctx, attributeSet);
        minSize = 20;
        spacing = 22;
        selfView = null;
        context = null;
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.empty_photo).showImageForEmptyUri(R.drawable.empty_photo).showImageOnFail(R.drawable.empty_photo).bitmapConfig(android.graphics.Bitmap.Config.RGB_565).build();
        presenter = new AskPicViewPresenter(this);
        clickListener = new AskPicViewClickListener(this);
        selfView = this;
        context = ctx;
        // The host is kept only when it is an AskPicActvity; initViews reads the image source
        // through it without a null check.
        if ((Activity)ctx instanceof AskPicActvity)
        {
            activity = (AskPicActvity)ctx;
            Logger.debug(TAG, "instanceof AskPicActvity");
        }
    }

    /**
     * Stops a corner drag from shrinking the selection below minSize, which is 20. i and j are +1
     * where a positive offset grows that side (right, bottom) and -1 where it shrinks it (left,
     * top), so the new size is size + offset * sign. Example: width 30, i = -1 and x = 15 give 15
     * < 20, so x becomes (20 - 30) / -1 = 10 and the width ends at exactly 20.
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

    /**
     * Inflates the layout with no parent, installs it as the host's whole content view, and
     * returns the presenter made in the constructor as the handle.
     */
    public static ViewHandle attachToActivity(Activity host)
    {
        Logger.debug(TAG, "cameraFileString:" + cameraFile);
        AskPicView askPicView = (AskPicView)LayoutInflater.from(host).inflate(R.layout.activity_askpicview, null);
        host.setContentView(askPicView);
        return askPicView.presenter;
    }

    /**
     * Calls the parent's handleMessage directly, not through a queue, with the given code, arg1
     * set to 0 and the bundle when one is given; if there is no parent, the message goes nowhere.
     */
    static void sendMessage(AskPicView askPicView, byte what, Bundle bundle)
    {
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = 0;
        if (bundle != null)
        {
            message.setData(bundle);
        }
        if (askPicView.presenter.getPresenter().getParent() != null)
        {
            askPicView.presenter.getPresenter().getParent().handleMessage(message);
        }
    }

    // Moves or resizes the selection by the given offset and keeps it inside the image bounds.
    static Rect computeSelectionRect(AskPicView askPicView, Point point)
    {
        Rect rect = new Rect(askPicView.selectionRect);
        switch (askPicView.dragType)
        {
        default:
            break;

        // Corner cases move only the two edges at the dragged corner, using the offset after
        // clampPoint has limited it; case 5 shifts the whole rectangle without resizing.
        case 1:
        {
            Point clamped = askPicView.clampPoint(point, -1, -1);
            rect.top += clamped.y;
            rect.left += clamped.x;
            break;
        }

        case 2:
        {
            Point clamped = askPicView.clampPoint(point, 1, -1);
            rect.top += clamped.y;
            rect.right += clamped.x;
            break;
        }

        case 3:
        {
            Point clamped = askPicView.clampPoint(point, -1, 1);
            rect.bottom += clamped.y;
            rect.left += clamped.x;
            break;
        }

        case 4:
        {
            Point clamped = askPicView.clampPoint(point, 1, 1);
            rect.bottom += clamped.y;
            rect.right += clamped.x;
            break;
        }

        case 5:
            rect.offset(point.x, point.y);
            break;
        }
        // The image bounds are worked out once, with Mark.fitRectToImage from the unit rect, the
        // image view's layout size and the content view size, and then kept in imageRect for later
        // calls.
        if (askPicView.imageRect == null)
        {
            PointF imageSize = askPicView.getImageSize();
            Logger.debug(TAG, "contentView.getWidth():" + askPicView.contentView.getWidth());
            Logger.debug(TAG, "contentView.getHeight():" + askPicView.contentView.getHeight());
            Logger.debug(TAG, "contentView.getTop():" + askPicView.contentView.getTop());
            askPicView.imageRect = Mark.fitRectToImage(new RectF(0.0F, 0.0F, 1.0F, 1.0F),
                    new Point(askPicView.tagImageView.getLayoutParams().width, askPicView.tagImageView.getLayoutParams().height),
                    new Point(askPicView.contentView.getWidth(), askPicView.contentView.getHeight()));
        }
        // The bounds are shifted by the content view's position, so they are in the same space as
        // the selection. Example: imageRect.top 100 with a content top of 50 gives minTop 150.
        int minLeft = (int)askPicView.imageRect.left + askPicView.contentView.getLeft();
        int maxRight = (int)askPicView.imageRect.right + askPicView.contentView.getLeft();
        int minTop = (int)askPicView.imageRect.top + askPicView.contentView.getTop();
        int maxBottom = (int)askPicView.imageRect.bottom + askPicView.contentView.getTop();
        Logger.debug(TAG, "minLeft:" + minLeft);
        Logger.debug(TAG, "maxWidth:" + maxRight);
        Logger.debug(TAG, "minTop:" + minTop);
        Logger.debug(TAG, "maxHeight:" + maxBottom);
        // A move keeps the size and slides the rect back inside the bounds. Only one of left/right
        // and one of top/bottom is corrected, so a selection wider than the image ends up aligned
        // to the left edge.
        if (askPicView.dragType == 5)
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
            // A resize clips only the edge that crossed a bound, so the rect shrinks in place
            // instead of moving.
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
     * Left and right come from the crop view, the top is the top mask's height, and the bottom
     * adds the crop view's height to that.
     */
    final Rect computeCropRect()
    {
        return new Rect(cropView.getLeft(), topMaskView.getHeight(), cropView.getRight(), topMaskView.getHeight() + cropView.getHeight());
    }

    final PointF getImageSize()
    {
        Logger.debug(TAG, "imageSize()");
        PointF size = new PointF(tagImageView.getLayoutParams().width, tagImageView.getLayoutParams().height);
        Logger.debug(TAG, "iv_imageTagView.getLayoutParams().width:" + tagImageView.getLayoutParams().width);
        Logger.debug(TAG, "iv_imageTagView.getLayoutParams().height:" + tagImageView.getLayoutParams().height);
        return size;
    }

    // Maps the crop rectangle from content view coordinates to fractions of the image size.
    static RectF getNormalizedEditRect(AskPicView askPicView)
    {
        RectF rectF = new RectF(askPicView.cropViewRect.left, askPicView.cropViewRect.top - askPicView.contentView.getTop(), askPicView.cropViewRect.right, askPicView.cropViewRect.bottom - askPicView.contentView.getTop());
        Logger.debug(TAG, "enter editViewSize");
        Logger.debug(TAG, "contentView.getWidth():" + askPicView.contentView.getWidth());
        Logger.debug(TAG, "contentView.getHeight():" + askPicView.contentView.getHeight());
        // A content view with zero width or height gives infinite or NaN fractions here, since
        // these are float divisions.
        PointF contentSize = new PointF(askPicView.contentView.getWidth(), askPicView.contentView.getHeight());
        RectF relative = new RectF();
        relative.left = rectF.left / contentSize.x;
        relative.top = rectF.top / contentSize.y;
        relative.right = rectF.right / contentSize.x;
        relative.bottom = rectF.bottom / contentSize.y;
        PointF imageSize = askPicView.getImageSize();
        Point offset = new Point();
        // The larger of the two image-to-content ratios becomes the single scale, and the other
        // axis gets an offset of half the ratio gap times the content size, which is zero or
        // negative. Example: image 1080x800 over content 1080x1600 gives 1 and 0.5, so the scale
        // stays 1 and offset.y = (0.5 - 1) * 1600 / 2 = -400.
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
        // The fractions are turned back into content pixels times the common scale and shifted by
        // the offset, then divided by the image size to give fractions of the image.
        RectF scaled = new RectF(contentSize.x * relative.left * scale, contentSize.y * relative.top * scale, contentSize.x * relative.right * scale, scale * (contentSize.y * relative.bottom));
        scaled.offset(offset.x, offset.y);
        return new RectF(scaled.left / imageSize.x, scaled.top / imageSize.y, scaled.right / imageSize.x, scaled.bottom / imageSize.y);
    }

    // Places the ok layout below the crop area, above it, or centered on it when neither fits.
    static void positionOkLayout(AskPicView askPicView)
    {
        // A hidden layout is not moved.
        if (askPicView.okLayout.getVisibility() == View.VISIBLE)
        {
            int height = askPicView.okLayout.getHeight();
            if (askPicView.cropViewRect == null)
            {
                askPicView.cropViewRect = askPicView.computeCropRect();
            }
            int bottom = askPicView.cropViewRect.bottom;
            int placement;
            // Placement 1 sits 20 below the crop, -1 sits 20 above it when the space above is
            // taller than the layout, and 0 centres it on the crop, raised by 20. Example: edit
            // height 1000, crop bottom 900 and layout height 100 give 1020 > 1000, so with a crop
            // top of 300 it goes above at y = 180.
            if (bottom + height + 20 > askPicView.editView.getHeight())
            {
                if (askPicView.cropViewRect.top > height)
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
            int y = placement == 1 ? bottom + 20 : placement == -1 ? askPicView.cropViewRect.top - height - 20 : askPicView.cropViewRect.centerY() - height / 2 - 20;
            int x = askPicView.cropViewRect.centerX() - askPicView.okLayout.getWidth() / 2;
            ViewMarginUtils.setMargins(askPicView.okLayout, x, y);
        }
    }

    /**
     * Looks up children by id, so it needs the inflated layout, and dereferences activity, which
     * the constructor sets only for an AskPicActvity host.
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
        if (activity.getBrowseImageItem() == null)
        {
            s = "file://" + activity.getCameraFile();
            size = ImageFileUtils.getImageSize(activity.getCameraFile());
        } else
        {
            size = new Point(activity.getBrowseImageItem().width, activity.getBrowseImageItem().height);
            s = activity.getBrowseImageItem().path;
        }
        // The image is sized to the screen width with its aspect ratio kept. Example: screen 1080
        // and image 540x400 give f=2 and a height of 800.
        tagImageView.getLayoutParams().width = ScreenMetrics.getScreenWidth();
        android.view.ViewGroup.LayoutParams layoutParams = tagImageView.getLayoutParams();
        float f = (float)ScreenMetrics.getScreenWidth() / size.x;
        layoutParams.height = (int)(size.y * f);
        ImageLoader.getInstance().displayImage(s, tagImageView, displayOptions, new AskPicImageLoadListener(this));
    }
}
