package zaldario.application.view.ui;

import zaldario.com.data.NetTagInfo;

/** A tag's label on the picture: does what its mark does. */
final class DetailViewMarkLabelClickListener extends DetailViewMarkPointClickListener {
	/**
	 * Same behaviour as the mark, so the label and its mark open the same product.
	 */
	DetailViewMarkLabelClickListener(DetailView detailView, String tagName, NetTagInfo tagInfo) {
		super(detailView, tagName, tagInfo);
	}
}
