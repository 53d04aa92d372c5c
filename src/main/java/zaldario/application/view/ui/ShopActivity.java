/*
 * Hosts the shop screen through ShopActivityPresenter. The controller's onDestroy runs from
 * finish(), right after the platform's finish, and runs again from onDestroy() when the platform
 * destroys the activity.
 */
package zaldario.application.view.ui;

import android.app.Activity;
import android.os.Bundle;

import com.mvc.ActivityController;
import zaldario.application.view.base.BaseActivity;

public class ShopActivity extends BaseActivity {

    ActivityController controller = new ShopActivityPresenter(this);
    Activity activity = this;

    @Override
    public void finish() {
        super.finish();
        controller.getController().onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller.onCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        controller.getController().onDestroy();
    }
}
