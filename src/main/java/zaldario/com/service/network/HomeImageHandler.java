package zaldario.com.service.network;

import zaldario.com.data.OverlayItem;
import zaldario.com.util.Logger;
import zaldario.com.util.PhotoKeys;
import zaldario.com.util.TypeConvert;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the response "list" array into home images, in order. A missing key or a bad entry throws
 * JSONException, which is only logged. The listener then gets neither a result nor a failure.
 */
final class HomeImageHandler extends ResponseListener
{
  final NetworkServerImpl server;

  HomeImageHandler(NetworkServerImpl paramNetworkServerImpl)
  {
    this.server = paramNetworkServerImpl;
  }

  @Override
  public final void onFailure(String paramString)
  {
    Logger.debug("NetworkServerImpl", "sendHomeImageMessage   :" + paramString);
    this.server.listener.onHomeImageFailure(paramString);
  }

  @Override
  public final void onSuccess(JSONObject paramJSONObject)
  {
    try
    {
      Logger.debug("NetworkServerImpl", "NetworkResponse sendHomeImageMessage");
      JSONArray localJSONArray = paramJSONObject.getJSONArray(PhotoKeys.LIST);
      ArrayList localArrayList = new ArrayList();
      int i = localJSONArray.length();
      for (int j = 0; j < i; j++)
      {
        JSONObject localJSONObject = localJSONArray.getJSONObject(j);
        // The new item is thrown away; parseHomeImage builds what is added.
        new OverlayItem();
        localArrayList.add(TypeConvert.parseHomeImage(localJSONObject));
      }
      this.server.listener.onHomeImageResult(localArrayList, Boolean.valueOf(true));
    }
    catch (JSONException localJSONException)
    {
      Logger.debug("NetworkServerImpl", localJSONException.getMessage());
    }
  }
}
