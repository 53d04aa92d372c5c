/*
 * Reports the outcome of a photo upload to the server's listener. TypeConvert turns a non-null
 * reply into a tagged image, which is passed with a null error; a failure passes a null image with
 * the message.
 */
package zaldario.com.service.network;

import org.json.JSONObject;

import zaldario.com.util.Logger;
import zaldario.com.util.TypeConvert;

final class PhotoUploadCallback extends ResponseListener
{
	final NetworkServerImpl server;
    PhotoUploadCallback(NetworkServerImpl server) {
    	this.server = server;
    }

	@Override
	public final void onSuccess(JSONObject data)
	{
		Logger.log("NetworkServerImpl", "sentPhotoUpload onSuccess");
		if (data != null)
		{
			server.listener.onPhotoUpload(TypeConvert.getTagedImage(data), null);
			// The conversion runs a second time here only to log its result.
			Logger.log("NetworkServerImpl", "TypeConvert.getTagedImage(data):" + TypeConvert.getTagedImage(data));
		}
	}

	@Override
	public final void onFailure(String message)
	{
		Logger.log("NetworkServerImpl", "sentPhotoUpload responseString:" + message);
		server.listener.onPhotoUpload(null, message);
	}
}
