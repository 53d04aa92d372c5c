/*
 * Shows one photo at a time from the list shared through AppState, flips between photos on a
 * fling, and hosts a share panel. initViews takes the selected item and the list, builds the first
 * page, wires the panel's buttons and posts to the handler. The presenter then fills detail from
 * event 6. The share buttons set shareMode and send an Image.share request, and the presenter
 * turns its answer, event 8, into a call to the chosen share target.
 */
package zaldario.application.view.explore;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.mvc.ViewHandle;
import com.mvc.ViewPresenter;

import zaldario.application.ui.R;
import zaldario.application.util.AnimUtils;
import zaldario.application.util.ImageUtils;
import zaldario.application.util.MarkerOverlay;
import zaldario.com.data.AdSlot;
import zaldario.com.data.SyncState;
import zaldario.com.data.Venue;
import zaldario.com.product.AppState;
import zaldario.com.product.Product;
import zaldario.com.product.ProductStore;

import java.util.ArrayList;

public class NewDetailView extends LinearLayout
        implements GestureDetector.OnGestureListener, View.OnTouchListener {
    NewDetailView selfRef = null;
    private Handler handlerRef = null;
    Context context = null;

    private Button backButton = null;
    private LayoutInflater inflater;
    ViewFlipper flipper = null;
    View sharePanel;

    /**
     * Index in items of the page shown; showPage sets it and refreshPhotoInfo reads it.
     */
    int currentIndex = 0;
    /**
     * Holds each item's path in the same order as items. showPage wraps by its size, so it must
     * stay the same length as items.
     */
    private ArrayList titles = new ArrayList();
    /**
     * Created once in initViews; messages 1 and 2 are posted to it and removed on hide.
     */
    Handler handler = null;

    SyncState currentItem;
    Product currentPhoto;
    public ArrayList items;
    ProgressDialog progressDialog;

    private final int modeOne = 1;
    private final int modeTwo = 2;
    private final int modeThree = 3;
    private final int modeFour = 4;
    /**
     * Starts at 100, which the event 8 handler matches to no target; the share buttons set it to 1
     * through 4 before sending a request.
     */
    int shareMode = 100;
    RelativeLayout contentView;
    TextView authorLabel;
    String imageUrl;
    Venue detail;
    LinearLayout menuBanner;
    LinearLayout bottomBanner;
    View sharePanelContainer;
    View sharePanelOverlay;

    MarkerOverlay markerOverlay;
    private GestureDetector gestureDetector;
    ViewPresenter callback = new NewDetailViewCallback(this);
    private OnClickListener clickListener = new DetailBackClickListener(this);
    private Button shareButton;

    public NewDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selfRef = this;
        this.context = context;
    }

    public static ViewHandle attach(Activity activity) {
        NewDetailView view = (NewDetailView)
                LayoutInflater.from(activity).inflate(R.layout.activity_newdetail, null);
        activity.setContentView(view);
        return view.callback;
    }

    void sendMessage(byte action, Object data) {
        Message message = Message.obtain();

        message.what = action;
        message.arg1 = 0;

        if (data != null) {
            message.obj = data;
        }
        if (callback.getPresenter().getParent() != null)
            callback.getPresenter().getParent().handleMessage(message);
    }

    /**
     * Builds a page for index next, wrapping past either end: with 5 titles, moving from 4 to 5
     * gives 0 and moving from 0 to -1 gives 4. Equal indexes are used as given. The flipper keeps
     * at most two pages, dropping the oldest before adding the new one, so the old and new pages
     * can animate together.
     */
    private void showPage(int current, int next) {
        View view = inflater.inflate(R.layout.drag_item, flipper, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.img);

        if (current < next) {
            if (next > (titles.size() - 1)) {
                next = 0;
            }
        } else if (current > next) {
            if (next < 0) {
                next = titles.size() - 1;
            }
        }
        currentItem = (SyncState) items.get(next);
        if (imageView != null) {
            ImageUtils.loadImage(context, imageView, currentItem.getPath());
        }
        imageUrl = currentItem.getPath();

        if (flipper.getChildCount() > 1) {
            flipper.removeViewAt(0);
        }
        flipper.addView(view, flipper.getChildCount());
        // currentIndex takes the wrapped index, not the one passed in.
        currentIndex = next;
    }

    /** Closes the share panel: the overlay fades out and the panel slides down. */
    static void handleDetailClick(NewDetailView view) {
        AnimUtils.fadeOutThen(view.sharePanelOverlay, new SharePanelHideCallback(view));
        AnimUtils.slideVertically(view.sharePanel, 0, view.sharePanel.getHeight());
    }

    /** Sends the share of the shown photo in the chosen mode (Image.share); event 8 closes the progress. */
    static void applyShareMode(NewDetailView view) {
        AdSlot slot = new AdSlot("Image.share", Build.MODEL);
        // detail must already be set by event 6, since it supplies the image id; the second value
        // is the literal text "null", not a null reference.
        slot.setCreativeUrls(view.detail.getImageId(), "null", Integer.toString(view.shareMode));
        view.sendMessage((byte) 24, slot);
        view.progressDialog = ProgressDialog.show(view.context, null, null);
    }

    // Requests the info of the shown photo if it is a stored product, otherwise hides the banners.
    void refreshPhotoInfo() {
        currentItem = (SyncState) items.get(currentIndex);
        currentPhoto = ProductStore.getInstance().findProduct(currentItem);
        // Banners are hidden before the request. For a stored product they are shown again at
        // once, and the presenter's event 6 then sets them by owner.
        menuBanner.setVisibility(View.INVISIBLE);
        bottomBanner.setVisibility(View.INVISIBLE);
        int visibility = View.VISIBLE;
        if (currentPhoto != null) {
            if (currentPhoto != null) {
                AdSlot slot = new AdSlot("Photo.getImageInfo", Build.MODEL);
                slot.setImageUrl(currentPhoto.id);
                sendMessage((byte) 24, slot);
            }
        } else {
            // Removing first keeps at most one message 2 queued.
            handler.removeMessages(2);
            handler.sendEmptyMessage(2);
            visibility = View.INVISIBLE;
        }
        menuBanner.setVisibility(visibility);
        bottomBanner.setVisibility(visibility);
    }

    public final void initViews() {
        backButton = (Button) findViewById(R.id.detail_backBtn);
        backButton.setOnClickListener(clickListener);

        contentView = (RelativeLayout) findViewById(R.id.contentView);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        flipper = (ViewFlipper) findViewById(R.id.viewFlipper);
        // AppState must hold a selected item and a non-null list, because the loop below compares
        // each path with the selected one.
        currentItem = AppState.getInstance().getSelectedProduct();
        items = AppState.getInstance().getPhotos();
        currentPhoto = AppState.getInstance().getCurrentProduct();

        titles.clear();
        for (int i = 0; i < items.size(); i++) {
            titles.add(((SyncState) items.get(i)).getPath());
            if ((((SyncState) items.get(i)).getPath()).equals(currentItem.getPath())) {
                // Example: if the selected path matches item 3, currentIndex becomes 2 and
                // showPage(2, 3) shows item 3. A match at item 0 gives -1, and showPage(-1, 0)
                // shows item 0 without wrapping. With no match, currentIndex keeps its earlier
                // value.
                currentIndex = i - 1;
            }
        }
        // inflater and flipper must be set above, because showPage uses both.
        showPage(currentIndex, currentIndex + 1);

        flipper.setDisplayedChild(currentIndex);
        flipper.setOnTouchListener(this);
        // Touches on the flipper reach this detector through onTouch, and the detector calls
        // onFling.
        gestureDetector = new GestureDetector(this);

        authorLabel = (TextView) findViewById(R.id.authorLabel);
        menuBanner = (LinearLayout) findViewById(R.id.menuBanner);
        bottomBanner = (LinearLayout) findViewById(R.id.bottomBanner);

        shareButton = (Button) findViewById(R.id.shareBtn);
        shareButton.setOnClickListener(new ShareButtonClickListener(this));

        // The handler is created only when missing, so a repeated initViews reuses it.
        if (handler == null) {
            handler = new NewDetailHandler(this);
        }

        ViewGroup rootView = (ViewGroup) findViewById(R.id.rootView);

        // The panel is added to rootView and starts hidden; the share button shows it, and
        // SharePanelHideCallback hides it again.
        sharePanelContainer = LayoutInflater.from(context).inflate(R.layout.layout_share,
                rootView, false);
        rootView.addView(sharePanelContainer);

        sharePanel = sharePanelContainer.findViewById(R.id.sharePanel);
        sharePanelContainer.setVisibility(View.INVISIBLE);
        sharePanelOverlay = sharePanelContainer.findViewById(R.id.shareOverlay);

        sharePanelOverlay.setOnClickListener(new NewDetailClickListener(this));

        Button btnShare = (Button) sharePanelContainer.findViewById(R.id.share_weibo);
        btnShare.setOnClickListener(new ThirdModeClickListener(this));

        btnShare = (Button) sharePanelContainer.findViewById(R.id.share_weixin);
        btnShare.setOnClickListener(new SecondModeClickListener(this));

        btnShare = (Button) sharePanelContainer.findViewById(R.id.share_qq);
        btnShare.setOnClickListener(new ShareQqClickListener(this));

        btnShare = (Button) sharePanelContainer.findViewById(R.id.share_pengyou);
        btnShare.setOnClickListener(new ShareFriendsClickListener(this));

        // Posted last, once every field above is set.
        handler.sendEmptyMessage(1);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        // A fling that ends to the right of where it started shows the previous photo; any other
        // fling, including one with zero distance, shows the next.
        if ((int) (e2.getX() - e1.getX()) > 0) {

            showPage(currentIndex, currentIndex - 1);
            flipper.setInAnimation(context, R.anim.in_leftright);
            flipper.setOutAnimation(context, R.anim.out_leftright);
            flipper.showPrevious();

            // Removing before sending keeps at most one message 1 queued when flings come quickly.
            handler.removeMessages(1);
            handler.sendEmptyMessage(1);
        } else {

            showPage(currentIndex, currentIndex + 1);
            flipper.setInAnimation(context, R.anim.in_rightleft);
            flipper.setOutAnimation(context, R.anim.out_rightleft);
            flipper.showNext();
            handler.removeMessages(1);
            handler.sendEmptyMessage(1);
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returning true keeps the flipper receiving the rest of each gesture, so the detector
        // sees the move and up events a fling needs.
        return true;
    }
}
