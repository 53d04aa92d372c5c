/*
 * Passes the server's detail reply to the listener's onLanding after TypeConvert turns it into
 * Preferences; a failed request calls onLanding with null instead.
 */
package zaldario.com.service.network;

import org.json.JSONObject;

import zaldario.com.util.Logger;
import zaldario.com.util.TypeConvert;
import zaldario.com.data.Preferences;

final class DetailCallback extends ResponseListener
{
	final NetworkServerImpl server;
	DetailCallback(NetworkServerImpl server) {
	    this.server = server;
    }

	@Override
	public final void onSuccess(JSONObject jsonObj)
	{
		if (jsonObj != null)
		{
			Logger.log("NetworkServerImpl", "======data=======>" + jsonObj);
			Preferences p = TypeConvert.getPreferences(jsonObj);

			server.listener.onLanding(p);
		}
	}

	@Override
	public final void onFailure(String message)
	{
		// The failure message is not passed on; the null alone marks the failure.
		server.listener.onLanding(null);
	}

}
