/*
 * Waits for the editor's image view to get a drawable, checking every 100 ms, then wraps it in a
 * PhotoViewAttacher kept as photoCropper.
 */
package zaldario.application.view.user;

import android.os.Handler;
import android.os.Message;

import uk.co.senab.photoview.PhotoViewAttacher;

final class PhotoEditHandler extends Handler {
	final PhotoEditView view;

	PhotoEditHandler(PhotoEditView parent) {
		view = parent;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		if(msg.what == 1) {
			if(null == view.imageView.getDrawable()) {
				// 由于图像还没有加载完成，因此再等等
				view.loadHandler.sendEmptyMessageDelayed(1, 100);
			} else {
				// PhotoSaveClickListener reads the display rect from photoCropper, so a save
				// before this point has no cropper.
				view.photoCropper = new PhotoViewAttacher(view.imageView);
			}
		}
	}
}
