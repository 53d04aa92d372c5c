/*
 * Keeps the title, detail and indicator views of one information row so the adapter can rebind a
 * recycled row without new lookups.
 */
package zaldario.application.view.ui;

import android.widget.ImageView;
import android.widget.TextView;

public final class ProductInfoViewHolder
{
  TextView titleLabel;
  TextView detailLabel;
  ImageView indicator;
  final ProductInfoAdapter adapter;  
    
    public ProductInfoViewHolder(ProductInfoAdapter adapter){
   this.adapter = adapter;
  
  }
  
  
}
