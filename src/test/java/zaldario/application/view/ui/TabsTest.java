/*
 * Exercises GroupView's other tabs: Main's grid, the messages list, the profile tab, picture
 * taking and the feedback page. Before each test an account is saved as the login, and the backend
 * that AppSandbox.open returns is kept so tests can stop, restart and query it. tabView clicks a
 * tab and unwraps its view, drag feeds a synthetic touch gesture to a pull-to-refresh view, and
 * get fetches a backend URL directly. Tests publish data or call backend methods, start the app,
 * and wait with AppSandbox.idleUntil for the asynchronous replies before asserting on adapters,
 * started intents and backend state.
 */
package zaldario.application.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import backend.ZaldarioBackend;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zaldario.AppSandbox;
import zaldario.application.ui.R;
import zaldario.application.view.camera.CameraActivity;
import zaldario.application.view.user.LoginActivity;

/** GroupView's other tabs, with a saved login, on the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    /**
     * The account saved as the login in open. Tests publish as this account and compare its userId
     * with what the backend stores.
     */
    private AppSandbox.Account user;
    private ZaldarioBackend backend;

    @Before
    public void open() throws Exception {
        // The backend is kept so tests can read its port and base URL, stop and restart it, and
        // query what it recorded.
        backend = AppSandbox.open();
        user = AppSandbox.newAccount("secret").saveAsLogin();
    }

    @After
    public void close() {
        AppSandbox.close();
    }

    private static String get(String url) throws Exception {
        // Reads the whole response body and decodes it as UTF-8. Try-with-resources closes the
        // stream even when reading fails.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    private static <T extends View> T tabView(GroupView group, String tab, int tabId) {
        // The click comes first; only then is the tab's activity fetched from the local activity
        // manager by its tag.
        group.findViewById(tabId).performClick();
        return AppSandbox.content(group.getLocalActivityManager().getActivity(tab));
    }


    /** A finger put down at the first height, moved through the others and lifted at the last. */
    private static void drag(View view, int... heights) {
        // All events share one downTime and eventTime, with x fixed at 50 and metaState 0.
        long now = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i < heights.length; i++) {
            // The first height sends DOWN, the last sends UP and any height in between sends MOVE.
            // For example, 10, 40, 50, 400, 400 gives DOWN at 10, MOVEs to 40, 50 and 400, and UP
            // at 400: a pull down of 390 px. With a single height, only DOWN is sent.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == heights.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 50, heights[i], 0));
        }
    }

    @Test
    public void myCircleShowsThePhotosAfterAnEmptyPullDownAndLoadsPage2AtTheEnd() throws Exception {
        // The probe is attached before the tab opens, so it records the events of the first load.
        AppSandbox.Probe probe = AppSandbox.Probe.attach();
        MainView main = tabView(StartTest.startGroup(), "Main", R.id.rl_tab_showPic);
        // Waits until the probe has recorded event 3 before the first gesture.
        AppSandbox.idleUntil(() -> probe.events.contains(3));
        // The pull-down on an empty circle ends with the empty reply, and the next one shows the new shares.
        drag(main.gridView, 10, 40, 50, 400, 400);
        // Refreshing right after the drag shows that the gesture passed the pull threshold.
        assertTrue(main.gridView.isRefreshing());
        AppSandbox.idleUntil(() -> !main.gridView.isRefreshing());
        // The seven shares are published only after the empty refresh has ended, so only the
        // second pull-down can bring them.
        for (int i = 0; i < 7; i++) {
            AppSandbox.publish(user, "1", "share " + i, Color.GREEN);
        }
        drag(main.gridView, 10, 40, 50, 400, 400);
        // The wait uses >= and the next line demands exactly 7, so a duplicated page fails the
        // test instead of passing.
        AppSandbox.idleUntil(() -> main.adapter.getCount() >= 7);
        // Five a page: the last two came with page 2, loaded when the grid's end showed.
        assertEquals(7, main.adapter.getCount());
        // A pull-down brings page 1 back, and the grid's end, showing again, loads page 2 again.
        List<Integer> counts = new CopyOnWriteArrayList<Integer>();
        main.adapter.registerDataSetObserver(new DataSetObserver() {
            public void onChanged() {
                counts.add(main.adapter.getCount());
            }
        });
        drag(main.gridView, 10, 40, 50, 400, 400);
        // Exactly two changes are expected: page 1 brings back five items, then page 2 adds two.
        // Any extra change would keep the list from ever equalling [5, 7].
        AppSandbox.idleUntil(() -> counts.equals(List.of(5, 7)));
    }

    @Test
    public void aMyCircleCellReusedForAnotherTaggedShareShowsOnlyThatSharesMark() throws Exception {
        AppSandbox.publish(user, "1", "first", Color.GREEN);
        AppSandbox.publish(user, "1", "second", Color.RED);
        MainView main = tabView(StartTest.startGroup(), "Main", R.id.rl_tab_showPic);
        AppSandbox.idleUntil(() -> main.adapter.getCount() == 2);
        // The cell is built for position 0 and kept as a ViewGroup so its children can be counted.
        android.view.ViewGroup cell = (android.view.ViewGroup) main.adapter.getView(0, null, main.gridView.getRefreshableView());
        // The picture and badge, then the share's marker and its label.
        AppSandbox.idleUntil(() -> cell.getChildCount() == 4);
        // The same cell is rebound to position 1. The test then waits for the second share's
        // picture and idles, so any late work still pending for position 0 has run.
        main.adapter.getView(1, cell, main.gridView.getRefreshableView());
        String second = ((zaldario.com.data.OverlayItem) main.adapter.getItem(1)).getImageUrl();
        AppSandbox.idleUntil(() -> com.nostra13.universalimageloader.core.ImageLoader.getInstance().getMemoryCache().keys()
                .stream().anyMatch(key -> key.startsWith(second)));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Still four children: the rebind left one marker and one label, not a second pair next to
        // the first.
        assertEquals(4, cell.getChildCount());
    }

    @Test
    public void messagesAfterAFailedFirstPageShowThePageAPullUpBringsAndAMessageOpensItsDetail() throws Exception {
        String question = AppSandbox.publish(user, "2", "what is it", Color.RED);
        AppSandbox.Account other = AppSandbox.newAccount("other");
        // Eleven answers from a second account to one question, each sent through
        // Photo.sendImageAnswer.
        for (int i = 0; i < 11; i++) {
            AppSandbox.call("Photo.sendImageAnswer", new JSONObject().put("imageID", question).put("answerType", "2")
                    .put("productName", "a shirt").put("content", "cotton"), other);
        }
        int port = backend.port();
        // The port is kept before stopping, so the backend can come back on the same address the
        // app already uses, and the first messages page fails meanwhile.
        backend.stop();
        AppSandbox.Probe probe = AppSandbox.Probe.attach();
        MessageView messages = tabView(StartTest.startGroup(), "ComeMessage", R.id.rl_tab_message);
        // Waits for event 69 while the backend is down, then restarts it.
        AppSandbox.idleUntil(() -> probe.events.contains(69));
        backend.start(port);
        // Page 2 holds the oldest of the 11 messages.
        drag(messages.listView, 400, 370, 350, 0, 0);
        // Exactly one row: after the failed first page, the list holds only what the pull-up
        // brought, the one message beyond the first ten.
        AppSandbox.idleUntil(() -> messages.adapter.getCount() == 1);
        ListView list = messages.listView.getRefreshableView();
        // Clicking the row view itself, not a child of it, opens the detail for the answered
        // question.
        messages.adapter.getView(0, null, list).performClick();
        Intent detail = AppSandbox.nextStarted();
        assertEquals(DetailActivityPlus.class.getName(), detail.getComponent().getClassName());
        assertEquals(question, detail.getStringExtra("imageID"));
    }

    @Test
    public void meShowsTheNicknameTheBackendHolds() throws Exception {
        // The profile is changed through the backend directly, so the tab can only show the new
        // nickname by reading it from there.
        AppSandbox.call("User.updateUserInfo", new JSONObject().put("nickName", "Mei").put("sex", 2).put("city", "Chengdu"), user);
        MyInformationView me = tabView(StartTest.startGroup(), "AboutMe", R.id.rl_tab_mine);
        AppSandbox.idleUntil(() -> "Mei".equals(me.nameView.getText().toString()));
    }

    @Test
    public void afterSettingsLogoutATabAsksForALoginAgainAlsoAfterANewStart() throws Exception {
        GroupView group = StartTest.startGroup();
        MyInformationView me = tabView(group, "AboutMe", R.id.rl_tab_mine);
        me.findViewById(R.id.rl_information_mySetup).performClick();
        // SettingsActivity is built from the intent the profile tab started, then logged out
        // through its button.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, AppSandbox.nextStarted()).setup().get();
        settings.findViewById(R.id.btn_setting_logout).performClick();
        // After logout, the message tab must ask for a login within the same GroupView.
        group.findViewById(R.id.rl_tab_message).performClick();
        assertEquals(LoginActivity.class.getName(), AppSandbox.nextStarted().getComponent().getClassName());
        // A new GroupView built with no intent must also ask for a login, so the logout has to
        // outlast the first GroupView.
        Robolectric.buildActivity(GroupView.class).setup().get().findViewById(R.id.rl_tab_message).performClick();
        assertEquals(LoginActivity.class.getName(), AppSandbox.nextStarted().getComponent().getClassName());
    }

    @Test
    public void takeAPictureOpensTheCameraAndThePhotoBrowser() throws Exception {
        View take = tabView(StartTest.startGroup(), "PointPicture", R.id.rl_tab_takePic);
        take.findViewById(R.id.LL_take_picture).performClick();
        assertEquals(CameraActivity.class.getName(), AppSandbox.nextStarted().getComponent().getClassName());
        take.findViewById(R.id.LL_choosefrompicture).performClick();
        Intent browse = AppSandbox.nextStarted();
        assertEquals(PhotoBrowseActivity.class.getName(), browse.getComponent().getClassName());
        // The photo browser opened from this tab is told which tab started it through the "which"
        // extra.
        assertEquals("from_point", browse.getStringExtra("which"));
    }

    @Test
    public void myCirclesFeedbackButtonOpensTheBackendsFeedbackPageThatStoresWhatIsSentAndHelpOpensAndCloses() throws Exception {
        // Opened right after the start, the page carries the id of the user logged in.
        MainView main = tabView(StartTest.startGroup(), "Main", R.id.rl_tab_showPic);
        main.findViewById(R.id.main_feedbackBtn).performClick();
        Intent next = AppSandbox.nextStarted();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
        // The expected page is the backend's base URL plus feedback?userID= and the logged-in
        // user's id.
        String page = backend.baseUrl() + "feedback?userID=" + user.userId;
        assertEquals(page, shadowOf((android.webkit.WebView) feedback.findViewById(R.id.feedback_view)).getLastLoadedUrl());
        assertTrue(get(page).contains("<textarea name=\"text\">"));
        // In a query string "+" decodes to a space, so text=+ sends a blank message, which the
        // page refuses with a prompt, and too+dark arrives as "too dark".
        assertTrue(get(page + "&text=+").contains("Please write"));
        assertTrue(get(page + "&text=too+dark").contains("received"));
        // The backend stored only the non-blank message.
        assertEquals(java.util.List.of("too dark"), backend.feedback(user.userId));
        feedback.findViewById(R.id.backBtn).performClick();
        assertEquals(true, feedback.isFinishing());
        org.robolectric.android.controller.ActivityController<HelpActivity> help = Robolectric.buildActivity(HelpActivity.class).setup();
        help.get().finish();
        // HelpActivity is finished and then taken through pause, stop and destroy, and must still
        // report that it is finishing.
        help.pause().stop().destroy();
        assertEquals(true, help.get().isFinishing());
    }
}
