/*
 * Holds process-wide app state in one lazily created instance: login and token strings, the user
 * orders, the product being edited and the selected device picture, bitmaps, the cart list and a
 * single change listener. Screens write through the setters and read through the getters of the
 * same instance from getInstance. reset clears only the current product and the selection. Static
 * helpers load a bitmap from a URL, show a short toast, apply an asset font and build a Product
 * from a device picture.
 */
package zaldario.com.product;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.widget.TextView;
import android.widget.Toast;

import zaldario.com.data.Order;
import zaldario.com.data.SyncState;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class AppState {


    public static String POP_TO_ROOT_TAG = "popToRoot";

    private static AppState instance = null;

    private String token;

    private String loginName;

    private String verifyCode;

    private ImageInfo settings;


    public final String className = AppState.class.getName();


    /**
     * Holds at most one listener after any addListener call, since that call clears the list
     * before adding.
     */
    private final ArrayList listeners = new ArrayList();


    private ArrayList photos = null;
    private ArrayList favorites = null;


    private AppState() {
    }


    /**
     * Calls onChanged on each registered listener in insertion order; with none registered it does
     * nothing.
     */
    public final void notifyListeners() {
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext())
            ((Listener) iterator.next()).onChanged();
    }

    /**
     * Opens the URL and decodes its stream into a bitmap, returning null when any step throws or
     * BitmapFactory cannot decode the data; try-with-resources closes the stream either way.
     */
    public static Bitmap loadBitmap(String address) {
        Bitmap bitmap = null;
        try {
            URL imageURL = new URL(address);
                    imageURL.openConnection().getHeaderField(0);
            try (InputStream in = imageURL.openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Replaces rather than adds: an earlier listener is dropped, so only the latest one receives
     * notifyListeners.
     */
    public final void addListener(Listener listener) {

        if (listeners != null)
            listeners.clear();
        listeners.add(listener);
    }

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static AppState getInstance() {
        if (instance == null)
            instance = new AppState();
        return instance;
    }


    /** Clears the shared edit state that a new edit must not inherit: the current product and the selection. */
    public static void reset() {
        getInstance().currentProduct = null;
        getInstance().selectedProduct = null;
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void applyFont(TextView textView, Context context) {
        // Creates a new Typeface from the asset yy.ttf on each call rather than caching it.
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "yy.ttf"));
    }



    /**
     * Maps a device picture as GalleryLogic fills it: its media id becomes type, its path becomes
     * title, its folder name becomes the only url. id stays null and marks start empty.
     */
    public static Product createProduct(SyncState image) {
        Product product = new Product();
        product.type = image.getId();
        product.title = image.getPath();
        product.urls = new ArrayList();
        product.urls.add(image.getBucketName());
        product.date = new Date();
        product.marks = new ArrayList();
        return product;
    }


    /**
     * Display density read from system resources when the instance is constructed, for example 2.0
     * on a 320 dpi screen; getScale returns it.
     */
    private float scale = android.content.res.Resources.getSystem().getDisplayMetrics().density;
    /**
     * Backing list for setItems and getItems; it is never replaced, only cleared and refilled.
     */
    private List cart = new ArrayList();

    private String productId;
    private String imageId;

    private String categoryId;

    private String productName;

    private Boolean enabled = false;
    private Bitmap bitmap = null;
    private Bitmap pendingBitmap = null;
    private SyncState selectedProduct = null;

    /**
     * Recycles the previously pending bitmap before storing the new one, so a caller must not draw
     * a bitmap after it has been replaced here.
     */
    public final void setPendingBitmap(Bitmap bitmap) {
        if (pendingBitmap != null) {
            pendingBitmap.recycle();
            pendingBitmap = null;
        }
        pendingBitmap = bitmap;
    }


    private ArrayList items = new ArrayList();

    public final void setSelectedProduct(SyncState image) {
        selectedProduct = image;
    }


    public final void setSettings(ImageInfo settings) {
        this.settings = settings;
    }


    public final void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public final void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public final void setToken(String token) {
        this.token = token;
    }


    public final void setProductInfo(String productId, String imageId, String categoryId, String productName) {
        this.productId = productId;
        this.imageId = imageId;
        this.categoryId = categoryId;
        this.productName = productName;
    }




    public final void setPhotos(ArrayList photos) {
        this.photos = photos;
    }

    private Boolean ready = false;
    private Boolean pickingProfileImage = false;
    private Boolean registering = false;

    private Product currentProduct = null;

    public final ArrayList getPhotos() {
        return photos;
    }
    public final Product getCurrentProduct() {
        return currentProduct;
    }

    private Order userInfo = null;
    private Order loginUser = null;

    public final void setUserInfo(Order order) {
        userInfo = order;
    }

    public final void setLoginUser(Order order) {
        loginUser = order;
    }

    public final Order getUserInfo() {
        return userInfo;
    }

    public final Order getLoginUser() {
        return loginUser;
    }

    public final void setCurrentProduct(Product product) {
        currentProduct = product;
    }

    public final void setRegistering(Boolean value) {
        registering = value;
    }

    public final void setPickingProfileImage(Boolean value) {
        pickingProfileImage = value;
    }


    public final SyncState getSelectedProduct() {
        return selectedProduct;
    }
    public final ImageInfo getSettings() {
        return settings;
    }


    public final String getLoginName() {
        return loginName;
    }

    public final String getVerifyCode() {
        return verifyCode;
    }

    public final Boolean getReady() {
        return ready;
    }

    public final Boolean getPickingProfileImage() {
        return pickingProfileImage;
    }

    public final Boolean getRegistering() {
        return registering;
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }



    /**
     * Recycles the held bitmap to free its pixel memory and drops the reference; with no bitmap it
     * only leaves the field null.
     */
    public final void clearBitmap() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        bitmap = null;
    }



    public final String getToken() {
        return token;
    }



    public final String getCategoryId() {
        return categoryId;
    }

    public final String getProductName() {
        return productName;
    }

    public final float getScale() {
        return scale;
    }

    public final String getProductId() {
        return productId;
    }

    public final String getImageId() {
        return imageId;
    }

    /**
     * Copies the given items into the shared cart, so later changes to the argument list do not
     * reach it; a null argument makes addAll throw after the cart has already been cleared.
     */
    public final void setItems(List items) {
        cart.clear();
        cart.addAll(items);
    }

    /**
     * Returns the live cart list, so callers that modify it change the shared state directly.
     */
    public final List getItems() {
        return cart;
    }


}
