package zaldario.application.view.ui;

import com.mvc.ViewHandle;

/** The question detail's controller: as the picture detail's, over the question's view. */
final class DetailActivityPlusPresenter extends DetailActivityPresenter {
	DetailActivityPlusPresenter(DetailActivityPlus activity) {
		super(activity);
	}

	@Override
	ViewHandle openView() {
		// The cast holds, since the constructor takes only a DetailActivityPlus.
		return DetailViewPlus.open(activity, ((DetailActivityPlus) activity).imageId);
	}
}
