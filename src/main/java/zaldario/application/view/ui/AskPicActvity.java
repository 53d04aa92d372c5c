/*
 * Activity that reads an image source from its launching intent, either a serialized ImageInfo
 * under browseImageItemModel or a camera file path under cameraFileString, and exposes them
 * through the two getters. The screen's work is delegated to an AskPicPresenter built in the
 * constructor. onCreate fills both fields before calling presenter.onCreate, so they are already
 * set when the presenter starts, and onDestroy passes teardown to the presenter's controller.
 */
package zaldario.application.view.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mvc.ActivityController;

import zaldario.application.view.base.BaseActivity;
import zaldario.com.util.Logger;
import zaldario.com.product.ImageInfo;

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
        // Created with the activity itself before any lifecycle call, so it already exists when
        // onCreate and onDestroy delegate to it.
        presenter = new AskPicPresenter(this);
        activity = this;
    }

    public final ImageInfo getBrowseImageItem()
    {
        return browseImageItem;
    }

    public final String getCameraFile()
    {
        return cameraFile;
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 coming back with RESULT_OK closes this screen as well.
        if (requestCode == 0 && resultCode == RESULT_OK)
        {
            finish();
        }
    }

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        Logger.debug(TAG, "onCreate:");
        if (getIntent() != null)
        {
            browseImageItem = (ImageInfo)getIntent().getSerializableExtra("browseImageItemModel");
            cameraFile = getIntent().getStringExtra("cameraFileString");
            Logger.debug(TAG, "cameraFileString:" + cameraFile);
            Logger.debug(TAG, "browseImageItemModel:" + browseImageItem);
        }
        presenter.onCreate();
    }

    protected void onDestroy()
    {
        super.onDestroy();
        presenter.getController().onDestroy();
    }
}
