/*
 * Handles clicks on the product information list. After the header offset is removed, entry 1
 * starts a phone call to its detail text, and entries from 2 on toggle their expanded state and
 * refresh the list.
 */
package zaldario.application.view.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class ProductViewPhoneItemClickListener implements AdapterView.OnItemClickListener
{
  final ProductView view;
  
  ProductViewPhoneItemClickListener(ProductView productView)
  {
    this.view = productView;
  }
  
 
  @Override
  public final void onItemClick(AdapterView<?> adapter, View view, int n, long l)
  {
    ProductInfoEntry infoEntry;
    // the list has one header row before the entries
    --n;
    // Example: list position 3 becomes n 2, the third entry. A header click gives n of -1 and,
    // like entry 0, matches neither branch below.
    if(n >= this.view.items.size()) return;
    if(n==1){
    	infoEntry = (ProductInfoEntry) this.view.items.get(n);
	    if (infoEntry.detail != null)
	    {
	      Log.e("11111", String.valueOf(infoEntry.detail));
	      Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + infoEntry.detail));
	      this.view.context.startActivity(intent);
	    }
    } else if (n >= 2)
    {
      infoEntry = (ProductInfoEntry) this.view.items.get(n);
      infoEntry.expanded = infoEntry.expanded ? false : true;
      this.view.refreshAdapter();
    } 
  }

}
