/*
 * Converts an image-check reply into Credentials via TypeConvert and reports it through the
 * listener's onCheckImageResult. On success the result is paired with a null error; on failure a
 * null result is paired with the message.
 */
package zaldario.com.service.network;

import org.json.JSONObject;

import zaldario.com.util.Logger;
import zaldario.com.util.TypeConvert;
import zaldario.com.data.Credentials;

final class UserInfoCallback2 extends ResponseListener
{
	final NetworkServerImpl server;
	
	UserInfoCallback2(NetworkServerImpl server) {
	    this.server = server;
    }
	
	@Override
	public final void onFailure(String message)
	{
		Logger.log("NetworkServerImpl", "responseString:" + message);

		server.listener.onCheckImageResult(null, message);
	}

	@Override
	public final void onSuccess(JSONObject data)
	{
		Logger.log("NetworkServerImpl", "onSuccess");
		if (data != null)
		{
			Credentials credential = TypeConvert.getCredentials(data);
			server.listener.onCheckImageResult(credential, null);
		}
	}

}
