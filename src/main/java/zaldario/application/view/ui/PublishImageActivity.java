/*
 * Activity for publishing a fashion share picture. onCreate reads the image item and tag info from
 * the launching intent, logs the item and then starts PublishImageActivityHandler, whose view
 * reads the image back through getBrowseImageItemModel. onDestroy tears the controller down after
 * the platform's own destroy.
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
 * [功能描述]：发布晒时尚界面。
 */
public class PublishImageActivity extends BaseActivity {
    
    private final String tag6 = PublishImageActivity.class.getName();
    private NetTagInfo tagInfo = null;
    private String cameraFilePath = null;
    private ImageInfo browseImageItem = null;
    
    ActivityController controller = new PublishImageActivityHandler(this);
    
    Activity activity = this;
    
    public final ImageInfo getBrowseImageItemModel() {
        return browseImageItem;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent() != null){
            browseImageItem = (ImageInfo) getIntent().getSerializableExtra("browseImageItemModel");
            // The tag info is read as a Serializable and cast; it is kept in a private field that
            // no getter exposes.
            tagInfo = (NetTagInfo) getIntent().getSerializableExtra("netTagInfo");
            Logger.debug(tag6, "browseImageItemModel:"+browseImageItem);
        }
        controller.onCreate();
    }
    
    /**
     * [功能描述]：页面销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        controller.getController().onDestroy();
    }
}
