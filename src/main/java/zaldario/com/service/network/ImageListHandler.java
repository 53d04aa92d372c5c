/*
 * Delivers the reply to sendCityList to onCityList, as a tag list parsed by
 * TypeConvert.parseTagList, or as null on failure.
 */
package zaldario.com.service.network;

import android.util.Log;

import zaldario.com.util.TypeConvert;

import java.util.ArrayList;

import org.json.JSONObject;

final class ImageListHandler extends ResponseListener
{
  final NetworkServerImpl server;

  ImageListHandler(NetworkServerImpl server)
  {
    this.server = server;
  }

  @Override
  public final void onFailure(String message)
  {
    this.server.listener.onCityList(null);
  }

  @Override
  public final void onSuccess(JSONObject data)
  {
    ArrayList list = TypeConvert.parseTagList(data);
    this.server.listener.onCityList(list);
    // The parsed list is passed on even when null; only its size logging is skipped then.
    if (list != null)
      Log.e("111111", "list   :" + list.size());
  }
}
