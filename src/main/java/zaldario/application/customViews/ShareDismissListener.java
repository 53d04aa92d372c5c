/*
 * Touch handler for the share popup's root view that dismisses the popup when a touch ends above
 * the top of the share panel, and consumes every touch event.
 */
package zaldario.application.customViews;

import android.view.MotionEvent;
import android.view.View;

import zaldario.application.ui.R;
import zaldario.com.util.Logger;

final class ShareDismissListener implements View.OnTouchListener{
	
	final SharePopupWindow owner ;
	
	ShareDismissListener(SharePopupWindow owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		final int height = owner.contentView.findViewById(R.id.sharePanel).getTop();
        final int y = (int) event.getY();
        Logger.log(owner.tag, "height: "+height);
        Logger.log(owner.tag, "y: "+y);

        if (event.getAction() == MotionEvent.ACTION_UP) {
          
            // Y comes from the root view and getTop from the panel's parent.
            if (y < height ) {
            	owner.dismiss();
            }
        }
		return true;
	}

}
