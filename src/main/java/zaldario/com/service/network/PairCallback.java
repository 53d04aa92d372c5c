/*
 * Forwards one reply to the server's listener through onVerificationResult: the data's "result"
 * text with a null error on success, or a null result together with the failure message.
 */
package zaldario.com.service.network;

import org.json.JSONObject;

import zaldario.com.util.TypeConvert;

/** Reports the verification code check's result code, or the server's message. */
final class PairCallback extends ResponseListener
{
	final NetworkServerImpl server;

	PairCallback(NetworkServerImpl server) {
	    this.server = server;
    }

	@Override
	public final void onSuccess(JSONObject data)
	{
		server.listener.onVerificationResult(TypeConvert.getTaggedImageInfo(data), null);
	}

	@Override
	public final void onFailure(String message)
	{
		server.listener.onVerificationResult(null, message);
	}
}
