/*
 * Passes the reply to sendSearch to onSearchResult, either as a list parsed by
 * TypeConvert.parseSearchResult with a null message or as a null list with the failure message,
 * which is also logged.
 */
package zaldario.com.service.network;

import zaldario.com.util.Logger;
import zaldario.com.util.TypeConvert;

import java.util.ArrayList;

import org.json.JSONObject;

final class SearchHandler extends ResponseListener
{
  final NetworkServerImpl server;

  SearchHandler(NetworkServerImpl server)
  {
    this.server = server;
  }

  @Override
  public final void onFailure(String message)
  {
    this.server.listener.onSearchResult(null, message);
    Logger.debug("NetworkServerImpl", "responseString:" + message);
  }

  @Override
  public final void onSuccess(JSONObject data)
  {
    ArrayList list = TypeConvert.parseSearchResult(data);
    this.server.listener.onSearchResult(list, null);
  }
}
