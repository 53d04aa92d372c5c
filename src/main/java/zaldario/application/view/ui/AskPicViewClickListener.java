/*
 * Handles clicks on the ask-picture screen. The back control sends message 56 with no data. The
 * confirm control builds a tag record that carries the crop rectangle and sends it as message 66
 * inside a Bundle.
 */
package zaldario.application.view.ui;

import android.os.Bundle;
import android.view.View;

import zaldario.application.ui.R;
import zaldario.com.data.NetTagInfo;
import zaldario.com.util.Logger;

final class AskPicViewClickListener implements View.OnClickListener
{
  final AskPicView view;
  
  AskPicViewClickListener(AskPicView askPicView)
  {
    this.view = askPicView;
  }
 
  @Override
  public final void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.iv_tagImage_back: 
      AskPicView.sendMessage(this.view, (byte) 56, null);
      break;
    
    case R.id.editview_ok_layout: 
      // compute the crop area once if it has not been set yet
      if (this.view.editRect == null)
      {
        // cropViewRect is assigned before the normalized rect is derived from the view. Once
        // editRect is set, later confirms reuse it without recomputing.
        this.view.cropViewRect = this.view.computeCropRect();
        this.view.editRect = AskPicView.getNormalizedEditRect(this.view);
      }
      // The text fields are set to empty strings; the pin position is the one value taken from the
      // view.
      NetTagInfo netTagInfo = new NetTagInfo();
      netTagInfo.setProductName("");
      netTagInfo.setBrandId("");
      netTagInfo.setTagId("");
      netTagInfo.setTagId("");
      netTagInfo.setCityCode("");
      netTagInfo.setProductId("");
      netTagInfo.setPinPosition(this.view.editRect);
      Logger.log(AskPicView.TAG, "cropRect:" + this.view.editRect);
      Bundle bundle = new Bundle();
      bundle.putParcelable("netTagInfo", netTagInfo);
      AskPicView.sendMessage(this.view, (byte) 66, bundle);
      break;
    }
  }
}
