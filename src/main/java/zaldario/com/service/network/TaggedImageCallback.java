/*
 * Turns a reply to a sent answer into tagged-image info and passes it to onAnswerSent with a null
 * error, or a null result with the message on failure.
 */
package zaldario.com.service.network;

import org.json.JSONObject;

import zaldario.com.util.TypeConvert;

final class TaggedImageCallback extends ResponseListener
{
	final NetworkServerImpl server;
	
	TaggedImageCallback(NetworkServerImpl server) {
	    this.server = server;
    }

	@Override
	public final void onSuccess(JSONObject data)
	{
		if (data != null)
		{
			server.listener.onAnswerSent(TypeConvert.getTaggedImageInfo(data), null);
		}
	}

	@Override
	public final void onFailure(String message)
	{
		server.listener.onAnswerSent(null , message);
	}
}
