package zaldario.application.view.ui;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import zaldario.com.data.AdSlot;
import zaldario.com.data.Track;
import zaldario.com.product.AppState;

/**
 * Builds a "Product.getProductInfo" request from the clicked related track and forwards it as
 * message 24.
 */
final class ProductViewInfoItemClickListener implements AdapterView.OnItemClickListener
{
  final ProductView view;
  
  ProductViewInfoItemClickListener(ProductView productView)
  {
    this.view = productView;
  }
  
  @Override
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int i, long i1)
  {
    // Position i indexes relatedItems directly; the strip has no header row.
    Track localTrack = (Track)this.view.relatedItems.get(i);

    AdSlot AdSlot = new AdSlot("Product.getProductInfo",Build.MODEL);
    
    AdSlot.setDisplayFields(localTrack.getProductId(), AppState.getInstance().getImageId(), localTrack.getBrandId(), localTrack.getCategoryId());

    this.view.sendMessage((byte) 24, AdSlot);
  }
}

// class zaldario.application.view.ui.ProductViewInfoItemClickListener
