/*
 * Hides the soft keyboard when the user starts dragging the tag screen's list, if the search field
 * exists. Idle and fling states and scroll positions are ignored.
 */
package zaldario.application.view.ui;

import android.widget.AbsListView;

import zaldario.application.util.ViewUtils;

final class ImageTagViewScrollListener implements android.widget.AbsListView.OnScrollListener {
	ImageTagViewScrollListener(ImageTagView imageTagView) {
		super();
		this.imageTagView = imageTagView;
	}

	public void onScroll(AbsListView absListView, int i, int j, int k) {
	}

	public void onScrollStateChanged(AbsListView absListView, int i) {
		switch (i) {
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE://SCROLL_STATE_IDLE:
			break;
		// Only a finger drag hides the keyboard; a fling that follows it is left alone.
		case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL://SCROLL_STATE_TOUCH_SCROLL:  
			//隐藏软键盘
			if(imageTagView.searchEdit != null){
				ViewUtils.hideSoftInput(imageTagView.context, imageTagView.searchEdit);
			}
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_FLING://SCROLL_STATE_FLING:  
			break;
		default:
			break;
		}
	}

	final ImageTagView	imageTagView;
}
