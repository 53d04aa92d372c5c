/*
 * Builds the product screen and asks for its data. loadProduct wires the buttons and the list,
 * adds a text header for the name, and sends two message-24 requests built from the product
 * identifiers held in AppState: one for the product and one for its related products.
 * fillProductInfo must run after loadProduct and after product is set, since it uses the header
 * and adapter that loadProduct creates. Messages go to the presenter's parent and are dropped
 * while none is attached.
 */
package zaldario.application.view.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mvc.ViewHandle;
import com.mvc.ViewPresenter;

import java.util.ArrayList;
import java.util.List;

import zaldario.application.ui.R;
import zaldario.com.data.AdSlot;
import zaldario.com.data.ProductDetails;
import zaldario.com.product.AppState;

/**
 * The product screen: a header with the product's name, its details (the phone row dials, the
 * longer rows expand and collapse), the related products and the shop button.
 */
public class ProductView extends LinearLayout {
	ProductView self;
	Context context;
	ListView listView;
	/**
	 * The detail rows; fillProductInfo rebuilds this same list in place.
	 */
	List items = new ArrayList();
	ArrayList relatedItems = new ArrayList();
	ProductDetails product;
	ViewPresenter messageCallback = new ProductViewHandler(this);
	AdapterView.OnItemClickListener itemClickListener = new ProductViewInfoItemClickListener(this);
	private ProductInfoAdapter adapter;
	private TextView nameView;

	public ProductView(Context context, AttributeSet attrs) {
		super(context, attrs);
		self = this;
		this.context = context;
	}

	public static ViewHandle bind(Activity activity) {
		ProductView view = (ProductView) LayoutInflater.from(activity).inflate(R.layout.product_view, null);
		activity.setContentView(view);
		return view.messageCallback;
	}

	void sendMessage(byte what, Object param) {
		Message message = Message.obtain();
		message.what = what;
		message.obj = param;
		if (messageCallback.getPresenter().getParent() != null) {
			messageCallback.getPresenter().getParent().handleMessage(message);
		}
	}

	/** Binds the views and asks for the product that the contact in AppState names, and its related products. */
	void loadProduct() {
		findViewById(R.id.backBtn).setOnClickListener(new ProductViewBackClickListener(this));
		findViewById(R.id.btn_product_shop).setOnClickListener(new ProductViewShopClickListener(this));
		listView = (ListView) findViewById(R.id.lv_product_info);
		// The header is added before setAdapter, so it takes list position 0 and every detail
		// row's click position is one higher than its index in items.
		nameView = new TextView(context);
		nameView.setTextSize(18f);
		listView.addHeaderView(nameView);
		adapter = new ProductInfoAdapter(this);
		listView.setAdapter(adapter);
		// Row clicks go to the phone-row listener.
		listView.setOnItemClickListener(new ProductViewPhoneItemClickListener(this));
		AppState state = AppState.getInstance();
		// Both requests carry the device model and the same four identifiers from AppState; only
		// the method name differs.
		AdSlot info = new AdSlot("Product.getProductInfo", Build.MODEL);
		info.setDisplayFields(state.getProductId(), state.getImageId(), state.getCategoryId(), state.getProductName());
		// Message 24 hands the request to the controller.
		sendMessage((byte) 24, info);
		AdSlot related = new AdSlot("Product.getRelevantProduct", Build.MODEL);
		related.setDisplayFields(state.getProductId(), state.getImageId(), state.getCategoryId(), state.getProductName());
		sendMessage((byte) 24, related);
	}

	/** Colours the title bar in the product's colour. */
	void applyColor(int color) {
		// The top byte is forced to full opacity, so a plain RGB value still shows: 0x3366CC
		// becomes 0xFF3366CC.
		findViewById(R.id.rl_product_title).setBackgroundColor(0xFF000000 | color);
	}

	/** Lists the product's details: price, the shop's phone, then brand, description and address. */
	void fillProductInfo() {
		nameView.setText(product.getProductName());
		// Cleared first so a repeated call replaces the five rows instead of appending five more.
		items.clear();
		items.add(new ProductInfoEntry(context.getString(R.string.product_price), product.getPrice()));
		items.add(new ProductInfoEntry(context.getString(R.string.product_phone), product.getPhone()));
		items.add(new ProductInfoEntry(context.getString(R.string.product_brand), product.getBrandName()));
		items.add(new ProductInfoEntry(context.getString(R.string.product_description), product.getDescription()));
		items.add(new ProductInfoEntry(context.getString(R.string.product_address), product.getAddress()));
		// Only notifies the existing adapter; the list keeps the same adapter instance.
		refreshAdapter();
	}

	void refreshAdapter() {
		adapter.notifyDataSetChanged();
	}
}
