package zaldario.application.view.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.GridView;
import android.widget.ListView;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import zaldario.AppSandbox;
import zaldario.PhotoStore;
import zaldario.application.ui.R;
import zaldario.application.ui.wxapi.WXEntryActivity;
import zaldario.application.view.explore.ExploreActivity;
import zaldario.application.view.explore.NewDetailActivity;
import zaldario.application.view.ui.GroupView;
import zaldario.application.view.ui.StartTest;

/**
 * The Edit screen, over Robolectric's MediaStore and the stand-in backend. Native graphics: the
 * photo is loaded by Picasso at the view's size, which the legacy bitmap decoder cannot do.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditTest {
    @Before
    public void open() throws Exception {
        AppSandbox.open();
        PhotoStore.install();
        AppSandbox.newAccount("secret").saveAsLogin();
        StartTest.startGroup();
    }

    @After
    public void close() {
        AppSandbox.close();
    }


    @Test
    public void editDiscernsTheCategorySearchesAddsAMarkAndUploadsThePhotoWithIt() throws Exception {
        PhotoStore.add(Color.RED, 240, 180);
        ExploreActivity explore = Robolectric.buildActivity(ExploreActivity.class).setup().get();
        GridView grid = explore.findViewById(R.id.gridView);
        AppSandbox.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
        grid.performItemClick(null, 0, 0);
        NewDetailActivity detail = Robolectric.buildActivity(NewDetailActivity.class, AppSandbox.awaitStarted()).setup().get();
        detail.findViewById(R.id.shareBtn).performClick();
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, AppSandbox.awaitStarted()).setup().get();
        EditView view = AppSandbox.content(edit);
        android.widget.ImageView photo = edit.findViewById(R.id.imageView);
        // Robolectric draws no frames: the pre-draw pass that Picasso's fit() waits for is the host's.
        AppSandbox.idleUntil(() -> {
            photo.getViewTreeObserver().dispatchOnPreDraw();
            return photo.getDrawable() != null;
        });
        edit.findViewById(R.id.editview_discern_ok).performClick();
        AppSandbox.idleUntil(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return view.keywordLayout.getVisibility() == android.view.View.VISIBLE;
        });
        // The classifier stand-in puts a red picture in category 1, clothes.
        assertEquals(1, view.iconCategory);
        view.searchEditText.setText("shirt");
        AppSandbox.idleUntil(() -> view.keywordAdapter.getCount() > 0);
        ListView results = edit.findViewById(R.id.listView);
        results.performItemClick(null, 0, 0);
        assertEquals(1, view.editData.marks.size());
        edit.findViewById(R.id.completeBtn).performClick();
        Intent entry = AppSandbox.awaitStarted();
        assertEquals(WXEntryActivity.class.getName(), entry.getComponent().getClassName());
        // The share entry returns to the tab screen and closes the screens above it, Edit among them.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, entry).setup().get().isFinishing());
        Intent root = AppSandbox.nextStarted();
        assertEquals(GroupView.class.getName(), root.getComponent().getClassName());
        assertTrue((root.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        JSONObject info = AppSandbox.call("Photo.getImageInfo", new JSONObject().put("imageID", view.editData.id), null);
        assertEquals("White cotton shirt", info.getJSONArray("tag").getJSONObject(0).getString("productName"));
    }
}
