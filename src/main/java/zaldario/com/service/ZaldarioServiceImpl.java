/*
 * Singleton Binder behind the service. Its constructor wires a NetworkServerImpl to an
 * EngineListener, initializes the product and gallery stores, and starts a classification thread.
 * Clients register a ServiceCallback with setCallback. dispatchCommand routes each request to the
 * engine by the suffix of its method name, and the engine's answers return through EngineListener
 * to that callback. bitmap is shared with the classify tasks, which read it on their own threads.
 * pendingPassword carries a new password from dispatch to the password-update callback.
 */
package zaldario.com.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

import zaldario.com.product.GalleryLogic;
import zaldario.com.product.ProductStore;
import zaldario.com.product.UserPrefs;
import zaldario.com.util.Logger;
import zaldario.com.data.AdSlot;
import zaldario.com.data.Order;
import zaldario.com.service.network.NetworkService;
import zaldario.com.service.network.NetworkServerImpl;
import zaldario.com.service.network.ServerListener;

import java.util.ArrayList;

public final class ZaldarioServiceImpl extends ServiceBase
{
    static String TAG = "ZaldarioServiceImplement";
    /**
     * Created by the first getInstance call; the Context passed on later calls is ignored.
     */
    private static ZaldarioServiceImpl instance = null;
    /**
     * Must be set through setCallback before any engine result or classification arrives, because
     * those paths call send on it directly.
     */
    com.global.Communication.ServiceCallback callback;
    Context context = null;
    private Order userInfo = null;
    private String sessionId = null;
    private String trainDataFile = "train_data.txt";
    private String folderName = "zaldario";
    private Handler handler = null;
    private Boolean classifierReady = false;
    Bitmap bitmap = null;
    /**
     * Set by dispatchCommand for User.updatePassword and read by EngineListener.onPasswordUpdated
     * when saving the token.
     */
    String pendingPassword = null;

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * engine.init receives it.
     */
    private ServerListener engineListener = new EngineListener(this);

    private NetworkService engine;

    private ZaldarioServiceImpl(Context context)
    {
        callback = null;
        Log.e(TAG, "Service");

        this.context = context;

        engine = new NetworkServerImpl();
        engine.init(context, engineListener);

        handler = new Handler();

        ProductStore.init(this.context);

        GalleryLogic.init(this.context);
        // The query result is discarded here; getRecords queries again on each call.
        GalleryLogic.getInstance().queryImages();

        (new Thread(new ClassifyIfPresentTask(this))).start();
        // The classifier is ready once the service is built, so later bitmaps are classified.
        classifierReady = true;
    }

    /**
     * Lazy creation with no locking; the first Context given becomes the service's context for
     * good.
     */
    public static ZaldarioServiceImpl getInstance(Context context)
    {
        if(instance == null)
        { instance = new ZaldarioServiceImpl(context);}
        return instance;
    }

    @Override
    public final int getState() { return 0; }

    /**
     * After construction classifierReady is true, so each call starts its own ClassifyTask thread.
     * Overlapping calls can therefore deliver code 21 results in any order.
     */
    @Override
    public final void setBitmap(Bitmap bitmap)
    {
        this.bitmap = bitmap;
        if (classifierReady)
        {
            new Thread(new ClassifyTask(this)).start();
        }
    }

    // Routes a request to the network engine by the command name it ends with.
    @Override
    public final void dispatchCommand(AdSlot adSlot)
    {
        // A null engine makes the call a silent no-op. adSlot and its method name must be
        // non-null, since getMethod().endsWith is called on each check.
        if(engine != null)
        {
            // Matching is a case-sensitive suffix test tried in order. No listed suffix ends
            // another, so at most one branch matches a given name.
            if(adSlot.getMethod().endsWith("User.myCircle"))
            {
                engine.sendMyCircle(adSlot);
                return;
            }
            if(adSlot.getMethod().endsWith("Photo.homeImage"))
            {
                engine.sendHomeImage(adSlot);
                return;
            }
            if(adSlot.getMethod().endsWith("Photo.getImageComments"))
            {
                engine.sendImageCommentsMessage(adSlot);
                return;
            }
            if(adSlot.getMethod().endsWith("User.checkCellPhone"))
            {
                engine.sendIsRegisted(adSlot);
                return;
            }
            if(adSlot.getMethod().endsWith("Photo.checkImage"))
            {
                engine.sendCheckImage(adSlot);
                return;
            }
            if(adSlot.getMethod().endsWith("Photo.getImageInfo"))
            {
                engine.getImageInfo(adSlot);
                return;
            }
            if(adSlot.getMethod().endsWith("Image.share"))
            {
                engine.sendShare(adSlot);
                return;
            }
            if(adSlot.getMethod().endsWith("Product.getProductInfo"))
            {
                engine.sendProductInfo(adSlot);
                return;
            }
            if(adSlot.getMethod().endsWith("User.login"))
            {
                engine.sendLoginInfo(adSlot);
                return;
            }
            if(adSlot.getMethod().endsWith("User.signup"))
            {
                engine.sendSignup(adSlot);
                return;
            }
            if(adSlot.getMethod().endsWith("User.checkVerficationCode"))
            {
                engine.sendCheckVerification(adSlot);
                return;
            }
            if(adSlot.getMethod().endsWith("User.requestAuthCode"))
            {
                engine.sendAuthCode(adSlot);
                return;
            }
            if(adSlot.getMethod().endsWith("Product.search"))
            {
                engine.sendSearch(adSlot);
                return;
            }
            if(adSlot.getMethod().endsWith("Photo.upload"))
            {
                engine.sendPhotoUpload(adSlot);
                return;
            }
            if(adSlot.getMethod().endsWith("Image.upload"))
            {
                engine.sendImageUpload(adSlot);
                return;
            }
            if(adSlot.getMethod().endsWith("UpLoad.bitmap"))
            {
                engine.sendUploadImageFile(adSlot);
                return;
            }
            if(adSlot.getMethod().endsWith("User.getCityList"))
            {
                engine.sendCityList(adSlot);
                return;
            }
            if(adSlot.getMethod().endsWith("User.updatePassword"))
            {
                engine.sendUpdatePassword(adSlot);
                // Recorded so that onPasswordUpdated can encrypt and store it once the server
                // confirms the change.
                pendingPassword = adSlot.getPassword();
                return;
            }
            if(adSlot.getMethod().endsWith("User.updateProfileImage"))
            {
                engine.sendProfileImage(adSlot);
                return;
            }
            if(adSlot.getMethod().endsWith("User.getUserInfo"))
            {
                Logger.debug(TAG, "User.getUserInfo");
                engine.sendUserInfo(adSlot);
                return;
            }
            if(adSlot.getMethod().endsWith("User.updateUserInfo"))
            {
                engine.sendUpdateUserInfo(adSlot);
                return;
            }
            if(adSlot.getMethod().endsWith("Mate.bitmap"))
            {
                engine.sendPhotoImageInfo(adSlot);
                return;
            }
            if(adSlot.getMethod().endsWith("Product.getRelevantProduct"))
            {
                engine.sendRelatedProducts(adSlot);
                return;
            }
            // From here on the branches do not return and the remaining checks still run. By the
            // suffix rule above, none of them can also match.
            if(adSlot.getMethod().endsWith("System.getLanding"))
            {
                Logger.debug(TAG,"======CMD_SYSTEM_GETLANDING=====>");
                engine.sendLanding(adSlot);
            }
            if(adSlot.getMethod().endsWith("User.myMessageList"))
            {
                engine.sendAppMessage(adSlot);
            }
            if(adSlot.getMethod().endsWith("Photo.getQuestionImage"))
            {
                engine.sendQuestionImage(adSlot);
            }
            if(adSlot.getMethod().endsWith("Photo.getImageAnswerList"))
            {
                engine.sendAskQuestionAnswer(adSlot);
            }
            if(adSlot.getMethod().endsWith("Photo.sendImageAnswer"))
            {
                engine.sendImageAnswer(adSlot);
            }
            if(adSlot.getMethod().endsWith("Photo.boundImageAnswer"))
            {
                engine.sendBoundImageAnswer(adSlot);
            }
            if(adSlot.getMethod().endsWith("Photo.deleteImageAnswer"))
            {
                engine.sendDeleteImageAnswer(adSlot);
            }
        }
    }

    /**
     * Replaces any earlier callback and always returns false.
     */
    @Override
    public final boolean setCallback(com.global.Communication.ServiceCallback callback)
    {
        this.callback = callback;
        return false;
    }

    @Override
    public final int getVersion() { return 0; }

    /**
     * Initializes GalleryLogic with the stored context each time, then returns the query result as
     * is, null included.
     */
    @Override
    public final ArrayList getRecords()
    {
        GalleryLogic.init(context);
        ArrayList list = GalleryLogic.getInstance().queryImages();
        if (list == null)
        { return null; }
        return list;
    }

    @Override
    public final void logout()
    {
        // Clears stored preferences through UserPrefs only; the engine and the callback stay as
        // they are.
        UserPrefs.getInstance().clear(this.context);
    }

    @Override
    public final void markFirstRun()
    {
        UserPrefs.getInstance().markFirstRun(context);
    }

    @Override
    public final Boolean isFirstRunDone()
    {
        return UserPrefs.getInstance().isFirstRunDone(context);
    }

    /**
     * Built during field initialization, so it binds to the Looper of the thread that first calls
     * getInstance.
     */
    Handler messageHandler = new MessageHandler(this);
}
