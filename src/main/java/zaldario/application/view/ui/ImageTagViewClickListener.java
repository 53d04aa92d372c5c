/*
 * Handles the tag screen's buttons. The edit confirm layout shows the keyword view, the back
 * button sends code 56, and the confirm button hands the tags to AppState and sends code 66.
 */
package zaldario.application.view.ui;

import android.view.View;

import zaldario.application.ui.R;
import zaldario.com.product.AppState;

import java.util.List;

final class ImageTagViewClickListener implements android.view.View.OnClickListener {

	ImageTagViewClickListener(ImageTagView imageTagview) {
		super();
		this.imageTagView = imageTagview;
	}

	public final void onClick(View view) {
		 // Clicks on any other view do nothing.
		 switch (view.getId()) {
		 case R.id.editview_ok_layout:
			 	ImageTagView.showKeywordView(imageTagView);
			break;
		case R.id.iv_tagimage_confirm:
			AppState.getInstance().setItems((List) imageTagView.tagList);
			imageTagView.tagList.clear();
			ImageTagView.sendMessage(imageTagView, (byte) 66, null);
			break;
		case R.id.iv_tagImage_back:
			ImageTagView.sendMessage(imageTagView, (byte) 56, null);
			break;
		 }
	}

	final ImageTagView imageTagView;
}
