/*
 * Turns a click on a related item into a product info request. It builds an AdSlot for
 * "Product.getProductInfo" with the device model, adds the item's product, brand and category ids
 * and the current image id, and sends it as message 24.
 */
package zaldario.application.view.ui;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import zaldario.com.data.AdSlot;
import zaldario.com.data.Track;
import zaldario.com.product.AppState;

final class ProductViewInfoItemClickListener implements AdapterView.OnItemClickListener
{
  final ProductView view;
  
  ProductViewInfoItemClickListener(ProductView productView)
  {
    this.view = productView;
  }
  
  @Override
  public final void onItemClick(AdapterView parent, View itemView, int position, long id)
  {
    // The position indexes relatedItems directly; the strip has no header row.
    Track product = (Track)this.view.relatedItems.get(position);

    AdSlot request = new AdSlot("Product.getProductInfo",Build.MODEL);
    
    request.setDisplayFields(product.getProductId(), AppState.getInstance().getImageId(), product.getBrandId(), product.getCategoryId());

    this.view.sendMessage((byte) 24, request);
  }
}
