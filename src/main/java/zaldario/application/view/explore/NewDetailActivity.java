/*
 * Hosts the photo detail screen and hands each lifecycle step to a NewDetailActivityDelegate. It
 * extends WXEntryActivity because the detail presenter casts the view's context to that type to
 * make the share calls.
 */
package zaldario.application.view.explore;

import android.app.Activity;
import android.os.Bundle;

import com.mvc.ActivityController;

import zaldario.application.ui.wxapi.WXEntryActivity;

public class NewDetailActivity extends WXEntryActivity {
    ActivityController controller = new NewDetailActivityDelegate(this);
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
