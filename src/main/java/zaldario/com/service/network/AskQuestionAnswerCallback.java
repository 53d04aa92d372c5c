/*
 * Builds the device records that answer a question from the server reply and hands them to the
 * server's listener. Each entry of answerList is converted by TypeConvert and given the shared
 * answerTotal before it is added. The listener receives the list with a null error on success, or
 * a null list with the message when the request fails.
 */
package zaldario.com.service.network;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zaldario.com.util.Logger;
import zaldario.com.util.TypeConvert;
import zaldario.com.data.DeviceRecord;

final class AskQuestionAnswerCallback extends ResponseListener
{
	final NetworkServerImpl server;
     AskQuestionAnswerCallback(NetworkServerImpl server) {
          this.server = server;
    }

	@Override
	public final void onSuccess(JSONObject data)
	{
		try
		{
			Logger.log("NetworkServerImpl", "NetworkResponse sendAskQuestionAnswer");
			if (data != null)
			{
				// This lookup and the answerTotal read both use the throwing getters, so if either
				// key is missing, control jumps to the catch before any record is built.
				JSONArray jsonArray = data.getJSONArray("answerList");
				// The total is read as a string once and copied into every record via setAnswerTotal.
				String answerTotal = data.getString("answerTotal");
				List<DeviceRecord> listData = new ArrayList<DeviceRecord>();

				int jsonSize = jsonArray.length();
				for (int i = 0; i < jsonSize; i++)
				{
					JSONObject jsonObj = jsonArray.getJSONObject(i);
					DeviceRecord record = TypeConvert.getDeviceRecord(jsonObj);
					record.setAnswerTotal(answerTotal);
					listData.add(record);
				}

				server.listener.onAskQuestionAnswer(listData, null);			
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public final void onFailure(String message)
	{
		Logger.log("NetworkServerImpl", "sendAskQuestionAnswer :" + message);

		server.listener.onAskQuestionAnswer(null, message);
	}

}
