/*
 * Saves the edited photo. It takes the bitmap from the image view, crops it, sends it in a
 * User.updateProfileImage request with code 24 and keeps it in AppState as the pending bitmap.
 */
package zaldario.application.view.user;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;

import zaldario.com.data.AdSlot;
import zaldario.com.product.AppState;

final class PhotoSaveClickListener implements View.OnClickListener {
	final PhotoEditView view;

	@Override
	public final void onClick(View v) {
		// The cast needs a BitmapDrawable. photoCropper must already be set, and PhotoEditHandler
		// sets it once the drawable has loaded.
		BitmapDrawable bmpDrawable = (BitmapDrawable) view.imageView.getDrawable();
		if(null != bmpDrawable) {
			Bitmap bmp = bmpDrawable.getBitmap();
			
			RectF borderRect = view.photoCropper.getDisplayRect();
			// A positive left or top means the displayed image starts inside the view on that
			// side. In that case cropToSquare is applied to the whole bitmap instead of cropping
			// to the display rect.
			if(borderRect.left > 0.0F || borderRect.top > 0.0F) {
				bmp = PhotoEditView.cropToSquare(bmp);
			} else {
				bmp = view.cropBitmap(bmp, borderRect);
			}
			AdSlot pr = new AdSlot("User.updateProfileImage", Build.MODEL);
			pr.setImage(bmp);
			view.sendMessage((byte) 24, pr);
			AppState.getInstance().setPendingBitmap(bmp);
		}
	}

	PhotoSaveClickListener(PhotoEditView parent) {
		view = parent;
	}
}
