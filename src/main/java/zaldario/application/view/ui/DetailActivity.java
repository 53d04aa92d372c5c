/*
 * Activity that reads an image id from the launching intent's imageID extra and hands the screen
 * to a DetailActivityPresenter built in the constructor. onCreate stores the id before calling
 * presenter.onCreate, and teardown goes through the presenter's controller.
 */
package zaldario.application.view.ui;

import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import com.mvc.ActivityController;

import zaldario.application.ui.wxapi.WXEntryActivity;
import zaldario.com.util.Logger;

public class DetailActivity extends WXEntryActivity
{

    private final String TAG = "DetailActivity";
    String imageId;
    ActivityController presenter;

    public DetailActivity()
    {
        presenter = new DetailActivityPresenter(this);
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
        Logger.debug("DetailActivity", "onCreate:");
        if (getIntent() != null)
        {
            imageId = getIntent().getStringExtra("imageID");
        }
        presenter.onCreate();
    }

    protected void onDestroy()
    {
        Logger.debug("DetailActivity", "onDestroy");
        super.onDestroy();
        presenter.getController().onDestroy();
    }

    protected void onResume()
    {
        super.onResume();
        // On each resume the soft keyboard is hidden, but only when a focused view with a window
        // token exists.
        InputMethodManager inputMethodManager = (InputMethodManager)getSystemService("input_method");
        if (inputMethodManager != null && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null)
        {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }
}
