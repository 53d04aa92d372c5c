package zaldario.com.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Message;

import backend.ZaldarioBackend;

import com.mvc.SessionManager;

import java.io.InputStream;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zaldario.AppSandbox;
import zaldario.application.AppModel;
import zaldario.com.data.AdSlot;
import zaldario.com.data.Order;

/** A request from the model reaches the stand-in backend and its reply reaches the model's event. */
@RunWith(RobolectricTestRunner.class)
public class ServiceLayerTest {
    private ZaldarioBackend backend;
    private SessionManager model;
    private AppSandbox.Probe probe;

    @Before
    public void start() throws Exception {
        backend = AppSandbox.open();
        model = AppModel.getHandler();
        probe = AppSandbox.Probe.attach();
        // The model receives the application with message 21 before any request; every later
        // request goes through message 24 in send.
        model.handleMessage(Message.obtain(null, 21, RuntimeEnvironment.getApplication()));
    }

    @After
    public void stop() {
        AppSandbox.close();
    }

    private void send(AdSlot request, int event) throws InterruptedException {
        // Clearing first stops an event left over from an earlier request from ending this wait at
        // once, such as 19 from the code request.
        probe.events.clear();
        model.handleMessage(Message.obtain(null, 24, request));
        // Waits for the expected event or the next number, so a login sent with 16 also stops on
        // 17 when the server refuses it.
        AppSandbox.idleUntil(() -> probe.events.contains(event) || probe.events.contains(event + 1));
    }

    private void signUp(String phone, String password) throws InterruptedException {
        AdSlot codeRequest = new AdSlot("User.requestAuthCode", Build.MODEL);
        codeRequest.setLoginName(phone);
        send(codeRequest, 19);
        AdSlot signup = new AdSlot("User.signup", Build.MODEL);
        signup.setLoginName(phone);
        // No SMS is sent, so the code is read from the backend, which keeps the last code it
        // generated for this phone.
        signup.setVerifyCode(backend.authCode(phone));
        signup.setPassword(password);
        send(signup, 18);
    }

    private AdSlot login(String phone, String password) {
        AdSlot login = new AdSlot("User.login", Build.MODEL);
        login.setLoginName(phone);
        login.setPassword(password);
        return login;
    }

    @Test
    public void loginWithAKnownUserReachesEvent16WithThatUser() throws Exception {
        signUp("13900000001", "secret1");
        send(login("13900000001", "secret1"), 16);
        Order user = (Order) model.getData(16);
        assertEquals("13900000001", user.getCellPhone());
        assertTrue(user.getUserId().length() > 0);
    }

    @Test
    public void wrongPasswordReachesEvent17WithTheServersMessage() throws Exception {
        signUp("13900000002", "secret2");
        send(login("13900000002", "wrong"), 16);
        assertTrue(probe.events.contains(17));
        assertEquals("wrong phone number or password", model.getData(17));
    }

    @Test
    public void anUploadReturnsAUrlThatTheServerServes() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        AdSlot upload = new AdSlot("UpLoad.bitmap", Build.MODEL);
        upload.setImage(bitmap);
        send(upload, 24);
        String url = (String) model.getData(24);
        // The URL points at the backend's /files/ path, so a non-empty read shows the upload was
        // stored and is served back.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }
}
