/*
 * Handles the reply to sendMyCircle by parsing each object of the PhotoKeys.LIST array with
 * TypeConvert.parseHomeImage. The whole list goes to onMyCircle with a true flag, and a failure
 * message goes to onMyCircleFailure.
 */
package zaldario.com.service.network;

import zaldario.com.util.Logger;
import zaldario.com.util.PhotoKeys;
import zaldario.com.util.TypeConvert;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class HomeImageHandler extends ResponseListener
{
  final NetworkServerImpl server;

  HomeImageHandler(NetworkServerImpl server)
  {
    this.server = server;
  }

  @Override
  public final void onFailure(String message)
  {
    Logger.debug("NetworkServerImpl", "sendHomeImageMessage   :" + message);
    this.server.listener.onMyCircleFailure(message);
  }

  @Override
  public final void onSuccess(JSONObject data)
  {
    // A JSONException, such as a missing list key or an entry that is not an object, is only
    // logged. In that case neither onMyCircle nor onMyCircleFailure is called, and items parsed so
    // far are dropped.
    try
    {
      Logger.debug("NetworkServerImpl", "NetworkResponse sendHomeImageMessage");
      JSONArray array = data.getJSONArray(PhotoKeys.LIST);
      ArrayList list = new ArrayList();
      int size = array.length();
      for (int i = 0; i < size; i++)
      {
        JSONObject item = array.getJSONObject(i);
        list.add(TypeConvert.parseHomeImage(item));
      }
      this.server.listener.onMyCircle(list, Boolean.valueOf(true));
    }
    catch (JSONException e)
    {
      Logger.debug("NetworkServerImpl", e.getMessage());
    }
  }
}
