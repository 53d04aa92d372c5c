/*
 * Forwards one reply to the server's listener through onDeletedAnswer: the data's "result" text
 * with a null error on success, or a null result and the failure message.
 */
package zaldario.com.service.network;

import org.json.JSONObject;

import zaldario.com.util.TypeConvert;

/** Reports whether the answer was deleted. */
final class InfoDetailCallback extends ResponseListener
{
	final NetworkServerImpl server;

	InfoDetailCallback(NetworkServerImpl server) {
	    this.server = server;
    }

	@Override
	public final void onSuccess(JSONObject data)
	{
		server.listener.onDeletedAnswer(TypeConvert.getTaggedImageInfo(data), null);
	}

	@Override
	public final void onFailure(String message)
	{
		server.listener.onDeletedAnswer(null, message);
	}
}
