/*
 * Forwards one reply to onShareResult: the share URL and title parsed from the data on success, or
 * null on failure, where the message is dropped.
 */
package zaldario.com.service.network;

import org.json.JSONObject;

import zaldario.com.util.TypeConvert;

/** Reports a recorded share; a failure reports none. */
final class ObjectCallback extends ResponseListener
{
	final NetworkServerImpl server;

	ObjectCallback(NetworkServerImpl server) {
	    this.server = server;
    }

	@Override
	public final void onSuccess(JSONObject data)
	{
		server.listener.onShareResult(TypeConvert.parsePostalAddress(data));
	}

	@Override
	public final void onFailure(String message)
	{
		server.listener.onShareResult(null);
	}
}
