/*
 * Reacts to model events for the picture detail. Event 6 carries the picture's record, which fills
 * the publisher fields, time, likes and share data, then starts both image loads. Event 49 carries
 * the comment list, which replaces the adapter's comments and resizes the list. Both read their
 * data through the detail view's presenter chain. Tag marks are drawn and sharing is enabled only
 * from the image loader's completion callback, after the picture's layout size has been set.
 * onShow registers before asking the view to load, and onHide dismisses any open share panel
 * before unregistering.
 */
package zaldario.application.view.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.mvc.ViewPresenter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

import zaldario.application.ui.R;
import zaldario.application.util.ScreenMetrics;
import zaldario.application.util.TimeFormatUtil;
import zaldario.com.data.MeasurementRecord;
import zaldario.com.data.Venue;

/**
 * The picture detail's presenter: shows the picture's info (event 6) and its comments (event 49);
 * once the picture has loaded, it draws the tag marks and enables sharing.
 */
final class DetailViewPresenter extends ViewPresenter {
	final DetailView view;

	DetailViewPresenter(DetailView view) {
		this.view = view;
	}

	@Override
	public ViewPresenter getPresenter() {
		return view.presenter;
	}

	@Override
	public void onDataChanged(int code) {
		if (code == 6) {
			showInfo((Venue) view.presenter.getPresenter().getModel().getData(6));
		} else if (code == 49) {
			List comments = (List) view.presenter.getPresenter().getModel().getData(49);
			view.commentAdapter.setComments(comments);
			view.commentList.setAdapter(view.commentAdapter);
			DetailView.setListViewHeight(view.commentList);
			// The total is read from the first record only; a null or empty list shows 0.
			view.publishAllCommentsText.setText(comments == null || comments.isEmpty() ? "0" : ((MeasurementRecord) comments.get(0)).getCommentTotal());
		}
	}

	private void showInfo(Venue info) {
		// Stored before the null check, so a missing record also clears tagData, which the tag
		// mark clicks read for the image id.
		view.tagData = info;
		if (info == null) {
			return;
		}
		view.nameText.setText(info.getNickName());
		view.publisherTalkText.setText(info.getTitle());
		// A zero time counts as unset and leaves the previous text; otherwise the value is
		// multiplied by 1000 before formatting, so 1500000000 becomes 1500000000000.
		if (info.getTime() != 0L) {
			view.publisherTimeText.setText(TimeFormatUtil.format(info.getTime() * 1000L));
		}
		view.collectSizeText.setText(info.getLikes());
		// The share listener reads these values from dataStore when a share target is chosen.
		view.dataStore.setShareUrl(info.getShareUrl());
		view.dataStore.setShareTitle(info.getShareTitle());
		view.dataStore.setCategory(info.getCategory());
		view.dataStore.setImageUrl(info.getImageUrl());
		// One option set serves both loads: the fallback drawable on failure, memory and disk
		// caching, and RGB_565, which uses two bytes per pixel instead of the four of ARGB_8888.
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnFail(R.drawable.empty_photo)
				.cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		ImageLoader.getInstance().displayImage(info.getProfileImageUrl(), view.photoImage, options);
		// The picture keeps its aspect ratio at the screen's width.
		view.publisherPic.getLayoutParams().width = ScreenMetrics.getScreenWidth();
		// The division is done in float first, so a 1080-pixel screen and an 800 by 600 picture
		// give 1080 / 800 * 600 = 810.
		view.publisherPic.getLayoutParams().height = (int) ((float) ScreenMetrics.getScreenWidth()
				/ info.getWidth() * info.getHeight());
		ImageLoader.getInstance().displayImage(info.getImageUrl(), view.publisherPic, options, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String uri, View target, Bitmap bitmap) {
				// A null bitmap draws no marks and leaves the share button as it was.
				if (bitmap != null) {
					view.addBookMark();
					view.shareButton.setEnabled(true);
				}
			}

			@Override
			public void onLoadingFailed(String uri, View target, FailReason reason) {
				view.publisherPic.setImageResource(R.drawable.empty_photo);
			}
		});
	}

	@Override
	public void onShow() {
		// Registering comes first so this presenter is listening when the load's results arrive.
		view.presenter.register();
		view.self.loadImageInfo();
	}

	@Override
	public void onHide() {
		// The reference is cleared after dismissal, so a later hide or share click does not
		// dismiss the same panel again.
		if (view.sharePopup != null) {
			view.sharePopup.dismiss();
			view.sharePopup = null;
		}
		view.presenter.unregister();
	}
}
