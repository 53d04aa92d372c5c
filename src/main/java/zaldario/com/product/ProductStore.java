/*
 * Keeps the saved products in memory, loaded once from the "Products" JSON string in the "sp"
 * shared preferences, and writes the whole list back on save. Products are held in order and
 * indexed by type and by id. addProduct puts the newest first, and findProduct looks a picture up
 * by its media id, which AppState.createProduct stores as type. init must run before getInstance
 * returns non-null.
 */
package zaldario.com.product;

import android.content.Context;
import android.content.SharedPreferences;

import zaldario.com.data.SyncState;
import zaldario.com.util.TypeConvert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductStore {

	private static ProductStore instance = null;

	private final ArrayList products = new ArrayList();
	private final HashMap productsByKey = new HashMap();
	private final HashMap productsById = new HashMap();
	private final ArrayList pending = new ArrayList();

	private final SharedPreferences.Editor editor;

	private ProductStore(Context c) {
		super();
		// A parse failure stops loading at that entry but keeps those already read.
		SharedPreferences settings = c.getSharedPreferences("sp", Context.MODE_PRIVATE);
		editor = settings.edit();


		String jsonString = settings.getString("Products", null);

		try {
			if (jsonString != null) {
				JSONArray jsonList = TypeConvert.toJsonArray(jsonString);
				int length = jsonList.length();
				for (int i = 0; i < length; i++) {
					JSONObject jsonObject = jsonList.getJSONObject(i);
					Product product = Product.fromJson(jsonObject);
					// Entries whose title fails TypeConvert.isValid are dropped from memory, and
					// so from the next save.
					if (TypeConvert.isValid(product.title)) {
						products.add(product);
						// A later product with the same type or id replaces the earlier one in
						// that map, though both stay in the list.
						productsByKey.put(product.type, product);
						productsById.put(product.id, product);
					}
				}
			}
		} catch (Exception ex) {
            ex.printStackTrace();
        }

	}

    public static ProductStore getInstance() {
        return instance;
    }

    public static ProductStore init(Context a) {
		if (instance == null) {
			instance = new ProductStore(a);
		}
		return instance;
	}

	public final void save() {
		JSONArray jsonList = new JSONArray();
		Iterator iter = products.iterator();
		while (iter.hasNext()) {
			Product product = (Product) iter.next();
			jsonList.put(product.toJson());
		}
		String jsonString = jsonList.toString();
		editor.putString("Products", jsonString);
		// apply writes asynchronously, so the stored string may lag briefly behind this call.
		editor.apply();
		iter = pending.iterator();
		while (iter.hasNext()) {
			iter.next();
		}

	}

	public Product findProduct(SyncState image) {
		return (Product) productsByKey.get(image.getId());
	}

	public final void addProduct(Product product) {
		products.add(0, product);
		productsByKey.put(product.type, product);
		productsById.put(product.id, product);
	}


}
