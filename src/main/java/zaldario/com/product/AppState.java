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

    private String name;

    private String url;

    private ImageInfo settings;


    public final String className = AppState.class.getName();


    private final ArrayList listeners = new ArrayList();


    private ArrayList photos = null;
    private ArrayList favorites = null;


    private AppState() {
    }


    /**
     * Calls listeners in registration order on the calling thread.
     */
    public final void notifyListeners() {
        Iterator localIterator = listeners.iterator();
        while (localIterator.hasNext())
            ((Listener) localIterator.next()).onChanged();
    }

    /**
     * Returns null when the URL is malformed or the fetch or decode fails; the exception is only
     * printed. Blocking network I/O, so keep it off the main thread.
     */
    public static Bitmap loadBitmap(String paramURL) {
        Bitmap localBitmap = null;
        try {
            URL imageURL = new URL(paramURL);
                    imageURL.openConnection().getHeaderField(0);
            try (InputStream in = imageURL.openStream()) {
                localBitmap = BitmapFactory.decodeStream(in);
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return localBitmap;
    }

    /**
     * Clears the list first, so at most one listener is ever registered and the newest replaces
     * the old one.
     */
    public final void addListener(Listener paramListener) {

        if (listeners != null)
            listeners.clear();
        listeners.add(paramListener);
    }

    /**
     * Lazily created and not synchronized; concurrent first calls could build two instances.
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

    public static void showToast(Context paramContext, String paramString) {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(paramContext, paramString, 0).show();
    }

    public static void applyFont(TextView paramTextView, Context paramContext) {
        // Loads the typeface from assets on every call; the file must exist in the assets folder.
        paramTextView.setTypeface(Typeface.createFromAsset(paramContext.getAssets(), "yy.ttf"));
    }



    /**
     * Maps SyncState fields as filled by GalleryLogic: version becomes type, cursor (path) becomes
     * title, token becomes the only url. id stays null and marks start empty.
     */
    public static Product createProduct(SyncState paramSyncState) {
        Product localProduct = new Product();
        localProduct.type = paramSyncState.getVersion();
        localProduct.title = paramSyncState.getCursor();
        localProduct.urls = new ArrayList();
        localProduct.urls.add(paramSyncState.getToken());
        localProduct.date = new Date();
        localProduct.marks = new ArrayList();
        return localProduct;
    }


    private float scale = android.content.res.Resources.getSystem().getDisplayMetrics().density;
    private List cart = new ArrayList();

    private String firstName;
    private String lastName;

    private String email;

    private String phone;

    private Boolean enabled = false;
    private Bitmap bitmap = null;
    private Bitmap pendingBitmap = null;
    private SyncState selectedProduct = null;

    /**
     * Recycles the previous pending bitmap before replacing it, so callers must not keep using the
     * old one afterwards.
     */
    public final void setPendingBitmap(Bitmap paramBitmap) {
        if (pendingBitmap != null) {
            pendingBitmap.recycle();
            pendingBitmap = null;
        }
        pendingBitmap = paramBitmap;
    }


    private ArrayList items = new ArrayList();

    public final void setSelectedProduct(SyncState paramSavedImage) {
        selectedProduct = paramSavedImage;
    }


    public final void setSettings(ImageInfo paramImageSettings) {
        settings = paramImageSettings;
    }


    public final void setName(String paramString) {
        name = paramString;
    }

    public final void setUrl(String paramString) {
        url = paramString;
    }

    public final void setToken(String paramString) {
        token = paramString;
    }


    public final void setContact(String paramString1, String paramString2, String paramString3, String paramString4) {
        firstName = paramString1;
        lastName = paramString2;
        email = paramString3;
        phone = paramString4;
    }




    public final void setPhotos(ArrayList paramArrayList) {
        photos = paramArrayList;
    }

    private Boolean ready = false;
    private Boolean online = false;
    private Boolean expired = false;

    private Product currentProduct = null;

    public final ArrayList getPhotos() {
        return photos;
    }
    public final Product getCurrentProduct() {
        return currentProduct;
    }

    private Order primary = null;
    private Order secondary = null;

    public final void setPrimary(Order paramOrder) {
        primary = paramOrder;
    }

    public final void setSecondary(Order paramOrder) {
        secondary = paramOrder;
    }

    public final Order getPrimary() {
        return primary;
    }

    public final Order getSecondary() {
        return secondary;
    }

    public final void setCurrentProduct(Product paramProduct) {
        currentProduct = paramProduct;
    }

    public final void setExpired(Boolean paramBoolean) {
        expired = paramBoolean;
    }

    public final void setOnline(Boolean paramBoolean) {
        online = paramBoolean;
    }


    public final SyncState getSelectedProduct() {
        return selectedProduct;
    }
    public final ImageInfo getSettings() {
        return settings;
    }


    public final String getName() {
        return name;
    }

    public final String getUrl() {
        return url;
    }

    public final Boolean getReady() {
        return ready;
    }

    public final Boolean getOnline() {
        return online;
    }

    public final Boolean getExpired() {
        return expired;
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }



    /**
     * After this call any earlier reference from getBitmap points at a recycled bitmap.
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



    public final String getEmail() {
        return email;
    }

    public final String getPhone() {
        return phone;
    }

    public final float getScale() {
        return scale;
    }

    public final String getFirstName() {
        return firstName;
    }

    public final String getLastName() {
        return lastName;
    }

    /**
     * Copies the given list into cart, so later changes to the argument are not seen; a null
     * argument throws.
     */
    public final void setItems(List paramList) {
        cart.clear();
        cart.addAll(paramList);
    }

    /**
     * Returns the live list, not a copy.
     */
    public final List getItems() {
        return cart;
    }


}
