/*
 * Presenter for the product screen. onShow registers the message callback and loads the product.
 * onDataChanged applies product details on type 7 and installs the related-items strip on type 38.
 * onHide unregisters and cancels pending image loads.
 */
package zaldario.application.view.ui;


import com.mvc.ViewPresenter;
import com.squareup.picasso.Picasso;

import zaldario.application.ui.R;
import zaldario.application.view.base.HorizontalListView;
import zaldario.com.data.ProductDetails;

import java.util.ArrayList;

final class ProductViewHandler extends ViewPresenter
{
  final ProductView view;
  
  ProductViewHandler(ProductView productView)
  {
    this.view = productView;
  }
  
  @Override
  public final ViewPresenter getPresenter()
  {
    return this.view.messageCallback;
  }

  
  @Override
  public final void onShow()
  {
    this.view.messageCallback.register();
    this.view.self.loadProduct();
  }
  
 
  @Override
  public final void onHide()
  {
    this.view.messageCallback.unregister();
    // Picasso's loads tagged with the context are cancelled on teardown.
    Picasso.with(this.view.context).cancelTag(this.view.context);
  }
  
  @SuppressWarnings("unchecked")
  @Override
public final void onDataChanged(int type)
  {
    switch (type)
    {
    
    // product details received
    case 7:
      this.view.product = ((ProductDetails)view.messageCallback.getPresenter().getModel().getData(7));
      // With null details nothing is recoloured or filled.
      if (this.view.product != null)
      {
        // The colour is parsed with Integer.decode, so "0xFF0000", "#FF0000" or decimal text are
        // accepted; any other text throws NumberFormatException.
        int color = Integer.decode(this.view.product.getColor()).intValue();
        this.view.applyColor(color);
        this.view.fillProductInfo();
      }
      break;
    // related items received
    case 38:
      // relatedItems is replaced before the adapter is built, since HorizontalHistoryAdapter reads
      // it for every count and row.
      this.view.relatedItems = ((ArrayList)this.view.messageCallback.getPresenter().getModel().getData(38));
      HorizontalListView relatedList = (HorizontalListView)this.view.findViewById(R.id.hHistview);
      // A new adapter is attached each time type 38 arrives, and item clicks go to the view's
      // itemClickListener.
      relatedList.attachAdapter(new HorizontalHistoryAdapter(view));
      relatedList.setOnItemClickListener(view.itemClickListener);
    }
  }
}
