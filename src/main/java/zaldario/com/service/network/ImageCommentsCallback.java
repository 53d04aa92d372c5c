/*
 * Gathers the comments on an image from the server reply as measurement records and delivers them
 * through the server's listener. Each element of commentList is converted by TypeConvert and given
 * the shared commentTotal. The list goes to onImageComments, and a failed request's message goes
 * to onImageCommentsError.
 */
package zaldario.com.service.network;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zaldario.com.util.Logger;
import zaldario.com.util.TypeConvert;
import zaldario.com.data.MeasurementRecord;

final class ImageCommentsCallback extends ResponseListener
{
	final NetworkServerImpl server;
	ImageCommentsCallback(NetworkServerImpl server) {
	    this.server = server;
    }

	@Override
	public final void onSuccess(JSONObject data)
	{
		try
		{
			Logger.log("NetworkServerImpl", "NetworkResponse sendImageCommentsMessage");
			// The list is created before the null check, so a null reply still reaches
			// onImageComments as an empty list.
			List<MeasurementRecord> listData = new ArrayList<MeasurementRecord>();
			if (data != null)
			{
				JSONArray jsonArray = data.getJSONArray("commentList");
				// The total is copied into every record, as the answers' total is.
				String total = data.optString("commentTotal", null);
				for (int i = 0; i < jsonArray.length(); i++)
				{
					MeasurementRecord measurementRecord = TypeConvert.getMeasurementRecord(jsonArray.getJSONObject(i));
					measurementRecord.setCommentTotal(total);
					listData.add(measurementRecord);
				}
			}
			server.listener.onImageComments(listData);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public final void onFailure(String message)
	{
		Logger.log("NetworkServerImpl", "NetworkResponse sendImageCommentsMessage :" + message);
		
		server.listener.onImageCommentsError(message);
	}

}
