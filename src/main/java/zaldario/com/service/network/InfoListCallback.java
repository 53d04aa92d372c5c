/*
 * Forwards one reply to the server's listener through onBoundAnswer: the data's "result" text with
 * a null error on success, or a null result and the failure message.
 */
package zaldario.com.service.network;

import org.json.JSONObject;

import zaldario.com.util.TypeConvert;

/** Reports whether the photo's owner accepted the answer. */
final class InfoListCallback extends ResponseListener
{
	final NetworkServerImpl server;

	InfoListCallback(NetworkServerImpl server) {
	    this.server = server;
    }

	@Override
	public final void onSuccess(JSONObject data)
	{
		server.listener.onBoundAnswer(TypeConvert.getTaggedImageInfo(data), null);
	}

	@Override
	public final void onFailure(String message)
	{
		server.listener.onBoundAnswer(null, message);
	}
}
