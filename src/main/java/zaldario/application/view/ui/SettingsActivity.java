/*
 * Settings screen built directly in onCreate, with no controller. It sets the layout, then
 * attaches SettingsBackClickListener to the back icon and SettingsLogoutClickListener to the
 * logout button, passing this activity to each.
 */
package zaldario.application.view.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import zaldario.application.ui.R;
import zaldario.application.view.base.BaseActivity;

public class SettingsActivity extends BaseActivity {

    private Button logoutButton;
    private ImageView backIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        logoutButton = (Button) findViewById(R.id.btn_setting_logout);
        backIcon = (ImageView) findViewById(R.id.iv_setting_back);
        backIcon.setOnClickListener(new SettingsBackClickListener(this));
        logoutButton.setOnClickListener(new SettingsLogoutClickListener(this));
    }
}
