package zaldario.application.view.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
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

import zaldario.AppSandbox;
import zaldario.PhotoStore;
import zaldario.application.ui.R;
import zaldario.application.ui.wxapi.WXEntryActivity;
import zaldario.application.view.explore.ExploreActivity;
import zaldario.application.view.explore.NewDetailActivity;
import zaldario.application.view.ui.GroupView;
import zaldario.application.view.ui.StartTest;

/** The Edit screen, over Robolectric's MediaStore and the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class EditTest {
    @Before
    public void open() throws Exception {
        AppSandbox.open();
        // Installed before any screen opens, so the gallery reads these rows.
        PhotoStore.install();
        AppSandbox.newAccount("secret").saveAsLogin();
        StartTest.startGroup();
    }

    @After
    public void close() {
        AppSandbox.close();
    }


    /** Taps the gallery's photo, then the detail's share, which sends an untagged photo to Edit. */
    private static EditActivity edit(GridView grid, int position) throws Exception {
        grid.performItemClick(null, position, position);
        // Robolectric records the started intent without launching it, so each screen is built
        // from it by hand.
        NewDetailActivity detail = Robolectric.buildActivity(NewDetailActivity.class, AppSandbox.awaitStarted()).setup().get();
        detail.findViewById(R.id.shareBtn).performClick();
        return Robolectric.buildActivity(EditActivity.class, AppSandbox.awaitStarted()).setup().get();
    }

    /** Waits for the picture to fit, drags the frame down by dy (if any) and taps Discern, which shows the category panel. */
    private static void discern(EditActivity edit, int dy) throws Exception {
        EditView view = AppSandbox.content(edit);
        android.widget.ImageView photo = edit.findViewById(R.id.imageView);
        // The picture is fitted inside the area that shows it.
        AppSandbox.idleUntil(() -> photo.getDrawable().getIntrinsicHeight() == photo.getHeight()
                || photo.getDrawable().getIntrinsicWidth() == photo.getWidth());
        android.graphics.Rect frame = view.getCropViewBounds();
        long now = android.os.SystemClock.uptimeMillis();
        // With dy 0 no touch is sent and the frame stays put; otherwise down at the frame's
        // centre, then move and up dy pixels lower.
        for (int[] event : dy == 0 ? new int[0][] : new int[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, dy}, {MotionEvent.ACTION_UP, dy}}) {
            view.editLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, event[0], frame.centerX(), frame.centerY() + event[1], 0));
            // One frame per event, so each is handled before the next.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        edit.findViewById(R.id.editview_discern_ok).performClick();
        AppSandbox.idleUntil(() -> {
            // Each check moves the clock 200 ms, so the panel's change can finish.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return view.keywordLayout.getVisibility() == android.view.View.VISIBLE;
        });
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void editDiscernsTheCategorySearchesAddsAMarkAndUploadsThePhotoWithItAndTheNextPhotoOpensInEdit() throws Exception {
        // The store lists the newest first: position 0 is the tall red picture, position 1 the
        // wide green photo1.png.
        PhotoStore.add(Color.GREEN, 240, 60);
        PhotoStore.add(Color.RED, 120, 300);
        ExploreActivity explore = Robolectric.buildActivity(ExploreActivity.class).setup().get();
        GridView grid = explore.findViewById(R.id.gridView);
        // Waits until both pictures are listed.
        AppSandbox.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        EditActivity edit = edit(grid, 0);
        EditView view = AppSandbox.content(edit);
        android.widget.ImageView photo = edit.findViewById(R.id.imageView);
        // The frame starts partly left of the tall picture; Discern classifies the part under it.
        discern(edit, 0);
        // The classifier stand-in puts a red picture in category 1, clothes.
        assertEquals(1, view.iconCategory);
        // The user picks the bag category over the classifier's; the search finds the tote bag in it.
        view.searchEditText.setText("tote");
        view.categoryListView.expandGroup(0);
        // In the expanded list, group 0 sits at position 0 and its children follow, so child i is
        // at 1 + i.
        view.categoryListView.performItemClick(null, 1 + view.iconResIds.indexOf(R.drawable.btn_icon_bag), 0);
        assertEquals(5, view.iconCategory);
        AppSandbox.idleUntil(() -> view.keywordAdapter.getCount() > 0);
        ListView results = edit.findViewById(R.id.listView);
        // The first search result becomes the mark.
        results.performItemClick(null, 0, 0);
        assertEquals(1, view.editData.marks.size());
        // The mark is stored where the frame was on the picture.
        android.graphics.RectF mark = ((zaldario.com.product.Mark) view.editData.marks.get(0)).bounds;
        // The picture is centred across the view: a 400-wide view showing a 200-wide picture puts
        // its left edge at 100.
        int pictureWidth = photo.getDrawable().getIntrinsicWidth(), left = (photo.getWidth() - pictureWidth) / 2;
        assertEquals((view.cropViewRect.left - left) / (float) pictureWidth, mark.left, 0.01);
        assertEquals((view.cropViewRect.right - left) / (float) pictureWidth, mark.right, 0.01);
        // The tall picture fills the height, so bottom needs no offset, only division by the
        // height.
        assertEquals(view.cropViewRect.bottom / (float) photo.getHeight(), mark.bottom, 0.01);
        edit.findViewById(R.id.completeBtn).performClick();
        Intent entry = AppSandbox.awaitStarted();
        assertEquals(WXEntryActivity.class.getName(), entry.getComponent().getClassName());
        // The share entry returns to the tab screen and closes the screens above it, Edit among them.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, entry).setup().get().isFinishing());
        // The share entry asks for the tab screen right after itself.
        Intent root = AppSandbox.nextStarted();
        assertEquals(GroupView.class.getName(), root.getComponent().getClassName());
        assertTrue((root.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Checked on the backend itself, not through the app.
        JSONObject info = AppSandbox.call("Photo.getImageInfo", new JSONObject().put("imageID", view.editData.id), null);
        assertEquals("Leather tote bag", info.getJSONArray("tag").getJSONObject(0).getString("productName"));
        assertEquals("5", info.getJSONArray("tag").getJSONObject(0).getString("categoryID"));
        EditActivity nextEdit = edit(grid, 1);
        EditView next = AppSandbox.content(nextEdit);
        assertTrue(next.editData.title.endsWith("photo1.png"));
        assertEquals(0, next.editData.marks.size());
        // The frame, dragged onto a picture less tall than itself, reaches past its bottom; green is category 3.
        discern(nextEdit, 30);
        android.widget.ImageView wide = nextEdit.findViewById(R.id.imageView);
        // The picture is centred vertically, so its bottom lies at (view height + picture height)
        // / 2: 250 for a 400-high view and a 100-high picture.
        assertTrue(next.cropViewRect.bottom > (wide.getHeight() + wide.getDrawable().getIntrinsicHeight()) / 2);
        assertEquals(3, next.iconCategory);
    }
}
