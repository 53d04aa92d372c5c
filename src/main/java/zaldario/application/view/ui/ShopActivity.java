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
        controller.self().destroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller.create();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        controller.self().destroy();
    }
}
