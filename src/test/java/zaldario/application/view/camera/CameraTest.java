/*
 * Exercises the camera screen over Robolectric's camera, and the album screen. Each test opens a
 * fresh sandbox, signs up a new account, saves it as the login and starts the group screen.
 * openCamera() registers a back-facing camera, marks external storage as mounted, builds the
 * camera activity and calls its preview surface's callbacks directly. The tests check that a
 * capture opens the ask-picture screen with a file that exists, that a capture whose folder cannot
 * be made opens nothing, and that the album's back button finishes it.
 */
package zaldario.application.view.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Environment;
import android.view.SurfaceHolder;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;

import zaldario.AppSandbox;
import zaldario.application.ui.R;
import zaldario.application.view.ui.AskPicActvity;
import zaldario.application.view.ui.StartTest;

/** The camera, over Robolectric's camera, and the album screen. */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    @Before
    public void open() throws Exception {
        AppSandbox.open();
        // The login is saved before the group screen starts, so that screen can restore it.
        AppSandbox.newAccount("secret").saveAsLogin();
        StartTest.startGroup();
    }

    @After
    public void close() {
        AppSandbox.close();
    }


    /** Opens the camera screen on Robolectric's back camera, with its surface made. */
    private static CameraActivity openCamera() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registered at index 0, so camera 0 faces back.
        ShadowCamera.addCameraInfo(0, back);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        CameraView view = zaldario.AppSandbox.content(camera);
        SurfaceHolder holder = view.previewView.getHolder();
        // The preview surface's callbacks are called directly, with a 480 by 640 size, in place of
        // the system creating the surface.
        for (SurfaceHolder.Callback callback : shadowOf(view.previewView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, 480, 640);
        }
        return camera;
    }

    @Test
    public void theCamerasCaptureOpensAskPicWithASavedFile() throws Exception {
        CameraActivity camera = openCamera();
        // The camera lists its sizes smallest first; the largest below 1.3 MP is taken.
        java.lang.reflect.Field device = zaldario.application.view.base.CameraPreview.class.getDeclaredField("camera");
        device.setAccessible(true);
        Camera.Size size = ((Camera) device.get(((CameraView) zaldario.AppSandbox.content(camera)).previewView)).getParameters().getPictureSize();
        // Only the product is compared, so 800 by 600 passes in either orientation.
        assertEquals(800 * 600, size.width * size.height);
        camera.findViewById(R.id.captureBtn).performClick();
        // awaitStarted idles the main looper until the capture asks for the next screen.
        Intent ask = AppSandbox.awaitStarted();
        assertEquals(AskPicActvity.class.getName(), ask.getComponent().getClassName());
        assertTrue(new File(ask.getStringExtra("cameraFileString")).isFile());
    }


    @Test
    public void aShotThatCannotBeSavedOpensNothing() throws Exception {
        CameraActivity camera = openCamera();
        // A file stands where the photo folder would be made.
        File folder = new File(Environment.getExternalStorageDirectory(), "zaldario");
        folder.getParentFile().mkdirs();
        // createNewFile returns false if the path exists, so this also checks that no folder was
        // there before.
        assertTrue(folder.createNewFile());
        camera.findViewById(R.id.captureBtn).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After idling, no started intent means the failed save opened no screen.
        assertEquals(null, zaldario.AppSandbox.nextStarted());
    }

    @Test
    public void theAlbumOpensAndItsBackButtonClosesIt() {
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        album.findViewById(R.id.backBtn).performClick();
        // The back button calls finish, which sets isFinishing.
        assertTrue(album.isFinishing());
    }
}
