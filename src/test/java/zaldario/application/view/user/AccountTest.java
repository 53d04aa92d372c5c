/*
 * Covers account flows against a backend that AppSandbox opens for each test: logging in, signing
 * up and resetting the password with a phone code, editing the profile and uploading an avatar.
 * login fills LoginActivity and clicks without waiting. setPasswordByPhone walks from the login
 * button through RegisterPhoneAuthActivity to SetPassWordActivity, using the code the backend
 * recorded for the phone. openProfile starts the app and resumes ProfileActivity once AppState
 * holds the user info. Tests then check AppState, SharedPreferences, toasts and what the backend
 * stores, read back with AppSandbox.call.
 */
package zaldario.application.view.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import backend.ZaldarioBackend;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import zaldario.AppSandbox;
import zaldario.application.ui.R;
import zaldario.application.view.ui.SetPassWordActivity;
import zaldario.application.view.ui.StartTest;
import zaldario.com.product.AppState;

/** Log in, sign up, reset the password, the profile and the avatar; on the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private ZaldarioBackend backend;

    @Before
    public void open() throws Exception {
        // The backend is kept so setPasswordByPhone can read the code it recorded for a phone.
        backend = AppSandbox.open();
    }

    @After
    public void close() {
        AppSandbox.close();
    }


    /**
     * Replaces the field's text; the view with that id must be an EditText, or the cast throws.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static LoginActivity login(String phone, String password) {
        // Builds a separate LoginActivity, fills both fields and clicks without waiting, so
        // callers wait for finishing or for a toast.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.accountField, phone);
        type(login, R.id.passwordField, password);
        login.findViewById(R.id.loginBtn).performClick();
        return login;
    }

    /** Goes from the login screen's register (or forgot) button to a new password, with the code the backend sent. */
    private void setPasswordByPhone(int loginButton, String phone, String password) throws Exception {
        // The group is started first, so the guide has started the model before LoginActivity
        // runs.
        StartTest.startGroup();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(loginButton).performClick();
        // Each next screen is built from the intent the previous click started, as
        // AppSandbox.awaitStarted returns it.
        RegisterPhoneAuthActivity register = Robolectric.buildActivity(RegisterPhoneAuthActivity.class, AppSandbox.awaitStarted()).setup().get();
        type(register, R.id.accountField, phone);
        register.findViewById(R.id.verfBtn).performClick();
        // The code is typed only once the backend has recorded one for this phone.
        AppSandbox.idleUntil(() -> backend.authCode(phone) != null);
        type(register, R.id.loginup_authcode, backend.authCode(phone));
        register.findViewById(R.id.btn_register_next).performClick();
        SetPassWordActivity set = Robolectric.buildActivity(SetPassWordActivity.class, AppSandbox.awaitStarted()).setup().get();
        type(set, R.id.et_setPassword, password);
        type(set, R.id.et_setPassword_confirm, password);
        ((android.widget.CheckBox) set.findViewById(R.id.cb_setPassWord)).setChecked(true);
        set.findViewById(R.id.btn_register_confirm).performClick();
        AppSandbox.idleUntil(set::isFinishing);
    }

    @Test
    public void signUpWithTheBackendsCodeThenLogInWithTheNewPassword() throws Exception {
        setPasswordByPhone(R.id.registerBtn, "13811112222", "newpass1");
        // Clearing the login user means the login below has to log in again with the new password.
        AppState.getInstance().setLoginUser(null);
        LoginActivity login = login("13811112222", "newpass1");
        AppSandbox.idleUntil(login::isFinishing);
        assertNotNull(AppState.getInstance().getLoginUser());
        // After a successful login, the "tosuo_login" preferences hold a passWord entry.
        assertNotNull(RuntimeEnvironment.getApplication().getSharedPreferences("tosuo_login", Context.MODE_PRIVATE).getString("passWord", null));
        // The saved login stays out of backups.
        assertEquals(0, RuntimeEnvironment.getApplication().getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_ALLOW_BACKUP);
    }

    @Test
    public void aWrongPasswordIsToasted() throws Exception {
        AppSandbox.Account user = AppSandbox.newAccount("secret");
        StartTest.startGroup();
        LoginActivity login = login(user.phone, "wrong1");
        // The wait matches the toast's exact text, and LoginActivity must stay open after the
        // refusal.
        AppSandbox.idleUntil(() -> "wrong phone number or password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!login.isFinishing());
    }

    @Test
    public void anEmptyPhoneIsRefusedBeforeAnyRequest() throws Exception {
        StartTest.startGroup();
        login("", "secret");
        // No wait is needed: the toast for an empty phone is already shown when the click returns.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_failure_tel_null), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetChangesThePassword() throws Exception {
        AppSandbox.Account user = AppSandbox.newAccount("oldpass");
        setPasswordByPhone(R.id.forgetPwdBtn, user.phone, "newpass2");
        // The new password is checked by calling User.login directly with its encrypted form,
        // passing null instead of an account.
        AppSandbox.call("User.login", new JSONObject().put("cellPhone", user.phone)
                .put("password", zaldario.com.util.TypeConvert.encryptPassword("newpass2")), null);
    }

    /** Starts the app and opens the profile of the logged-in user once it has read the user from the backend. */
    private static org.robolectric.android.controller.ActivityController<ProfileActivity> openProfile() throws Exception {
        StartTest.startGroup();
        // The activity is set up before the user info has arrived. Pausing and resuming it once
        // AppState holds the info, then idling, lets the screen show that info.
        org.robolectric.android.controller.ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        AppSandbox.idleUntil(() -> AppState.getInstance().getUserInfo() != null);
        controller.pause().resume();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void theProfilesNewNicknameAndCityReachTheBackendAndShowAfterRereading() throws Exception {
        AppSandbox.Account user = AppSandbox.newAccount("secret").saveAsLogin();
        org.robolectric.android.controller.ActivityController<ProfileActivity> controller = openProfile();
        ProfileView view = AppSandbox.content(controller.get());
        view.nicknameField.setText("Lin");
        view.findViewById(R.id.profile_item_city).performClick();
        // Opens the city item, picks the city, and closes the picker through pro_city_top before
        // saving.
        view.findViewById(R.id.profile_chengdu).performClick();
        view.findViewById(R.id.pro_city_top).performClick();
        view.findViewById(R.id.finishBtn).performClick();
        // Waits until AppState holds the new nickname, then reads the user back from the backend
        // to see what it stored.
        AppSandbox.idleUntil(() -> "Lin".equals(AppState.getInstance().getUserInfo().getNickName()));
        JSONObject stored = AppSandbox.call("User.getUserInfo", new JSONObject(), user);
        assertEquals("Lin", stored.getString("nickName"));
        assertEquals("Chengdu", stored.getString("city"));
        // A second pause and resume makes the screen show the stored values again, which must
        // match what was typed.
        controller.pause().resume();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Lin", view.nicknameField.getText().toString());
        assertEquals("Chengdu", view.cityText.getText().toString());
    }

    @Test
    public void theProfilesNewPasswordReachesTheBackendAndTheAppKeepsOnlyItsHash() throws Exception {
        AppSandbox.Account user = AppSandbox.newAccount("secret").saveAsLogin();
        ProfileView view = AppSandbox.content(openProfile().get());
        view.findViewById(R.id.profile_item_psd).performClick();
        view.passwordField.setText("newpass3");
        view.againPasswordField.setText("newpass3");
        view.passwordDialog.findViewById(R.id.profile_ok).performClick();
        // The dialog closing is the signal that the change was handled.
        AppSandbox.idleUntil(() -> !view.passwordDialog.isShowing());
        AppSandbox.call("User.login", new JSONObject().put("cellPhone", user.phone)
                .put("password", zaldario.com.util.TypeConvert.encryptPassword("newpass3")), null);
        // The "user" preferences keep under "token" the encrypted form of the new password, the
        // same value sent to User.login above.
        assertEquals(zaldario.com.util.TypeConvert.encryptPassword("newpass3"),
                RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).getString("token", null));
    }

    @Test
    public void anEmptyNicknameIsRefused() throws Exception {
        AppSandbox.newAccount("secret").saveAsLogin();
        ProfileView view = AppSandbox.content(openProfile().get());
        view.nicknameField.setText("");
        // The empty nickname is refused with a toast as soon as the click is handled.
        view.findViewById(R.id.finishBtn).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.profile_nickname_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCroppedAvatarReachesTheBackendAndTheProfileShowsIt() throws Exception {
        zaldario.PhotoStore.install();
        // One green 300×200 photo, so the album grid is expected to list exactly one item.
        zaldario.PhotoStore.add(android.graphics.Color.GREEN, 300, 200);
        AppSandbox.Account user = AppSandbox.newAccount("secret").saveAsLogin();
        ProfileView profile = AppSandbox.content(openProfile().get());
        profile.findViewById(R.id.profile_faceitem).performClick();
        profile.iconDialog.findViewById(R.id.profile_icon_album).performClick();
        Activity explore = Robolectric.buildActivity(zaldario.application.view.explore.ExploreActivity.class, AppSandbox.awaitStarted()).setup().get();
        android.widget.GridView grid = explore.findViewById(R.id.gridView);
        AppSandbox.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
        // Clicks position 0 with a null view and an id of 0.
        grid.performItemClick(null, 0, 0);
        PhotoEditActivity edit = Robolectric.buildActivity(PhotoEditActivity.class, AppSandbox.awaitStarted()).setup().get();
        // Select is clicked only after the edit view has its photoCropper.
        AppSandbox.idleUntil(() -> ((PhotoEditView) AppSandbox.content(edit)).photoCropper != null);
        edit.findViewById(R.id.selectBtn).performClick();
        // The profile shown is built from the intent the edit screen started.
        ProfileActivity shown = Robolectric.buildActivity(ProfileActivity.class, AppSandbox.awaitStarted()).setup().get();
        String avatar = AppSandbox.call("User.getUserInfo", new JSONObject(), user).getString("profileImageURL");
        assertTrue(avatar.contains("/files/"));
        android.graphics.Bitmap face = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView)
                shown.findViewById(R.id.profile_faceImageView)).getDrawable()).getBitmap();
        // Downloads the stored avatar from the URL the backend returned. Only the widths are
        // compared, since the profile shows it cut round.
        android.graphics.Bitmap uploaded = android.graphics.BitmapFactory.decodeStream(new java.net.URL(avatar).openStream());
        // The profile shows the uploaded square, cut round.
        assertEquals(uploaded.getWidth(), face.getWidth());
    }
}
