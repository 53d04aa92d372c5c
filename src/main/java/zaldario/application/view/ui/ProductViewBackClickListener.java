/*
 * Sends message 56 with no data when the clicked view is the back button; any other id is ignored.
 */
package zaldario.application.view.ui;

import android.view.View;

import zaldario.application.ui.R;

final class ProductViewBackClickListener implements View.OnClickListener
{
  final ProductView view;
  
  ProductViewBackClickListener(ProductView productView)
  {
    this.view = productView;
  }
   @Override
   public final void onClick(View v)
  {
    switch (v.getId())
    {
    case R.id.backBtn: 
      this.view.sendMessage((byte) 56, null);
    }
  }
}
