/*
 * Lays out the explore screen: a photo grid, a profile image and a back button. attach inflates it
 * as the activity's content and returns its presenter. initViews, called from the presenter's
 * onShow, wires the listeners, marks the view ready and asks for data. The presenter and the
 * listeners share its fields: they fill the grid and counters and send user actions upward through
 * sendMessage.
 */
package zaldario.application.view.explore;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mvc.ViewHandle;
import com.mvc.ViewPresenter;

import zaldario.application.ui.R;
import zaldario.application.util.ImageUtils;
import zaldario.application.view.base.ImageGridAdapter;
import zaldario.com.data.AdSlot;
import zaldario.com.product.AppState;

import java.util.ArrayList;

public class ExploreView extends LinearLayout {
    ExploreView selfRef = null;
    private Handler handler = null;
    Context context = null;

    private Button backButton = null;
    private ImageView profileImage;
    private LinearLayout menuLayout = null;

    /**
     * The presenter fills this on event 22 with the photo items in list order. The grid click
     * listener reads it by position, and onHide sets it to null.
     */
    public ArrayList items = new ArrayList();
    /**
     * Number of grid items that have a stored product, and how many of those are favorites; both
     * are recomputed on event 22.
     */
    int signedCount = 0;
    int sharedCount = 0;

    ImageGridAdapter adapter;
    GridView gridView;
    /**
     * True from initViews until onHide; the presenter ignores data events while it is false.
     */
    Boolean ready = false;

    ViewPresenter callback = new ExploreViewCallback(this);
    private OnClickListener clickListener = new ExploreViewClickListener(this);

    public ExploreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selfRef = this;
        this.context = context;
    }

    public static ViewHandle attach(Activity activity) {
        ExploreView view = (ExploreView) LayoutInflater.from(activity).inflate(R.layout.activity_explore, null);
        activity.setContentView(view);
        return view.callback;
    }

    final void sendMessage(byte action, Object data) {
        Message message = Message.obtain();
        message.what = action;
        // Every message carries arg1 zero, and obj is left unset when data is null.
        message.arg1 = 0;

        if (data != null) {
            message.obj = data;
        }

        // With no parent the message is dropped silently.
        if (callback.getPresenter().getParent() != null)
            callback.getPresenter().getParent().handleMessage(message);
    }

    /**
     * With no user info a placeholder face is shown and a user info request (code 24) is
     * sent; its answer arrives as event 36.
     */
    final void loadProfileImage() {
        Bitmap bitmap = null;

        if (AppState.getInstance().getUserInfo() != null) {
            // If there is user info but no image URL, bitmap stays null and the current image is
            // kept.
            if (AppState.getInstance().getUserInfo().getProfileImageUrl() != null) {
                bitmap = AppState.getInstance().loadBitmap(AppState.getInstance().getUserInfo().getProfileImageUrl());
            }
        } else {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.face);
            AdSlot slot = new AdSlot("User.getUserInfo", Build.MODEL);
            ExploreView.this.sendMessage((byte) 24, slot);
        }
        if (bitmap != null) {
            bitmap = ImageUtils.toRoundedCorners(bitmap);
            profileImage.setImageBitmap(bitmap);
        }
    }

    public final void initViews() {
        backButton = (Button) findViewById(R.id.backBtn);
        backButton.setOnClickListener(clickListener);

        // Set before the data request below, because the presenter drops data events until ready
        // is true.
        ready = true;

        profileImage = (ImageView) findViewById(R.id.editProfileBtn);
        profileImage.setOnClickListener(clickListener);

        menuLayout = (LinearLayout) findViewById(R.id.exolore_menu_tag);

        gridView = (GridView) findViewById(R.id.gridView);
        gridView.setOnItemClickListener(new ExploreItemClickListener(this));

        sendMessage((byte) 34, null);

        // When AppState is not ready, the menu is hidden and the search button shows the select
        // label instead.
        if (!AppState.getInstance().getReady()) {
            menuLayout.setVisibility(LinearLayout.GONE);

            Button searchBtn = (Button) findViewById(R.id.searchBtn);
            searchBtn.setText(getResources().getString(R.string.app_explore_select));
        }
        loadProfileImage();
        AppState.getInstance().clearBitmap();
    }

}
