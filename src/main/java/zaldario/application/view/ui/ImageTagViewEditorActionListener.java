/*
 * When the keyboard's search action fires, sends a product search request with code 24. The
 * request carries the typed keyword and the selected category index as text; other actions are
 * ignored.
 */
package zaldario.application.view.ui;

import android.os.Build;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import zaldario.com.data.AdSlot;

final class ImageTagViewEditorActionListener implements android.widget.TextView.OnEditorActionListener {
	ImageTagViewEditorActionListener(ImageTagView imageTag) {
		super();
		this.imageTagView = imageTag;
	}

	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			AdSlot adSlot = new AdSlot("Product.search", Build.MODEL);
			// The keyword goes into the slot's image URL field, as kept current by the text
			// watcher.
			adSlot.setImageUrl(imageTagView.keyword);
			adSlot.setCategory(Integer.toString(imageTagView.selectedCategoryIndex));
			ImageTagView.sendMessage(imageTagView, (byte) 24, adSlot);
		}
		// Returning false lets the default editor handling still run.
		return false;
	}

	final ImageTagView imageTagView;
}
