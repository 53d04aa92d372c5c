package zaldario.application.view.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mvc.ActivityController;

import zaldario.application.view.base.BaseActivity;
import zaldario.com.util.Logger;
import zaldario.com.product.ImageInfo;

/**
 * Hosts AskPicView. It reads the picture source from the intent before the presenter starts.
 */
public class AskPicActvity extends BaseActivity
{

    private final String TAG = AskPicActvity.class.getName();
    private final int resultFlag = 0;
    String cameraFile;
    ImageInfo browseImageItem;
    ActivityController presenter;
    Activity activity;

    public AskPicActvity()
    {
        cameraFile = null;
        browseImageItem = null;
        presenter = new AskPicPresenter(this);
        activity = this;
    }

    public final ImageInfo getOrdinalMap()
    {
        return browseImageItem;
    }

    public final String getCameraFile()
    {
        return cameraFile;
    }

    protected void onActivityResult(int i, int j, Intent intent)
    {
        super.onActivityResult(i, j, intent);
        // Request code 0 coming back with RESULT_OK (-1) closes this screen as well.
        if (i == 0 && j == -1)
        {
            finish();
        }
    }

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        Logger.debug(TAG, "onCreate:");
        // Read both extras before presenter.start() so the view can pick its image source. A null
        // browse item means the camera file is used.
        if (getIntent() != null)
        {
            browseImageItem = (ImageInfo)getIntent().getSerializableExtra("browseImageItemModel");
            cameraFile = getIntent().getStringExtra("cameraFileString");
            Logger.debug(TAG, (new StringBuilder("cameraFileString:")).append(cameraFile).toString());
            Logger.debug(TAG, (new StringBuilder("browseImageItemModel:")).append(browseImageItem).toString());
        }
        presenter.onCreate();
    }

    protected void onDestroy()
    {
        super.onDestroy();
        // Releases the view held by the presenter once the activity is gone.
        presenter.getController().onDestroy();
    }
}
