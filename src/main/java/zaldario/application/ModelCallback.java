/*
 * Turns network responses into Android Messages and hands them to AppModel.handleResponse, which
 * reads the header from arg1 and the payload from obj.
 */
package zaldario.application;

import android.os.Message;

import com.global.Communication.ResponseListener;

final class ModelCallback implements ResponseListener {
	final AppModel model;

	ModelCallback(AppModel model) {
		this.model = model;
	}

	@Override
	public final void onObjectResponse(final byte header, final Object response) {
		// The message is never posted to a Handler, so handleResponse runs on the thread that
		// delivers the response.
		final Message message = Message.obtain();
		message.what = 1;
		message.arg1 = header;
		message.arg2 = 0;
		message.obj = response;

		model.handleResponse(message);
	}

	@Override
	public final void onStringResponse(final byte header, final String response) {
		final Message message = Message.obtain();
		message.what = 1;
		message.arg1 = header;
		message.obj = response;

		model.handleResponse(message);
	}
}
