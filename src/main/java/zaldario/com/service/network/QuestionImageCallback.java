/*
 * Converts the server's question-image reply into overlay items for the listener's
 * onQuestionImage, which is called with a list and an error text, one of them null. Each element
 * of the list array is converted in order by TypeConvert. A JSONException while reading the array,
 * or a failed request, sends a null list with the message instead.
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
import zaldario.com.data.OverlayItem;

final class QuestionImageCallback extends ResponseListener
{
	final NetworkServerImpl server;

	QuestionImageCallback(NetworkServerImpl server) {
	    this.server = server;
    }

	@Override
	public final void onSuccess(JSONObject data)
	{
		try
		{
			Logger.log("NetworkServerImpl", "NetworkResponse sendQuestionImage");
			JSONArray jsonArray = data.getJSONArray(Constants.KEY_LIST);
			List<OverlayItem> listData = new ArrayList<OverlayItem>();
			int jsonSize = jsonArray.length();
			for (int i = 0; i < jsonSize; i++)
			{
				JSONObject jsonObj = jsonArray.getJSONObject(i);
				OverlayItem overlayItem = TypeConvert.getOverlayItem(jsonObj);
				listData.add(overlayItem);
			}

			server.listener.onQuestionImage(listData,null);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			server.listener.onQuestionImage(null, e.getMessage());
		}
	}

	@Override
	public final void onFailure(String message)
	{
		Logger.log("NetworkServerImpl", "sendQuestionImage   :" + message);
		server.listener.onQuestionImage(null,message);
	}

}
