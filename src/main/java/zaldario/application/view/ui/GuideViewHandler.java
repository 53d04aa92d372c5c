/*
 * On message 1, which the guide animation listener posts when its animation ends, sends codes 38
 * and then 82 through the GuideView; other messages do nothing.
 */
package zaldario.application.view.ui;

import android.os.Handler;
import android.os.Message;

final class GuideViewHandler extends Handler {

	GuideViewHandler(GuideView guideView) {
		super();
		this.guideView = guideView;
	}
	
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		default:
			break;
		case 1:
			guideView.sendMessage((byte) 38, null);
			guideView.sendMessage((byte) 82, null);
			break;
		}
	}

	final GuideView guideView;
}
