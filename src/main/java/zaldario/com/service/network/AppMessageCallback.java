/*
 * Turns the server's reply to an app-message request into a list of scan results for the listener
 * held by the server. On success each element of the list array is converted in order by
 * TypeConvert, and the whole list is passed with a null error. On a failed request, or when
 * reading the array throws, the listener gets a null list and the error text instead.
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
import zaldario.com.data.ScanResult;

final class AppMessageCallback extends ResponseListener
{
	final NetworkServerImpl server;

	AppMessageCallback(NetworkServerImpl server) {
        this.server = server;
	}

	@Override
	public final void onFailure(String message)
	{
		Logger.log("NetworkServerImpl", "responseString:" + message);

		server.listener.onAppMessage(null, message);
	}

	@Override
	public final void onSuccess(JSONObject data)
	{
		Logger.log("NetworkServerImpl", "sendAppMessage onSuccess");
		try
		{
			if (data != null)
			{
				Logger.log("NetworkServerImpl", "data != null");
				// A missing list key throws, and the catch below passes its message on.
				JSONArray jsonArray = data.getJSONArray(Constants.KEY_LIST);
				List<ScanResult> listData = new ArrayList<ScanResult>();
				int jsonSize = jsonArray.length();
				for (int i = 0; i < jsonSize; i++)
				{
					JSONObject jsonObj = jsonArray.getJSONObject(i);
					ScanResult scanResult = TypeConvert.getScanResult(jsonObj);
					listData.add(scanResult);
				}
				Logger.log("NetworkServerImpl", "mNetworkServerListener.getAppMessage(listData, null)");
				// The list is handed over only after every element has been converted, so the
				// listener never receives a partly built list.
				server.listener.onAppMessage(listData, null);
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			server.listener.onAppMessage(null, e.getMessage());
		}
	}
}
