package zaldario.application.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A one-line label that scrolls its text: it reports itself focused so the marquee runs. */
public class MarqueeTextView extends TextView {
	public MarqueeTextView(Context context) {
		super(context);
	}

	public MarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean isFocused() {
		// Always true, so the marquee keeps running even while another view has focus.
		return true;
	}
}
