package zaldario.application.view.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;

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
import zaldario.application.util.ImageFileUtils;
import zaldario.application.view.camera.EditActivity;
import zaldario.application.view.ui.StartTest;
import zaldario.com.data.SyncState;
import zaldario.com.product.AppState;
import zaldario.com.product.Product;
import zaldario.com.product.ProductStore;

/** The gallery and the photo detail, over Robolectric's MediaStore and the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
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

    private static ExploreActivity explore(int photos) throws Exception {
        StartTest.startGroup();
        ExploreActivity explore = Robolectric.buildActivity(ExploreActivity.class).setup().get();
        GridView grid = explore.findViewById(R.id.gridView);
        AppSandbox.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == photos);
        return explore;
    }

    @Test
    public void exploreListsThePhotosInTheMediaStoreAndOpensEditForOne() throws Exception {
        PhotoStore.add(Color.RED, 120, 90);
        PhotoStore.add(Color.BLUE, 120, 90);
        GridView grid = explore(2).findViewById(R.id.gridView);
        grid.performItemClick(null, 1, 1);
        Intent edit = AppSandbox.nextStarted();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(AppState.getInstance().getCurrentProduct().title.endsWith("photo1.png"));
    }

    @Test
    public void newDetailSwipesToTheNextPhotoAndShowsATaggedPhotosMarkers() throws Exception {
        PhotoStore.add(Color.RED, 120, 90);
        String tagged = PhotoStore.add(Color.BLUE, 120, 90).getPath();
        String id = AppSandbox.publish(user, "1", "blue", ImageFileUtils.loadResizedBitmap(tagged));
        explore(2);
        SyncState first = (SyncState) AppState.getInstance().getPhotos().get(1);
        SyncState second = (SyncState) AppState.getInstance().getPhotos().get(0);
        Product product = AppState.createProduct(second);
        product.id = id;
        ProductStore.getInstance().addProduct(product);
        AppState.getInstance().setSelectedProduct(first);
        NewDetailActivity detail = Robolectric.buildActivity(NewDetailActivity.class).setup().get();
        NewDetailView view = AppSandbox.content(detail);
        assertEquals(first.getCursor(), view.currentItem.getCursor());
        long now = SystemClock.uptimeMillis();
        view.onFling(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 100, 0),
                MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, 100, 0), -2000, 0);
        assertEquals(second.getCursor(), view.currentItem.getCursor());
        AppSandbox.idleUntil(() -> view.transitionHelper != null);
        assertNotEquals(0, view.contentView.getChildCount() - 1);
    }
}
