package zaldario.com.service.network;

import org.json.JSONObject;

import zaldario.com.util.TypeConvert;

/** Reports the user that logged in, after saving the login, or the server's message. */
final class QueryCallback extends ResponseListener
{
	final NetworkServerImpl server;

	QueryCallback(NetworkServerImpl server) {
	    this.server = server;
    }

	@Override
	public final void onSuccess(JSONObject data)
	{
		// Saves the login before notifying, so the listener can read the stored login. Without a
		// context, nothing is saved.
		TypeConvert.saveLoginInfo(data, server.loginName, server.loginPassword);
		server.listener.onLogin(TypeConvert.parseUserInfo(data), true, null);
	}

	@Override
	public final void onFailure(String message)
	{
		// On failure there is no user, the flag is false, and the message is passed on.
		server.listener.onLogin(null, false, message);
	}
}
