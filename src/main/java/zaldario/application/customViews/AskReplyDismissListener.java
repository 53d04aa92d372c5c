/*
 * Touch handler for the ask-reply popup's root view that dismisses the popup when a touch ends
 * above the top edge of its scroll view, and consumes every touch event it receives.
 */
package zaldario.application.customViews;

import android.view.MotionEvent;
import android.view.View;

import zaldario.application.ui.R;
import zaldario.com.util.Logger;

final class AskReplyDismissListener implements View.OnTouchListener{
	
	final AskReplyPopupWindow owner ;
	
	AskReplyDismissListener(AskReplyPopupWindow owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		final int height = owner.contentView.findViewById(R.id.scrollView_askReplaypopup).getTop();
        final int y = (int) event.getY();
        Logger.log(owner.tag, "height: "+height);
        Logger.log(owner.tag, "y: "+y);

        if (event.getAction() == MotionEvent.ACTION_UP) {
          
            // Y is measured from the touched root view and getTop from the scroll view's parent,
            // so the two line up only while the scroll view sits directly in that root.
            if (y < height ) {
            	owner.dismiss();
            }
        }
		return true;
	}

}
