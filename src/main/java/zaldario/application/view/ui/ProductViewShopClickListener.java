/*
 * Sends message 68 with no data on any click; ProductActivityHandler maps 68 to opening
 * ShopActivity.
 */
package zaldario.application.view.ui;

import android.view.View;

final class ProductViewShopClickListener implements View.OnClickListener
{
	  final ProductView view;
	  
	  ProductViewShopClickListener(ProductView productView)
	  {
	    this.view = productView;
	  }
     @Override
     public final void onClick(View v)
  {
    this.view.sendMessage((byte) 68, null);
  }
}
