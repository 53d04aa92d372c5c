/*
 * Mirrors the watched text into the tag view's keyword, which the search action and the failure
 * fallback entry then read; the before and after callbacks do nothing.
 */
package zaldario.application.view.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class ImageTagViewTextWatcher implements TextWatcher {

	ImageTagViewTextWatcher(ImageTagView imageTag) {
		super();
		this.imageTagView = imageTag;
	}

	public void afterTextChanged(Editable text) {
	}

	public void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	/**
	 * Keeps keyword equal to the current text on every change.
	 */
	public void onTextChanged(CharSequence text, int start, int before, int count) {
		String s = text.toString();
		imageTagView.keyword = s;
	}

	final ImageTagView imageTagView;
}
