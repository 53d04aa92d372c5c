/*
 * Handles the back and confirm taps on the image-publishing screen. Confirm requires a description
 * and a browse item with a path. It then opens a progress dialog, loads a resized bitmap into the
 * view's thumbnail and posts message 24 with it. PublishImageViewHandler later reads that
 * thumbnail and closes the dialog.
 */
package zaldario.application.view.ui;

import android.app.ProgressDialog;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import zaldario.application.ui.R;
import zaldario.application.util.ImageFileUtils;
import zaldario.com.data.AdSlot;
import zaldario.com.util.Logger;

final class PublishImageClickListener implements View.OnClickListener {

	final PublishImageView imageView;

	PublishImageClickListener(PublishImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_publishImage_back:
			PublishImageView.sendMessage(imageView, (byte) 56, null);
			break;
		case R.id.iv_tagimage_confirm:
			if (TextUtils.isEmpty(imageView.shareTitleEdit.getText().toString())) {
				Toast.makeText(imageView.context, "请添加一些描述",
						Toast.LENGTH_SHORT).show();
				return;
			}
			// A missing image returns silently: no toast is shown and no dialog is opened.
			if (imageView.activity.getBrowseImageItemModel() == null || TextUtils.isEmpty(imageView.activity.getBrowseImageItemModel().path)) {
				return;
			}
			Logger.log(imageView.tag, "R.id.iv_tagimage_confirm");
			// The dialog opens only after both checks pass, so a rejected tap leaves no dialog
			// behind.
			imageView.progressDialog = ProgressDialog.show(imageView.context, null,
					null);
			imageView.thumbnail = ImageFileUtils.loadResizedBitmap(imageView.activity.getBrowseImageItemModel().path);
			Logger.log(imageView.tag, "bitmap height:" + imageView.thumbnail.getHeight());
			Logger.log(imageView.tag, "bitmap weight:" + imageView.thumbnail.getWidth());
			final AdSlot as = new AdSlot("UpLoad.bitmap", Build.MODEL);
			as.setImage(imageView.thumbnail);
			PublishImageView.sendMessage(imageView, (byte) 24, as);
			break;
		default:
			break;
		}
	}

}
