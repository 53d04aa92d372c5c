package zaldario.com.service.network;

import android.util.Log;

import zaldario.com.util.TypeConvert;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Reports a tag list to the listener. On failure a null list is passed and the error text is
 * dropped.
 */
final class ImageListHandler extends ResponseListener
{
  final NetworkServerImpl server;

  ImageListHandler(NetworkServerImpl paramNetworkServerImpl)
  {
    this.server = paramNetworkServerImpl;
  }

  @Override
  public final void onFailure(String paramString)
  {
    this.server.listener.onTagListResult((ArrayList) null);
  }

  @Override
  public final void onSuccess(JSONObject paramJSONObject)
  {
    new ArrayList();
    ArrayList localArrayList = TypeConvert.parseTagList(paramJSONObject);
    this.server.listener.onTagListResult(localArrayList);
    // Logs only when a list was parsed; the listener is called either way.
    if (localArrayList != null)
      Log.e("111111", "list   :" + localArrayList.size());
  }
}
