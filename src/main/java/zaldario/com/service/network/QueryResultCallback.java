package zaldario.com.service.network;

import org.json.JSONObject;

import zaldario.com.util.TypeConvert;

/** Reports the user that signed up or reset the password, after saving the login. */
final class QueryResultCallback extends ResponseListener
{
	final NetworkServerImpl server;

	QueryResultCallback(NetworkServerImpl server) {
	    this.server = server;
    }

	@Override
	public final void onSuccess(JSONObject data)
	{
		// Saves the login before notifying, so the listener can read the stored login. Without a
		// context, nothing is saved.
		TypeConvert.saveLoginInfo(data, server.loginName, server.loginPassword);
		server.listener.onSignup(TypeConvert.parseUserInfo(data), true);
	}

	@Override
	public final void onFailure(String message)
	{
		// The message is dropped; only the false flag tells the listener of the failure.
		server.listener.onSignup(null, false);
	}
}
