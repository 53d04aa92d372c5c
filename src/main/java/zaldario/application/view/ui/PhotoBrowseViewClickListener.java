/*
 * Sends message 56 with no data from PhotoBrowseView on any click, whatever view was clicked.
 */
package zaldario.application.view.ui;

import android.view.View;

final class PhotoBrowseViewClickListener implements View.OnClickListener
{
  final PhotoBrowseView view;

  PhotoBrowseViewClickListener(PhotoBrowseView photoBrowseView)
  {
    this.view = photoBrowseView;
  }

   @Override
   public final void onClick(View v)
  {
    this.view.sendMessage((byte) 56, null);
  }
}
