/*
 * Holder for one icon child row of ImageTagPresenter that keeps that row's label view; the byte
 * parameter only reaches the package-visible constructor and is ignored.
 */
package zaldario.application.view.base;

import android.widget.TextView;

final class ChildViewHolder
{
	final ImageTagPresenter presenter;

	TextView label = null;

	private ChildViewHolder(ImageTagPresenter presenter) {
		super();
		this.presenter = presenter;
	}

	// Package-level entry point to the private constructor.
	ChildViewHolder(ImageTagPresenter presenter, byte marker) {
		this(presenter);
	}

}
