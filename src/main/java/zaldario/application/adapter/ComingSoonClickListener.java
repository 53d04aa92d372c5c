/*
 * Shows a short toast saying the feature is coming later; CommentsAdapter sets it on each row's
 * report control.
 */
package zaldario.application.adapter;

import android.view.View;
import android.widget.Toast;

final class ComingSoonClickListener implements View.OnClickListener {
	final CommentsAdapter adapter;

	ComingSoonClickListener(CommentsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		Toast.makeText(adapter.context, "此功能后续推出", Toast.LENGTH_SHORT).show();
	}
}
