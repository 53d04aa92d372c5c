/*
 * Activity that publishes a share picture for a question. onCreate reads the browsed image item,
 * the tag info and the camera file path from the launching intent, logs all three and then starts
 * PublishAskActivityHandler. Its views read these values back through the getters. Either the
 * image item or the camera path may be absent, and PublishAskView falls back to the camera path
 * when no item arrived.
 */
package zaldario.application.view.ui;

import android.app.Activity;
import android.os.Bundle;

import com.mvc.ActivityController;
import zaldario.application.view.base.BaseActivity;
import zaldario.com.data.NetTagInfo;
import zaldario.com.product.ImageInfo;
import zaldario.com.util.Logger;

/**
 * [功能描述]：发布分享图片 activity
 */
public class PublishAskActivity extends BaseActivity {

    private final String tag5 = PublishAskActivity.class.getName();
    private NetTagInfo tagInfo = null;
    private String cameraFilePath = null;
    private ImageInfo browseImageItem = null;

    /*
     * 控制器
     */
    ActivityController controller = new PublishAskActivityHandler(this);

    Activity activity = this;

    public final NetTagInfo getTagInfo() {
        return tagInfo;
    }

    public final ImageInfo getBrowseImageItem() {
        return browseImageItem;
    }

    public final String getCameraFilePath() {
        return cameraFilePath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            browseImageItem = (ImageInfo) getIntent().getSerializableExtra("browseImageItemModel");
            // Unlike PublishImageActivity, which reads this key with getSerializableExtra, this
            // screen expects the sender to store the tag info as a Parcelable.
            tagInfo = getIntent().getParcelableExtra("netTagInfo");
	        cameraFilePath = getIntent().getStringExtra("cameraFileString");
            Logger.debug(tag5, "netTagInfo:"+tagInfo);
            Logger.debug(tag5, "cameraFileString:"+cameraFilePath);
            Logger.debug(tag5, "browseImageItemModel:"+browseImageItem);
        }
        // Runs only after the extras are stored, so the controller and the views it creates see
        // them through the getters.
        controller.onCreate();
    }

    /**
     * [功能描述]：页面销毁
     * @see android.app.Activity#onDestroy()
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        controller.getController().onDestroy();
    }
}
