/*
 * Toggles the category list when its chooser is tapped. A hidden list is shown with one arrow
 * image; a shown list is hidden, and the arrow's background is cleared before the other image is
 * set.
 */
package zaldario.application.view.ui;

import android.view.View;

import zaldario.application.ui.R;

final class ImageTagViewCategoryListener implements android.view.View.OnClickListener {

	ImageTagViewCategoryListener(ImageTagView imageTagview) {
		super();
		this.imageTagView = imageTagview;
	}

	public final void onClick(View view) {
		 switch (view.getId()) {
		 case R.id.LL_chooze_category:
			 if (imageTagView.categoryList.getVisibility() == View.GONE ) {
				 	imageTagView.categoryList.setVisibility(View.VISIBLE);
				 	imageTagView.categoryArrow.setImageResource(R.drawable.search_choose_two);
					return;
				}
				
			if (imageTagView.categoryList.getVisibility() == View.VISIBLE) {
					imageTagView.categoryList.setVisibility(View.GONE);
					imageTagView.categoryArrow.setBackground(null);
					imageTagView.categoryArrow.setImageResource(R.drawable.search_choose_one);
					return;
			}
			// A list that is INVISIBLE matches neither check and stays as it is.
			break;
		 }
	}

	final ImageTagView imageTagView;
}
