/*
 * Drives the gallery and the photo detail through Robolectric, clicking real views rather than
 * calling screen code directly. Each test seeds the device photo store with PhotoStore, publishes
 * or stores photos through AppSandbox, then opens screens. A screen is opened by building the next
 * activity from the intent AppSandbox records as started. The helpers run in a fixed order in the
 * tests: explore waits until the gallery lists the photos, storeAsProduct attaches a published id
 * to one of them, and detail taps it. open and close bracket every test, so accounts, photos and
 * backend data begin fresh each time.
 */
package zaldario.application.view.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import social.SocialShare;

import zaldario.AppSandbox;
import zaldario.PhotoStore;
import zaldario.application.ui.R;
import zaldario.application.util.ImageFileUtils;
import zaldario.application.view.camera.EditActivity;
import zaldario.application.view.ui.GroupView;
import zaldario.application.view.ui.StartTest;
import zaldario.com.data.SyncState;
import zaldario.com.product.AppState;
import zaldario.com.product.Product;
import zaldario.com.product.ProductStore;
import zaldario.com.util.ProductKeys;

/** The gallery and the photo detail, over Robolectric's MediaStore and the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * Account made in open and saved as the login; tagged publishes its photo as this user.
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
        // As an @After method this runs whether the test passed or failed, so a failing test
        // leaves no sandbox state for the next one.
        AppSandbox.close();
    }

    /** Opens the gallery as the user does: GroupView's my-circle tab, then its gallery button. */
    private static ExploreActivity explore(int photos) throws Exception {
        GroupView group = StartTest.startGroup();
        // The my-circle tab hosts a child activity named "Main" inside GroupView's
        // LocalActivityManager; the gallery button lives in that child's content view.
        group.findViewById(R.id.rl_tab_showPic).performClick();
        View main = AppSandbox.content(group.getLocalActivityManager().getActivity("Main"));
        main.findViewById(R.id.main_galleryBtn).performClick();
        // The click only records an intent, so the test builds ExploreActivity itself from it;
        // setup carries it through create, start and resume.
        ExploreActivity explore = Robolectric.buildActivity(ExploreActivity.class, AppSandbox.nextStarted()).setup().get();
        GridView grid = explore.findViewById(R.id.gridView);
        // Photos reach the grid after loading, so this waits for an adapter counting exactly the
        // expected number; later positions then index a complete list.
        AppSandbox.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == photos);
        return explore;
    }

    /** Taps the gallery's photo at the position; the detail opens on it. */
    private static NewDetailView detail(ExploreActivity explore, int position) {
        ((GridView) explore.findViewById(R.id.gridView)).performItemClick(null, position, position);
        Intent next = AppSandbox.nextStarted();
        // Checking the component first makes a wrong screen fail here instead of as a cast or
        // lookup error further on.
        assertEquals(NewDetailActivity.class.getName(), next.getComponent().getClassName());
        return AppSandbox.content(Robolectric.buildActivity(NewDetailActivity.class, next).setup().get());
    }

    /** Publishes the second photo of the store with a tag at each pin. */
    private String tagged(String... pins) throws Exception {
        // Stored first so the blue photo lands at index 1; the blue one is 120 wide by 300 high,
        // taller than wide.
        PhotoStore.add(Color.RED, 120, 90);
        String path = PhotoStore.add(Color.BLUE, 120, 300).getPath();
        // Each pin is a JSON box of x, y, w and h as fractions of the picture; the returned image
        // id is what storeAsProduct later sets on the photo's product.
        return AppSandbox.publish(user, "1", "blue", ImageFileUtils.loadResizedBitmap(path), pins);
    }

    /**
     * Builds a product from a gallery photo and gives it the published image id before adding it
     * to the shared ProductStore, so that photo's detail has tags to show.
     */
    private static void storeAsProduct(SyncState photo, String id) {
        Product product = AppState.createProduct(photo);
        product.id = id;
        ProductStore.getInstance().addProduct(product);
    }

    @Test
    public void aStoredProductWhoseMarkDoesNotParseIsSavedAgainWithoutIt() throws Exception {
        // Writes the stored product list straight into the "sp" preferences under "Products",
        // bypassing ProductStore so a malformed entry can be planted.
        android.content.SharedPreferences stored = RuntimeEnvironment.getApplication().getSharedPreferences("sp", 0);
        // The single mark is an empty JSON object, carrying none of the fields a mark is read
        // from.
        JSONObject product = new JSONObject().put(ProductKeys.ID, "9").put(ProductKeys.TYPE, 4).put(ProductKeys.TITLE, "/sdcard/a.png")
                .put(ProductKeys.DATE, 0).put(ProductKeys.URLS, new JSONArray()).put(ProductKeys.MARKS, new JSONArray().put(new JSONObject()));
        stored.edit().putString("Products", new JSONArray().put(product).toString()).commit();
        // init reads the planted list and save writes it back; the product survives with id "9"
        // while its unreadable mark is dropped, leaving an empty marks array.
        ProductStore.init(RuntimeEnvironment.getApplication()).save();
        JSONObject saved = new JSONArray(stored.getString("Products", null)).getJSONObject(0);
        assertEquals("9", saved.getString(ProductKeys.ID));
        assertEquals(0, saved.getJSONArray(ProductKeys.MARKS).length());
    }

    @Test
    public void myCirclesGalleryOpensAPhotosDetailWhoseShareSendsAnUntaggedPhotoToEdit() throws Exception {
        PhotoStore.add(Color.RED, 120, 90);
        PhotoStore.add(Color.BLUE, 120, 90);
        NewDetailView detail = detail(explore(2), 1);
        // No product is stored for this photo, so it counts as untagged and the share button goes
        // to EditActivity rather than the share panel.
        detail.findViewById(R.id.shareBtn).performClick();
        assertEquals(EditActivity.class.getName(), AppSandbox.nextStarted().getComponent().getClassName());
        // The selected product is the tapped photo at position 1, the second one stored, whose
        // file name ends in photo1.png.
        assertTrue(AppState.getInstance().getSelectedProduct().getPath().endsWith("photo1.png"));
    }

    @Test
    public void newDetailOpensOnATallTaggedPhotoThatIsNotTheFirstPlacesItsMarkerOnTheMarkedAreaAndSwipesOn() throws Exception {
        // One pin whose box starts at 0.1, 0.2 of the picture and is 0.2 on each side.
        String id = tagged("{\"x\":0.1,\"y\":0.2,\"w\":0.2,\"h\":0.2}");
        // A third photo after the tagged one gives the fling at the end a next item, index 2.
        PhotoStore.add(Color.GREEN, 120, 90);
        ExploreActivity explore = explore(3);
        storeAsProduct((SyncState) AppState.getInstance().getPhotos().get(1), id);
        NewDetailView view = detail(explore, 1);
        // The marker overlay is built after the detail loads, so the test waits for it before
        // reading positions.
        AppSandbox.idleUntil(() -> view.markerOverlay != null);
        View page = view.flipper.getCurrentView();
        ImageView image = page.findViewById(R.id.img);
        Drawable picture = image.getDrawable();
        // The picture is centred in its ImageView, so its left edge is offset by half the spare
        // width: an ImageView 300 wide with a 100 wide picture puts it 100 px in, added to the
        // page's and the image's own left.
        float left = page.getLeft() + image.getLeft() + (image.getWidth() - picture.getIntrinsicWidth()) / 2f;
        float top = page.getTop() + image.getTop() + (image.getHeight() - picture.getIntrinsicHeight()) / 2f;
        // Child 0 of contentView is the flipper; child 1 is the first marker, whose centre is its
        // margin plus half its size.
        RelativeLayout.LayoutParams at = (RelativeLayout.LayoutParams) view.contentView.getChildAt(1).getLayoutParams();
        // The area's centre is at 0.2, 0.3 of the picture as drawn.
        assertEquals(left + 0.2 * picture.getIntrinsicWidth(), at.leftMargin + at.width / 2.0, 2);
        assertEquals(top + 0.3 * picture.getIntrinsicHeight(), at.topMargin + at.height / 2.0, 2);
        // The tall picture is fitted inside the area that shows it.
        assertEquals(view.flipper.getHeight(), picture.getIntrinsicHeight(), 1);
        long now = SystemClock.uptimeMillis();
        // A right-to-left fling, down at x 200 and up at x 20 fifty milliseconds later with x
        // velocity -2000, moves the detail from photo 1 to photo 2.
        view.onFling(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 100, 0),
                MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, 100, 0), -2000, 0);
        assertEquals(((SyncState) AppState.getInstance().getPhotos().get(2)).getPath(), view.currentItem.getPath());
    }

    @Test
    public void aTagOfNoWidthGetsNoMarkerAndTheTagAfterItStillDoes() throws Exception {
        // The first pin has zero width; the second is a 0.2 box starting at the picture's middle.
        String id = tagged("{\"x\":0.1,\"y\":0.2,\"w\":0,\"h\":0.2}", "{\"x\":0.5,\"y\":0.5,\"w\":0.2,\"h\":0.2}");
        ExploreActivity explore = explore(2);
        storeAsProduct((SyncState) AppState.getInstance().getPhotos().get(1), id);
        NewDetailView view = detail(explore, 1);
        AppSandbox.idleUntil(() -> view.markerOverlay != null);
        // The flipper, then the second tag's marker and label.
        assertEquals(3, view.contentView.getChildCount());
    }

    @Test
    public void aTaggedPhotosShareRecordsItAndReachesTheShareSdkOfTheTappedTarget() throws Exception {
        String id = tagged("{\"x\":0.25,\"y\":0.25,\"w\":0.5,\"h\":0.5}");
        ExploreActivity explore = explore(2);
        // Here the product is attached to photo index 0, the one tapped at position 0 below.
        storeAsProduct((SyncState) AppState.getInstance().getPhotos().get(0), id);
        NewDetailView view = detail(explore, 0);
        // view.detail is filled from the backend; sharing needs it for the image URL checked
        // below.
        AppSandbox.idleUntil(() -> view.detail != null);
        view.findViewById(R.id.shareBtn).performClick();
        assertEquals(View.VISIBLE, view.sharePanel.getVisibility());
        // Counting the shares already received lets the new one be found at that index even if
        // earlier tests or steps left entries.
        int shares = SocialShare.received().size();
        view.sharePanelContainer.findViewById(R.id.share_weibo).performClick();
        AppSandbox.idleUntil(() -> SocialShare.received().size() > shares);
        // Each received share is a string array: field 0 the target, 1 the title, 3 the page link
        // and 4 the image URL.
        String[] share = SocialShare.received().get(shares);
        assertEquals(SocialShare.WEIBO, share[0]);
        assertEquals("blue", share[1]);
        assertTrue(share[3], share[3].startsWith("http") && share[3].endsWith("/photo/" + id));
        assertEquals(view.detail.getImageUrl(), share[4]);
        // Fetches the shared link itself, proving the backend serves a page whose heading is the
        // photo's title.
        assertTrue(new String(new java.net.URL(share[3]).openStream().readAllBytes(), "UTF-8").contains("<h1>blue</h1>"));
    }
}
