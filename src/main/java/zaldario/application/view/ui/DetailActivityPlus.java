/*
 * Activity that reads an image id from the imageID extra and drives the screen through a
 * DetailActivityPlusPresenter built in the constructor. It can be reopened with a new intent
 * without being recreated, and teardown goes through the presenter's controller.
 */
package zaldario.application.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import com.mvc.ActivityController;

import zaldario.application.ui.wxapi.WXEntryActivity;
import zaldario.com.util.Logger;

public class DetailActivityPlus extends WXEntryActivity
{

    private final String TAG = "DetailActivityPlus";
    String imageId;
    ActivityController presenter;

    public DetailActivityPlus()
    {
        presenter = new DetailActivityPlusPresenter(this);
    }

    /**
     * Teardown runs here and again in onDestroy, so the controller's onDestroy can be called twice
     * for one instance.
     */
    public void finish()
    {
        super.finish();
        presenter.getController().onDestroy();
    }

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        Logger.debug("DetailActivityPlus", "onCreate:");
        if (getIntent() != null)
        {
            // A later intent delivered through onNewIntent updates it and opens the view again.
            imageId = getIntent().getStringExtra("imageID");
        }
        presenter.onCreate();
    }

    protected void onDestroy()
    {
        Logger.debug("DetailActivityPlus", "onDestroy");
        super.onDestroy();
        presenter.getController().onDestroy();
    }

    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one the activity
        // started with.
        setIntent(intent);
        imageId = intent.getStringExtra("imageID");
        // The controller is torn down first, so presenter.onCreate starts over with the new
        // imageId.
        presenter.getController().onDestroy();
        presenter.onCreate();
    }

    protected void onResume()
    {
        super.onResume();
        Logger.debug("DetailActivityPlus", "onResume");
        // On each resume the soft keyboard is hidden, but only when a focused view with a window
        // token exists.
        InputMethodManager inputMethodManager = (InputMethodManager)getSystemService("input_method");
        if (inputMethodManager != null && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null)
        {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }
}
