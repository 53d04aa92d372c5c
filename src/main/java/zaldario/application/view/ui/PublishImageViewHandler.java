/*
 * Presenter for PublishImageView that reacts to model results by code, in a two-step publish. Code
 * 24 (image uploaded) reads the returned URL and, when AppState has items, posts a second message
 * 24 carrying the tags, URL, token, thumbnail and description. Code 65 stores the returned id with
 * the browse item's mediaId in the imageTag table, opens DetailActivity and posts 56 to close the
 * screen. Codes 64 and 66 are failures that close the progress dialog. onShow registers and binds
 * the views; onHide frees the thumbnail and dialog and unregisters.
 */
package zaldario.application.view.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.mvc.ViewPresenter;
import zaldario.application.database.TagDbManager;
import zaldario.com.data.AdSlot;
import zaldario.com.util.Logger;
import zaldario.com.product.AppState;

final class PublishImageViewHandler extends ViewPresenter {

	final PublishImageView imageView;

	PublishImageViewHandler(PublishImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public ViewPresenter getPresenter() {
		return this.imageView.presenter;
	}

	@Override
	public void onDataChanged(int type) {
		switch (type) {
		case 24:// 上传图片成功
			Logger.log(imageView.tag, "DATA_UPLOAD_IMAGE_SUCCESS");
			String imageUrl = (String) this.imageView.presenter.getPresenter().getModel().getData(24);
			Logger.log(imageView.tag, "imageUrl:" + imageUrl);
			// When there are no items nothing is posted, so the dialog opened by the click
			// listener stays up.
			if (AppState.getInstance().getItems() != null) {
				final AdSlot as = new AdSlot("Photo.upload", Build.MODEL);
				as.setTags(AppState.getInstance().getItems());
				as.setVideoIdentifier(imageUrl);
				Logger.log(imageView.tag, "bitmap.getHeight:" + imageView.thumbnail.getHeight());
				Logger.log(imageView.tag, "bitmap.getWidth:" + imageView.thumbnail.getWidth());
				as.setImage(imageView.thumbnail);
				as.setAltImageUrl(AppState.getInstance().getToken());
				as.setImageType("1");
				// The description text is passed as the title.
				as.setTitle(imageView.shareTitleEdit.getText().toString());
				PublishImageView.sendMessage(imageView, (byte) 24, as);
			}
			break;
		case 64:
			Logger.log(imageView.tag, "DATA_UPLOAD_IMAGE_FAILURE");
			String error = (String) this.imageView.presenter.getPresenter().getModel().getData(64);
			Logger.log(imageView.tag, "error:" + error);
			if (imageView.progressDialog != null) {
				imageView.progressDialog.dismiss();
				imageView.progressDialog = null;
			}
			break;
		case 65:// 获取mediaId成功
			String imageID = (String) this.imageView.presenter.getPresenter()
					.getModel().getData(65);
			// Any exception during the insert, including one from a missing browse item, is
			// printed and swallowed. The dialog is still closed and DetailActivity still opens.
			try {
				ContentValues values = new ContentValues();
				values.put("tagImageId", imageID);
				Logger.log(imageView.tag,
						"publishImageActivity.getBrowseImageItemModel().mediaId:"
								+  imageView.activity.getBrowseImageItemModel().mediaId);
				values.put(
						"mediaId",
						imageView.activity.getBrowseImageItemModel().mediaId);
				TagDbManager.getInstance(imageView.context).insert(
						"imageTag", values);

			} catch (Exception e) {
				e.printStackTrace();
			}
			if (imageView.progressDialog != null) {
				imageView.progressDialog.dismiss();
				imageView.progressDialog = null;
			}
			TagDbManager.getInstance(imageView.context).close();
			Intent intent = new Intent(imageView.context,DetailActivity.class);
			intent.putExtra("imageID", imageID);
			imageView.context.startActivity(intent);
			// In PublishImageActivityHandler, 56 finishes the activity with RESULT_OK.
			PublishImageView.sendMessage(imageView, (byte) 56, null);
			break;
		// Media-ID failure dismisses the dialog and toasts the server's message; the screen stays open.
		case 66:// 获取mediaId失败
			if (imageView.progressDialog != null) {
				imageView.progressDialog.dismiss();
				imageView.progressDialog = null;
			}
			String getImageIdError = (String) this.imageView.presenter.getPresenter()
					.getModel().getData(66);
			Logger.log(imageView.tag, "getImageIdError:" + getImageIdError);
			Toast.makeText(imageView.context, getImageIdError,
					Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}

	@Override
	public void onShow() {
		this.imageView.presenter.register();
		this.imageView.self.bindViews();
	}

	@Override
	public void onHide() {
		// The isRecycled check stops a second onHide from recycling the bitmap twice. The field is
		// nulled only when it was recycled here.
		if ((imageView.thumbnail != null) && !imageView.thumbnail.isRecycled()) {
			imageView.thumbnail.recycle();
			imageView.thumbnail = null;
		}
		if(imageView.progressDialog!=null)
		{
			imageView.progressDialog.dismiss();
			imageView.progressDialog = null;
		}
		this.imageView.presenter.unregister();
	}

}
