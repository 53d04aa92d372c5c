/*
 * Handles the edit screen's buttons. Back posts message 56, complete starts the image upload, and
 * add shows the panel. The discern-ok button crops the selected area out of the shown photo and
 * sends it on as message 36.
 */
package zaldario.application.view.camera;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import zaldario.application.ui.R;
import zaldario.application.util.ImageUtils;

final class EditViewButtonListener implements android.view.View.OnClickListener
{

	final EditView editView;
	EditViewButtonListener(EditView editView)
	{
		this.editView = editView;
	}

	@Override
	public final void onClick(View view)
	{
				switch(view.getId())
				{
				case R.id.backBtn: 
					editView.sendMessage((byte)56, null);
			        break;

				case R.id.completeBtn: 
					EditView.uploadImage(editView);
					break;
	
				case R.id.addBtn: 
					EditView.showPanel(editView);
					break;
					
				case R.id.editview_discern_ok: 
					if(editView.editLayout.getVisibility() == View.VISIBLE)
					{
						editView.loaded = !editView.loaded;

						// The previous crop is recycled before it is replaced, so its pixel memory
						// is freed.
						if (editView.cachedBitmap != null)
						{
							editView.cachedBitmap.recycle();
							editView.cachedBitmap = null;
						}
						// Map the crop rectangle from view coordinates into the centered bitmap
						Bitmap bitmap = ((BitmapDrawable)editView.photoView.getDrawable()).getBitmap();
						// For example, a 1000-high view holding an 800-high bitmap gives a 100
						// offset, so a crop top of 150 becomes row 50.
						// The crop is clamped to the bitmap on every side.
						int i = Math.max(0, editView.cropViewRect.top - ((editView.photoView.getHeight() - bitmap.getHeight()) / 2));
						int j = Math.max(0, editView.cropViewRect.left - ((editView.photoView.getWidth() - bitmap.getWidth()) / 2));
						// Width and height are the clamped right and bottom minus the clamped left
						// and top. For example, a 1080-wide view with a 1000-wide bitmap gives a
						// 40 offset, so a crop left of 20 and right of 1100 become column 0 and
						// width 1000.
						int k = Math.min(bitmap.getWidth(), editView.cropViewRect.right - ((editView.photoView.getWidth() - bitmap.getWidth()) / 2)) - j;
						int l = Math.min(bitmap.getHeight(), editView.cropViewRect.bottom - ((editView.photoView.getHeight() - bitmap.getHeight()) / 2)) - i;
						if (bitmap != null)
						{
							bitmap = Bitmap.createBitmap(bitmap, j, i, k, l);
							// screenScale is truncated to an int, so a scale of 1.5 passes 1.
							editView.cachedBitmap = ImageUtils.scaleBitmap(bitmap, (int)editView.screenScale);
							editView.sendMessage((byte)36, editView.cachedBitmap);
							// Removing before sending leaves at most one loading message pending.
							editView.messageHandler.removeMessages(editView.msgShowLoading);
							editView.messageHandler.sendEmptyMessage(editView.msgShowLoading);
						}
					}
					break;
			}
	}
}
