/*
 * Converts the server's home-recommendation reply into a list of attachments for the server's
 * listener. Success and error go to two separate listener methods: onHomeRecommend receives the
 * finished list, and onHomeRecommendError receives either the failed request's message or the text
 * of a JSONException raised while reading the list.
 */
package zaldario.com.service.network;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zaldario.com.util.Constants;
import zaldario.com.util.Logger;
import zaldario.com.util.TypeConvert;
import zaldario.com.data.Attachment;

final class HomeRecommendCallback extends ResponseListener
{
	final NetworkServerImpl server;
	HomeRecommendCallback(NetworkServerImpl server) {
	    this.server = server;
    }

	@Override
	public final void onSuccess(JSONObject data)
	{
		try
		{
			Logger.log("NetworkServerImpl", "NetworkResponse sendHomeRecommendMessage");
			// A missing list key throws a JSONException, whose message reaches the listener as an
			// error; a null response throws a NullPointerException, which is not caught.
			JSONArray jsonArray = data.getJSONArray(Constants.KEY_LIST);
			List<Attachment> listData = new ArrayList<Attachment>();
			int jsonSize = jsonArray.length();
			for (int i = 0; i < jsonSize; i++)
			{
				JSONObject jsonObj = jsonArray.getJSONObject(i);
				Attachment attachment = TypeConvert.getAttachment(jsonObj);
				listData.add(attachment);
			}
			// The list is passed on only once every element has been converted.
			server.listener.onHomeRecommend(listData);		
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			server.listener.onHomeRecommendError(e.getMessage());
		}
	}

	@Override
	public final void onFailure(String message)
	{
		Logger.log("NetworkServerImpl", "sendHomeRecommendMessage :" + message);
		
		server.listener.onHomeRecommendError(message);
	}

}
