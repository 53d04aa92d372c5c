/*
 * Hosts the set-password screen. onCreate starts SetPassWordActivityHandler after the platform
 * setup, and the back key runs the default handling followed by finish().
 */
package zaldario.application.view.ui;

import android.os.Bundle;

import com.mvc.ActivityController;
import zaldario.application.view.base.BaseActivity;

/**
 * [功能描述]：设置密码页面
 */
public class SetPassWordActivity extends BaseActivity {
    
    final String tag7 = SetPassWordActivity.class.getName();
    /**
     * Built during field initialisation, before onCreate calls it.
     */
    ActivityController controller = new SetPassWordActivityHandler(this);
    
    /*
     *  (non-Javadoc)
     * @see android.app.Activity#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    
    /*
     *  (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);   
        controller.onCreate();
    }
}
