/*
 * Robolectric tests of the app's entry path, from GuideActivity through GroupView to its Home tab.
 * The sandbox backend is opened before each test and closed after it. Two shared helpers are also
 * used by the other test classes: startGroup pages the guide to its last page, clicks enter and
 * builds GroupView from the intent the guide started, and home unwraps the Home tab's view. Tests
 * publish data before starting the app, then wait with AppSandbox.idleUntil for the asynchronous
 * loads before they assert on adapters, pagers and started intents.
 */
package zaldario.application.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import java.time.Duration;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zaldario.AppSandbox;
import zaldario.application.ui.R;
import zaldario.application.view.user.LoginActivity;
import zaldario.com.product.UserPrefs;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Every test starts with AppSandbox.open and ends with close, so the helpers below assume an
     * open sandbox.
     */
    @Before
    public void open() throws Exception {
        AppSandbox.open();
    }

    @After
    public void close() {
        AppSandbox.close();
    }

    /** Starts the app as its user does: the guide starts the model, and its enter button opens GroupView. */
    public static GroupView startGroup() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Idling after setup runs whatever the guide posted while starting, before its pager is
        // touched.
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewPager) guide.findViewById(R.id.view_pager)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.guide_in).performClick();
        // Under Robolectric the click only records the intent. GroupView is built from that
        // recorded intent, so it receives whatever extras the guide put in it.
        return Robolectric.buildActivity(GroupView.class, shadowOf(guide).getNextStartedActivity()).setup().get();
    }

    static HomeView home(GroupView group) {
        // Looks up the tab's activity by its tag "Home"; AppSandbox.content's result type is
        // inferred from this method's return type, HomeView.
        return AppSandbox.content(group.getLocalActivityManager().getActivity("Home"));
    }

    @Test
    public void aReturningStartFadesIntoGroupView() throws Exception {
        // With the first run marked, the guide is expected to move on without any click. The test
        // advances the main looper three seconds and then checks that GroupView was started.
        UserPrefs.getInstance().markFirstRun(RuntimeEnvironment.getApplication());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(GroupView.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void homeListsTheQuestionPicturesPageByPageAndARowOpensItsDetail() throws Exception {
        AppSandbox.Account owner = AppSandbox.newAccount("secret");
        String newest = null;
        // Twelve questions are one page of ten plus two, so the pull-up below has two more to
        // load. newest keeps the id returned by the last publish.
        for (int i = 0; i < 12; i++) {
            newest = AppSandbox.publish(owner, "2", "question " + i, Color.BLUE);
        }
        final HomeView home = home(startGroup());
        AppSandbox.idleUntil(() -> home.adapter.getCount() == 10);
        // The refresh listener is called directly instead of through a drag, to request the next
        // page.
        new HomeViewRefreshListener(home).onPullUpToRefresh(home.listView);
        AppSandbox.idleUntil(() -> home.adapter.getCount() > 10);
        ListView list = home.listView.getRefreshableView();
        // Row 0 is expected to hold the last question published, because its detail intent must
        // carry newest as imageID.
        View row = home.adapter.getView(0, null, list);
        // The click goes to the row's picture, not to the row itself.
        row.findViewById(R.id.iv_homeBigPhoto).performClick();
        Intent detail = AppSandbox.nextStarted();
        assertEquals(DetailActivityPlus.class.getName(), detail.getComponent().getClassName());
        assertEquals(newest, detail.getStringExtra("imageID"));
    }

    @Test
    public void homesCarouselKeepsOnlyThePagesBesideTheShownOne() throws Exception {
        AppSandbox.Account owner = AppSandbox.newAccount("secret");
        for (int i = 0; i < 5; i++) {
            AppSandbox.publish(owner, "1", "share " + i, Color.BLUE);
        }
        HomeView home = home(startGroup());
        // The pager's adapter is null until the carousel data arrives, so the wait checks for null
        // first and then waits for all five pages.
        AppSandbox.idleUntil(() -> home.viewPager.getAdapter() != null && home.viewPager.getAdapter().getCount() == 5);
        // Jumps straight to page 3, with no smooth scroll. ViewPager keeps one page on each side
        // by default, so pages 2, 3 and 4 stay as three children.
        home.viewPager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, home.viewPager.getChildCount());
    }

    @Test
    public void aHomeRowReusedForAnotherQuestionShowsThatQuestionAloneEvenWhenAnEarlierPictureArrivesLate() throws Exception {
        AppSandbox.Account owner = AppSandbox.newAccount("secret");
        AppSandbox.publish(owner, "2", "a titled question", Color.BLUE);
        // The untitled question gets a 40×20 bitmap instead of a colour: twice as wide as high,
        // which the last assertion measures.
        AppSandbox.publish(owner, "2", "", android.graphics.Bitmap.createBitmap(40, 20, android.graphics.Bitmap.Config.ARGB_8888));
        HomeView home = home(startGroup());
        AppSandbox.idleUntil(() -> home.adapter.getCount() == 2);
        ListView list = home.listView.getRefreshableView();
        com.nostra13.universalimageloader.core.ImageLoader loader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        // Emptying the memory cache makes both pictures load again, so the test controls which
        // load finishes first.
        loader.clearMemoryCache();
        // Reads the model's list under key 70. Index 0 is the untitled question, published last,
        // and index 1 is the titled one.
        java.util.List<?> questions = (java.util.List<?>) zaldario.application.AppModel.getHandler().getData(70);
        String untitled = ((zaldario.com.data.OverlayItem) questions.get(0)).getImageUrl();
        String titled = ((zaldario.com.data.OverlayItem) questions.get(1)).getImageUrl();
        // Binding row 0 once puts the untitled picture into the memory cache. Its cache keys start
        // with the image URL, hence the startsWith match.
        home.adapter.getView(0, null, list);
        AppSandbox.idleUntil(() -> loader.getMemoryCache().keys().stream().anyMatch(key -> key.startsWith(untitled)));
        // The titled question's picture loads from the disk, the untitled one's at once from memory.
        View row = home.adapter.getView(0, home.adapter.getView(1, null, list), list);
        // Waiting for the titled picture's key and then idling lets its late callback run before
        // the row is checked.
        AppSandbox.idleUntil(() -> loader.getMemoryCache().keys().stream().anyMatch(key -> key.startsWith(titled)));
        shadowOf(Looper.getMainLooper()).idle();
        // The row must still show the untitled question's empty title, not the title that was
        // bound to it first.
        assertEquals("", ((android.widget.TextView) row.findViewById(R.id.tv_homeBigPhoto_title)).getText().toString());
        android.graphics.drawable.Drawable picture = ((android.widget.ImageView) row.findViewById(R.id.iv_homeBigPhoto)).getDrawable();
        // The untitled question's picture is twice as wide as high.
        assertEquals(picture.getIntrinsicWidth(), 2 * picture.getIntrinsicHeight(), 1);
    }

    @Test
    public void aTabThatNeedsALoginOpensLoginActivityWhenNobodyIsLoggedIn() {
        GroupView group = startGroup();
        // With no saved login, this tab opens LoginActivity instead of showing its own content.
        group.findViewById(R.id.rl_tab_mine).performClick();
        Intent next = AppSandbox.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void firstRunShowsFourPagesAndTheEnterButtonOpensGroupView() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = guide.findViewById(R.id.view_pager);
        // The guide has four pages, and the enter button is clicked on the last one, index 3.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.guide_in).performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(GroupView.class.getName(), next.getComponent().getClassName());
    }
}
