/*
 * Hosts the explore screen and hands each lifecycle step to an ExploreActivityDelegate, which
 * builds the view in onCreate and tears it down in its onDestroy.
 */
package zaldario.application.view.explore;

import android.app.Activity;
import android.os.Bundle;

import com.mvc.ActivityController;

import zaldario.application.view.base.BaseActivity;

public class ExploreActivity extends BaseActivity {
    ActivityController controller = new ExploreActivityDelegate(this);
    /**
     * host is this same activity; the delegate passes it to ExploreView.attach.
     */
    Activity host = this;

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
