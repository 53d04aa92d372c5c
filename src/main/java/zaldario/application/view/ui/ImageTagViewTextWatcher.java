package zaldario.application.view.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class ImageTagViewTextWatcher implements TextWatcher {

	ImageTagViewTextWatcher(ImageTagView imageTag) {
		super();
		this.imageTagView = imageTag;
	}

	public void afterTextChanged(Editable editable) {
	}

	public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	/**
	 * Keeps searchKeyword equal to the current text on every change.
	 */
	public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
		String s = charsequence.toString();
		imageTagView.keyword = s;
	}

	final ImageTagView imageTagView;
}
