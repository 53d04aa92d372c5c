package zaldario.com.service.network;

import org.json.JSONObject;

import zaldario.com.util.TypeConvert;

/** Reports the auth code request's result code, or null on failure. */
final class StringCallback extends ResponseListener
{
	final NetworkServerImpl server;

	StringCallback(NetworkServerImpl server) {
	    this.server = server;
    }

	@Override
	public final void onSuccess(JSONObject data)
	{
		// Passes the reply's "result" field, which may be null.
		server.listener.onAuthCodeResult(TypeConvert.getTaggedImageInfo(data));
	}

	@Override
	public final void onFailure(String message)
	{
		// The failure message is dropped; only null reaches the listener.
		server.listener.onAuthCodeResult(null);
	}
}
