/*
 * Drives sharing a picture, from browsing through tagging and publishing to viewing the published
 * detail, with Robolectric on the backend that AppSandbox runs. Each test opens screens by
 * clicking real views and building the activity from the intent AppSandbox recorded. Where a step
 * finishes off the main thread, the test waits with idleUntil or awaitStarted. openBrowser,
 * tapFirstPhoto and tag are package-visible statics, and AskFlowTest reuses the first two. The
 * tagging tests check frame geometry, where the mark is drawn, and what the backend stored.
 */
package zaldario.application.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;

import java.io.File;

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
import zaldario.PhotoStore;
import zaldario.application.ui.R;

/** Share a picture: browse, tag, publish, see it; on the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ShareFlowTest {
    /**
     * Logged-in account that publishes photos and owns the detail in the last test.
     */
    private AppSandbox.Account user;

    @Before
    public void open() throws Exception {
        AppSandbox.open();
        PhotoStore.install();
        user = AppSandbox.newAccount("secret").saveAsLogin();
    }

    @After
    public void close() {
        AppSandbox.close();
    }


    /** Opens the photo browser from the take-a-picture tab, as the user does. */
    static PhotoBrowseActivity openBrowser() throws Exception {
        GroupView group = StartTest.startGroup();
        // The take-a-picture tab hosts a child activity named "PointPicture", whose
        // choose-from-pictures button starts the photo browser.
        group.findViewById(R.id.rl_tab_takePic).performClick();
        group.getLocalActivityManager().getActivity("PointPicture").findViewById(R.id.LL_choosefrompicture).performClick();
        return Robolectric.buildActivity(PhotoBrowseActivity.class, AppSandbox.nextStarted()).setup().get();
    }

    /** Taps the browser's first photo once its thumbnail has loaded, and returns the screen it opens. */
    static Intent tapFirstPhoto(PhotoBrowseActivity browser) throws Exception {
        GridView grid = browser.findViewById(R.id.gv_browse);
        // A cell gets its click listener only after its thumbnail loads, so tapping earlier would
        // do nothing.
        AppSandbox.idleUntil(() -> grid.getChildCount() > 0 && grid.getChildAt(0).findViewById(R.id.iv_browse_pic).hasOnClickListeners());
        grid.getChildAt(0).findViewById(R.id.iv_browse_pic).performClick();
        // awaitStarted waits for the started intent, as the screen chosen may depend on a backend
        // lookup.
        return AppSandbox.awaitStarted();
    }

    @Test
    public void browseShowsThePhotosAndATaggedOneOpensItsDetail() throws Exception {
        File file = PhotoStore.add(Color.MAGENTA, 200, 150);
        // Publishing a picture loaded from the same stored file makes that photo count as already
        // tagged.
        String id = AppSandbox.publish(user, "1", "my jacket", zaldario.application.util.ImageFileUtils.loadResizedBitmap(file.getPath()));
        PhotoBrowseActivity browser = openBrowser();
        GridView grid = browser.findViewById(R.id.gv_browse);
        assertEquals(1, grid.getAdapter().getCount());
        Intent detail = tapFirstPhoto(browser);
        // Being tagged, the photo opens DetailActivity with the published id instead of the
        // tagging screen.
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("imageID"));
    }

    @Test
    public void aCellReusedForAnotherPhotoIgnoresATapUntilItsOwnPictureHasLoaded() throws Exception {
        PhotoStore.add(Color.MAGENTA, 200, 150);
        PhotoStore.add(Color.YELLOW, 200, 150);
        GridView grid = openBrowser().findViewById(R.id.gv_browse);
        AppSandbox.idleUntil(() -> grid.getChildCount() > 0 && grid.getChildAt(0).findViewById(R.id.iv_browse_pic).hasOnClickListeners());
        // Emptying ImageLoader's memory cache forces the reused cell's picture to load again, so
        // it is still unloaded when tapped.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
        // Picks a laid-out cell to reuse, child 1 when two are shown and child 0 otherwise, and
        // binds the other position onto it.
        int other = grid.getChildCount() > 1 ? 1 : 0;
        View cell = grid.getAdapter().getView(1 - other, grid.getChildAt(other), grid);
        cell.findViewById(R.id.iv_browse_pic).performClick();
        // AppState settings stay null, showing the tap on the not-yet-loaded cell did nothing.
        assertEquals(null, zaldario.com.product.AppState.getInstance().getSettings());
    }

    /** Marks the crop and tags it with the first product found for the keyword; returns the publish screen's intent. */
    static Intent tag(ImageTagActivity tagging, String keyword) throws Exception {
        ImageTagView view = AppSandbox.content(tagging);
        // keywordList exists only after the tag screen has loaded, so confirming the frame waits
        // for it.
        AppSandbox.idleUntil(() -> view.keywordList != null);
        view.okLayout.performClick();
        view.searchEdit.setText(keyword);
        view.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppSandbox.idleUntil(() -> view.keywordAdapter.getCount() > 0);
        view.keywordList.performItemClick(null, 0, 0);
        // The confirm button shows only once a product is picked; it then starts the publish
        // screen.
        assertEquals(View.VISIBLE, view.confirmButton.getVisibility());
        view.confirmButton.performClick();
        return AppSandbox.nextStarted();
    }

    @Test
    public void aTaggedAndPublishedPhotoReachesTheBackendWithItsTagAndOpensItsDetail() throws Exception {
        PhotoStore.add(Color.CYAN, 200, 150);
        Intent tagging = tapFirstPhoto(openBrowser());
        assertEquals(ImageTagActivity.class.getName(), tagging.getComponent().getClassName());
        ImageTagActivity tagActivity = Robolectric.buildActivity(ImageTagActivity.class, tagging).setup().get();
        ImageTagView view = AppSandbox.content(tagActivity);
        AppSandbox.idleUntil(() -> view.keywordList != null);
        // The frame's bottom right handle dragged 50 px down: the frame, now taller than its first
        // 120 px, is drawn whole.
        android.graphics.Rect frame = view.getCropRect();
        long now = android.os.SystemClock.uptimeMillis();
        // Down, move and up at the bottom-right corner, the move and up 50 px lower; the looper is
        // idled after each so layout catches up.
        for (int[] event : new int[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 50}, {MotionEvent.ACTION_UP, 50}}) {
            view.editView.dispatchTouchEvent(MotionEvent.obtain(now, now, event[0], frame.right, frame.bottom + event[1], 0));
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // Both the crop view and its parent grow by the full 50 px, so no part of the frame is
        // clipped.
        assertEquals(frame.height() + 50, view.cropView.getHeight());
        assertEquals(frame.height() + 50, ((View) view.cropView.getParent()).getHeight());
        int[] framed = new int[2];
        // The frame's window position is saved before tagging, to compare with where the mark is
        // drawn.
        view.cropView.getLocationInWindow(framed);
        Intent publishing = tag(tagActivity, "shirt");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The mark is drawn on the centre of the frame, where it was when the tag was chosen.
        View mark = view.contentLayout.getChildAt(view.contentLayout.getChildCount() - 2);
        int[] marked = new int[2];
        mark.getLocationInWindow(marked);
        // Centres are compared within 2 px, to allow for integer halving of widths and heights.
        assertEquals(framed[0] + view.cropView.getWidth() / 2, marked[0] + mark.getWidth() / 2, 2);
        assertEquals(framed[1] + view.cropView.getHeight() / 2, marked[1] + mark.getHeight() / 2, 2);
        PublishImageActivity publish = Robolectric.buildActivity(PublishImageActivity.class, publishing).setup().get();
        ((android.widget.EditText) publish.findViewById(R.id.et_publishImage_shareTitle)).setText("my new shirt");
        publish.findViewById(R.id.iv_tagimage_confirm).performClick();
        Intent detail = AppSandbox.awaitStarted();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        JSONObject info = AppSandbox.call("Photo.getImageInfo", new JSONObject().put("imageID", detail.getStringExtra("imageID")), null);
        assertEquals("my new shirt", info.getString("title"));
        // The backend stored the tag with the name of the first product found for "shirt".
        assertEquals("White cotton shirt", info.getJSONArray("tag").getJSONObject(0).getString("productName"));
    }

    @Test
    public void cancelAndACategoryPickBringTheFrameBackAndTheSearchKeepsToThePickedCategory() throws Exception {
        PhotoStore.add(Color.CYAN, 200, 150);
        ImageTagView view = AppSandbox.content(Robolectric.buildActivity(ImageTagActivity.class, tapFirstPhoto(openBrowser())).setup().get());
        AppSandbox.idleUntil(() -> view.keywordList != null);
        view.okLayout.performClick();
        // Idling one second lets the panel animations finish before the next click.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        view.keywordView.findViewById(R.id.cancelBtn).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Cancel hides the keyword panel and brings the frame editor back.
        assertEquals(View.VISIBLE, view.editView.getVisibility());
        view.okLayout.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Picking a category also returns to the frame editor, and the category limits later
        // searches.
        view.categoryList.performItemClick(null, 2, 2);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, view.editView.getVisibility());
        view.okLayout.performClick();
        view.searchEdit.setText("a");
        view.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Of the products with an a in their names, only the tote bag is of the bags' category, 13.
        AppSandbox.idleUntil(() -> view.keywordAdapter.getCount() == 1);
    }

    @Test
    public void anEmptyDescriptionIsRefused() throws Exception {
        PhotoStore.add(Color.YELLOW, 200, 150);
        Intent publishing = tag(Robolectric.buildActivity(ImageTagActivity.class, tapFirstPhoto(openBrowser())).setup().get(), "shirt");
        PublishImageActivity publish = Robolectric.buildActivity(PublishImageActivity.class, publishing).setup().get();
        // No title was typed, so publishing is refused with a toast.
        publish.findViewById(R.id.iv_tagimage_confirm).performClick();
        assertNotNull(ShadowToast.getLatestToast());
        // Nothing is started, so the detail screen never opens.
        assertEquals(null, AppSandbox.nextStarted());
    }

    @Test
    public void theDetailShowsTitleCommentsAndOneMarkPerTagAndAMarkOpensTheProduct() throws Exception {
        String id = AppSandbox.publish(user, "1", "my jacket", Color.GRAY);
        AppSandbox.Account friend = AppSandbox.newAccount("friend");
        // Four answers from a second account; the count label reports all four while the list
        // waits for three rows.
        for (int i = 0; i < 4; i++) {
            AppSandbox.call("Photo.sendImageAnswer", new JSONObject().put("imageID", id).put("answerType", "2")
                    .put("productName", "nice").put("content", "nice jacket"), friend);
        }
        StartTest.startGroup();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("imageID", id)).setup().get();
        DetailView view = AppSandbox.content(detail);
        // Waits for the picture layout to hold three children and the comment list three rows
        // before reading either.
        AppSandbox.idleUntil(() -> view.publisherPicLayout.getChildCount() == 3 && view.commentAdapter.getCount() == 3);
        assertEquals("my jacket", view.publisherTalkText.getText().toString());
        assertEquals("4", view.publishAllCommentsText.getText().toString());
        // A top-level answer's row does not read as a reply.
        assertTrue(!((android.widget.TextView) view.commentAdapter.getView(0, null, view.commentList)
                .findViewById(R.id.tv_reply_to_replyer)).getText().toString().contains("replied"));
        // Child 1 of the picture layout is the mark; tapping it starts ProductActivity.
        view.publisherPicLayout.getChildAt(1).performClick();
        assertEquals(ProductActivity.class.getName(), AppSandbox.nextStarted().getComponent().getClassName());
        detail.findViewById(R.id.iv_detail_share).performClick();
        // The share button opens a popup window; idling lets it appear before it is fetched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.share_pengyou).performClick();
        java.util.List<String[]> shares = social.SocialShare.received();
        // The newest share carries this target name, the photo's title and an http link.
        assertEquals("moments", shares.get(shares.size() - 1)[0]);
        assertEquals("my jacket", shares.get(shares.size() - 1)[1]);
        assertTrue(shares.get(shares.size() - 1)[3].startsWith("http://"));
    }
}
