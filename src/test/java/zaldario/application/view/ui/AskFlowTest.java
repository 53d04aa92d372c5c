/*
 * Covers asking about a picture, answering it, and the product and web pages reached from answers,
 * all on the backend that AppSandbox runs. An ask starts in the photo browser, goes through
 * AskPicActvity and PublishAskActivity, and ends on DetailActivityPlus. That detail screen is then
 * driven through its reply popup. Results are checked on screen and by querying the backend with
 * AppSandbox.call. openQuestion and answer are shared helpers, and ShareFlowTest's static browser
 * helpers are reused to reach photos as the user would. Every test gets a fresh sandbox, photo
 * store and logged-in account from open and close.
 */
package zaldario.application.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import zaldario.AppSandbox;
import zaldario.PhotoStore;
import zaldario.application.ui.R;
import zaldario.application.view.base.HorizontalListView;

/** Ask about a picture, answer it, and the product screens; on the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class AskFlowTest {
    /**
     * Logged-in owner of the questions published in these tests, so its answers count as its own
     * and it may accept others.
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
        // Runs after every test, pass or fail, so no backend data carries into the next one.
        AppSandbox.close();
    }



    /** Opens the question detail of the picture, with the app started and the user logged in. */
    private static DetailViewPlus openQuestion(String imageId) {
        // The returned GroupView is unused; the call is for starting the app before the detail
        // activity is built directly.
        StartTest.startGroup();
        // The "imageID" extra selects which question the detail loads.
        DetailActivityPlus detail = Robolectric.buildActivity(DetailActivityPlus.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailActivityPlus.class).putExtra("imageID", imageId)).setup().get();
        return AppSandbox.content(detail);
    }

    /** Opens the reply popup and sends a free-text answer. */
    private static void answer(DetailViewPlus view, String text) {
        // The reply button opens the popup whose fields replyHelper exposes; text typed there is
        // sent when OK is clicked.
        view.findViewById(R.id.ll_detail_reply).performClick();
        view.replyHelper.getNameEdit().setText(text);
        // Sending may be asynchronous, so callers wait on the comment adapter or check for a toast
        // afterwards.
        view.replyHelper.getOkButton().performClick();
    }

    @Test
    public void aPublishedQuestionKeepsItsCategoryAndAProductAnswerFoundInItShowsTheProductsPicture() throws Exception {
        PhotoStore.add(Color.RED, 200, 150);
        StartTest.startGroup();
        PhotoBrowseActivity browser = Robolectric.buildActivity(PhotoBrowseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotoBrowseActivity.class).putExtra("which", "from_camera")).setup().get();
        Intent asking = ShareFlowTest.tapFirstPhoto(browser);
        assertEquals(AskPicActvity.class.getName(), asking.getComponent().getClassName());
        AskPicActvity ask = Robolectric.buildActivity(AskPicActvity.class, asking).setup().get();
        ((AskPicView) AppSandbox.content(ask)).okLayout.performClick();
        PublishAskActivity publish = Robolectric.buildActivity(PublishAskActivity.class, AppSandbox.nextStarted()).setup().get();
        // Picks the bag type before the title; the published question keeps this category, which
        // the product search below relies on.
        publish.findViewById(R.id.ll_publish_type_bag).performClick();
        ((EditText) publish.findViewById(R.id.et_publishImage_shareTitle)).setText("where is this bag from?");
        publish.findViewById(R.id.iv_tagimage_confirm).performClick();
        // Publishing ends by starting the detail screen, possibly after a background upload, hence
        // awaitStarted rather than nextStarted.
        Intent detail = AppSandbox.awaitStarted();
        assertEquals(DetailActivityPlus.class.getName(), detail.getComponent().getClassName());
        JSONObject info = AppSandbox.call("Photo.getImageInfo", new JSONObject().put("imageID", detail.getStringExtra("imageID")), null);
        assertEquals("where is this bag from?", info.getString("title"));
        // The picture URL points under /files/, showing the photo was uploaded with the question.
        assertTrue(info.getString("imageURL").contains("/files/"));
        DetailViewPlus view = AppSandbox.content(Robolectric.buildActivity(DetailActivityPlus.class, detail).setup().get());
        // tagData appears once the question's info has loaded; the reply popup's search needs it.
        AppSandbox.idleUntil(() -> view.tagData != null);
        view.findViewById(R.id.ll_detail_reply).performClick();
        // The checkbox turns the reply into a product answer, showing a search field and a result
        // list.
        view.replyHelper.getChooseCheckBox().setChecked(true);
        view.replyHelper.getDianTuKeEdit().setText("tote");
        // The keyboard's search action runs the product search; exactly one product matches
        // "tote".
        view.replyHelper.getDianTuKeEdit().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppSandbox.idleUntil(() -> view.tagList != null && view.tagList.size() == 1);
        view.replyHelper.getDianTuKeList().performItemClick(null, 0, 0);
        view.replyHelper.getOkButton().performClick();
        AppSandbox.idleUntil(() -> view.commentAdapter.getCount() == 1);
        View row = view.commentAdapter.getView(0, null, null);
        // The product answer's picture is 50 dp wide: at density 2.0 that is 100 px, the cast
        // dropping any fraction.
        assertEquals((int) (50 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density),
                row.findViewById(R.id.iv_richcomments_pic).getLayoutParams().width);
        // A text answer's row, made from the product answer's row, shows no picture.
        answer(view, "twill");
        AppSandbox.idleUntil(() -> view.commentAdapter.getCount() == 2);
        // The backend's answer order is not relied on, so the index of the text answer is found by
        // title and the other is 1 minus it.
        int text = "twill".equals(((zaldario.com.data.DeviceRecord) view.commentAdapter.getItem(0)).getTitle()) ? 0 : 1;
        // Passing the product row as the convert view makes the text answer reuse it; a width of 0
        // shows the picture was hidden again.
        assertEquals(0, view.commentAdapter.getView(text, view.commentAdapter.getView(1 - text, null, null), null)
                .findViewById(R.id.iv_richcomments_pic).getLayoutParams().width);
    }

    /** Asserts that the stored mark is the frame's place on the picture, in fractions of its sides. */
    private static void assertMarkedWherePlaced(RectF stored, Rect frame, View picture) {
        assertEquals((frame.left - picture.getLeft()) / (float) picture.getWidth(), stored.left, 0.01);
        assertEquals((frame.top - picture.getTop()) / (float) picture.getHeight(), stored.top, 0.01);
        assertEquals((frame.bottom - picture.getTop()) / (float) picture.getHeight(), stored.bottom, 0.01);
    }

    @Test
    public void aMarkIsStoredWhereItWasPlacedOnABrowsedPhotoAndOnACameraShot() throws Exception {
        // The same file serves both the browsed-photo path and, through its path, the camera path
        // below.
        File shot = PhotoStore.add(Color.RED, 200, 150);
        ImageTagView tagging = AppSandbox.content(Robolectric.buildActivity(ImageTagActivity.class,
                ShareFlowTest.tapFirstPhoto(ShareFlowTest.openBrowser())).setup().get());
        AppSandbox.idleUntil(() -> tagging.keywordList != null);
        // Confirming the frame fills cropRect from the on-screen frame, which the helper then
        // checks.
        tagging.okLayout.performClick();
        assertMarkedWherePlaced(tagging.cropRect, tagging.cropRectOnScreen, tagging.imageView);

        // The camera path passes the file path in "cameraFileString" instead of going through the
        // browser.
        AskPicActvity ask = Robolectric.buildActivity(AskPicActvity.class, new Intent(RuntimeEnvironment.getApplication(),
                AskPicActvity.class).putExtra("cameraFileString", shot.getPath())).setup().get();
        AskPicView view = AppSandbox.content(ask);
        // Waits until the full 200 px wide picture is drawn, so the frame and picture positions
        // compared below are final.
        AppSandbox.idleUntil(() -> view.tagImageView.getDrawable().getIntrinsicWidth() == 200);
        view.okLayout.performClick();
        assertMarkedWherePlaced(view.editRect, view.cropViewRect, view.tagImageView);
        PublishAskView publish = AppSandbox.content(Robolectric.buildActivity(PublishAskActivity.class, AppSandbox.nextStarted()).setup().get());
        // The publish screen's confirm icon becomes visible once it has what the mark carried
        // over.
        AppSandbox.idleUntil(() -> publish.confirmIcon.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aTextAnswerAppearsInTheListAndTheOwnersAcceptMarksIt() throws Exception {
        String question = AppSandbox.publish(user, "2", "what is it", Color.BLUE);
        DetailViewPlus view = openQuestion(question);
        AppSandbox.idleUntil(() -> view.tagData != null);
        answer(view, "a cotton shirt");
        AppSandbox.idleUntil(() -> view.commentAdapter.getCount() == 1);
        View row = view.commentAdapter.getView(0, null, null);
        assertEquals(null, ((android.widget.ImageView) row.findViewById(R.id.iv_richcomments_pic)).getDrawable());
        // The questioner is the logged-in user, so the accept control on another's answer is
        // available to them.
        row.findViewById(R.id.tv_richcomments_accept).performClick();
        AppSandbox.idleUntil(() -> view.commentAdapter.getView(0, null, null)
                .findViewById(R.id.iv_richcomments_beAccepted).getVisibility() == View.VISIBLE);
        // The backend records the accept as "1" on the first answer, matching the badge shown on
        // screen.
        JSONArray answers = AppSandbox.call("Photo.getImageAnswerList", new JSONObject().put("imageID", question), null).getJSONArray("answerList");
        assertEquals("1", answers.getJSONObject(0).getString("accepted"));
    }

    @Test
    public void aLinkAnswerWithNoProductOpensItsWebPage() throws Exception {
        String question = AppSandbox.publish(user, "2", "what is it", Color.BLUE);
        // A link answer, type "2" with a webURL and no product, posted by a second account.
        AppSandbox.call("Photo.sendImageAnswer", new JSONObject().put("imageID", question).put("answerType", "2")
                .put("content", "this one").put("webURL", "shop.example/item"), AppSandbox.newAccount("other"));
        DetailViewPlus view = openQuestion(question);
        AppSandbox.idleUntil(() -> view.commentAdapter.getCount() == 1);
        // Without a product, the row's go-to-product area opens WebViewProductActivity with the
        // URL passed on unchanged.
        view.commentAdapter.getView(0, null, null).findViewById(R.id.rl_richcomments_goto_product).performClick();
        Intent web = AppSandbox.nextStarted();
        assertEquals(WebViewProductActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("shop.example/item", web.getStringExtra("productUrl"));
    }

    @Test
    public void aRowReusedForTheUsersOwnTextAnswerKeepsNothingOfAnotherUsersLinkAnswer() throws Exception {
        String question = AppSandbox.publish(user, "2", "what is it", Color.BLUE);
        AppSandbox.Account other = AppSandbox.newAccount("other");
        // Gives the other account a profile picture, so its row shows a loaded face that a reused
        // row must not keep.
        android.graphics.Bitmap face = android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888);
        AppSandbox.call("User.updateProfileImage", new JSONObject().put("image", com.zaldario.ZaldarioApi.encodeImage(face)), other);
        AppSandbox.call("Photo.sendImageAnswer", new JSONObject().put("imageID", question).put("answerType", "2")
                .put("content", "this one").put("webURL", "shop.example/item"), other);
        AppSandbox.call("Photo.sendImageAnswer", new JSONObject().put("imageID", question).put("answerType", "1")
                .put("content", "42"), user);
        DetailViewPlus view = openQuestion(question);
        AppSandbox.idleUntil(() -> view.commentAdapter.getCount() == 2);
        int mine = "42".equals(((zaldario.com.data.DeviceRecord) view.commentAdapter.getItem(0)).getTitle()) ? 0 : 1;
        // The user's own text answer is bound onto the other user's link-answer row, exercising
        // row reuse.
        View row = view.commentAdapter.getView(mine, view.commentAdapter.getView(1 - mine, null, null), null);
        // A title of digits alone is not shown, as on a new row.
        assertEquals("", ((android.widget.TextView) row.findViewById(R.id.tv_richcomments_title)).getText().toString());
        // The delete control shows because the answer is the logged-in user's own.
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_deletecomments_delete).getVisibility());
        // The user has no profile picture, so the reused row falls back to the face drawable
        // instead of keeping the other user's.
        assertEquals(R.drawable.face, shadowOf(((ImageView) row.findViewById(R.id.iv_richcomments_photo)).getDrawable()).getCreatedFromResId());
        // Drains every intent recorded so far, so the check below sees only what the tap starts.
        while (AppSandbox.nextStarted() != null) {
        }
        row.findViewById(R.id.rl_richcomments_goto_product).performClick();
        // A text answer's row starts nothing, though the reused row came from a link answer.
        assertEquals(null, AppSandbox.nextStarted());
    }

    @Test
    public void aSearchOnAQuestionWithoutTagsIsRefusedByTheButtonAndTheKeyboard() throws Exception {
        DetailViewPlus view = openQuestion(AppSandbox.publish(user, "2", "what is it",
                android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888), new String[0]));
        AppSandbox.idleUntil(() -> view.tagData != null);
        view.findViewById(R.id.ll_detail_reply).performClick();
        view.replyHelper.getChooseCheckBox().setChecked(true);
        view.replyHelper.getDianTuKeEdit().setText("tote");
        view.replyHelper.getDianTuKePanel().findViewById(R.id.iv_askPly_dianTuke_search).performClick();
        assertEquals("图片categoryID为空", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts makes the second check prove the keyboard raised its own toast, not
        // the button's left over.
        ShadowToast.reset();
        view.replyHelper.getDianTuKeEdit().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyboard's search action gives the same refusal text as the search button.
        assertEquals("图片categoryID为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewIntentForAnotherQuestionShowsThatQuestion() throws Exception {
        String first = AppSandbox.publish(user, "2", "first", Color.BLUE);
        String second = AppSandbox.publish(user, "2", "second", Color.RED);
        StartTest.startGroup();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DetailActivityPlus.class);
        // The controller is kept so a second intent can be delivered to the same activity.
        org.robolectric.android.controller.ActivityController<DetailActivityPlus> detail = Robolectric.buildActivity(DetailActivityPlus.class,
                new Intent(open).putExtra("imageID", first)).setup();
        // newIntent hands the second question to the running activity; the view must reload rather
        // than keep the first question.
        detail.newIntent(new Intent(open).putExtra("imageID", second));
        DetailViewPlus view = AppSandbox.content(detail.get());
        AppSandbox.idleUntil(() -> view.tagData != null);
        assertEquals(second, view.tagData.getImageId());
    }

    @Test
    public void anAnswerOf31CharactersIsRefused() throws Exception {
        DetailViewPlus view = openQuestion(AppSandbox.publish(user, "2", "what is it", Color.BLUE));
        AppSandbox.idleUntil(() -> view.tagData != null);
        // Ten digits three times plus one more makes 31 characters; the answer gets a toast and
        // the backend comment list stays empty.
        answer(view, "0123456789012345678901234567890");
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(0, AppSandbox.call("Photo.getImageComments", new JSONObject().put("imageID", view.tagData.getImageId()), null)
                .getJSONArray("commentList").length());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aProductMarkOpensTheProductWithItsRelatedStripAndTheShopButtonOpensItsPage() throws Exception {
        DetailViewPlus question = openQuestion(AppSandbox.publish(user, "2", "what is it", Color.BLUE));
        // The question's image container reaches three children once its marks are drawn; child 1
        // is tapped as the mark.
        AppSandbox.idleUntil(() -> question.imageContainer.getChildCount() == 3);
        question.imageContainer.getChildAt(1).performClick();
        ProductActivity product = Robolectric.buildActivity(ProductActivity.class, AppSandbox.nextStarted()).setup().get();
        ProductView view = AppSandbox.content(product);
        AppSandbox.idleUntil(() -> view.product != null && view.relatedItems.size() > 0);
        // The related strip loads its pictures, then the main thread runs out of work. Robolectric
        // draws no frames: the pre-draw pass that Picasso's fit() waits for is the host's.
        HorizontalListView strip = product.findViewById(R.id.hHistview);
        org.robolectric.shadows.ShadowLooper main = shadowOf(android.os.Looper.getMainLooper());
        // Loops while the strip has no rows, the main looper has a task scheduled, or the first
        // row's picture is unset; each pass dispatches a pre-draw and then either runs one main
        // task or advances the clock.
        for (int tasks = 0; strip.getChildCount() == 0 || main.getNextScheduledTaskTime().toMillis() != 0
                || ((ImageView) strip.getChildAt(0).findViewById(R.id.imageView)).getDrawable() == null; tasks++) {
            // Caps the loop at 1000 passes so a strip that never settles fails instead of hanging.
            assertTrue("the strip never settles", tasks < 1000);
            strip.getViewTreeObserver().dispatchOnPreDraw();
            if (main.getNextScheduledTaskTime().toMillis() == 0) {
                // Picasso's worker hands its results on after a delay on the host's clock.
                org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(20));
                // The sleep gives the image worker thread real time to finish, as advancing
                // Robolectric's clock alone does not run it.
                Thread.sleep(20);
            } else {
                main.runOneTask();
            }
        }
        assertEquals("White cotton shirt", view.product.getProductName());
        // The last row is the address.
        android.widget.ListAdapter rows = view.listView.getAdapter();
        // The last row's label holds the product's address.
        assertEquals("8 Linen Lane, Chengdu", ((android.widget.TextView) rows.getView(rows.getCount() - 1, null, view.listView)
                .findViewById(R.id.infoDetailLabel)).getText().toString());
        // The first related item is product p2, while the shop button opens the page of product p1
        // itself.
        assertEquals("p2", ((zaldario.com.data.Track) view.relatedItems.get(0)).getProductId());
        product.findViewById(R.id.btn_product_shop).performClick();
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, AppSandbox.nextStarted()).setup().get();
        WebView page = shop.findViewById(R.id.webView);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/shop/p1"));
    }

    @Test
    public void aWebPageLoadsItsUrlWithASchemeAddedAndBackClosesIt() {
        WebViewRecommendActivity web = Robolectric.buildActivity(WebViewRecommendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewRecommendActivity.class)
                        .putExtra("recommendImageUrl", "shop.example/page")).setup().get();
        assertEquals("http://shop.example/page", shadowOf((WebView) web.findViewById(R.id.webViewRecommendImage)).getLastLoadedUrl());
        web.findViewById(R.id.iv_webviewRecommend_back).performClick();
        assertTrue(web.isFinishing());
    }
}
