/*
 * Click listener that hides the tag screen's keyword view on any tap, whichever view it is
 * attached to.
 */
package zaldario.application.view.ui;

import android.view.View;

final class ImageTagViewSearchClickListener implements android.view.View.OnClickListener {
	ImageTagViewSearchClickListener(ImageTagView imageTag) {
		super();
		this.imageTagView = imageTag;
	}

	public final void onClick(View view) {
		ImageTagView.hideKeywordView(imageTagView);
	}

	final ImageTagView	imageTagView;
}
