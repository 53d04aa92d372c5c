package zaldario.com.service.network;

import zaldario.com.util.Logger;
import zaldario.com.util.TypeConvert;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Reports search results. Failure passes a null list plus the error; success passes the parsed
 * list with a null error.
 */
final class SearchHandler extends ResponseListener
{
  final NetworkServerImpl server;

  SearchHandler(NetworkServerImpl paramNetworkServerImpl)
  {
    this.server = paramNetworkServerImpl;
  }

  @Override
  public final void onFailure(String paramString)
  {
    this.server.listener.onSearchResult((ArrayList) null, paramString);
    Logger.debug("NetworkServerImpl", "responseString:" + paramString);
  }

  @Override
  public final void onSuccess(JSONObject paramJSONObject)
  {
    // The new list is thrown away; the parsed result replaces it.
    new ArrayList();
    ArrayList localArrayList = TypeConvert.parseSearchResult(paramJSONObject);
    this.server.listener.onSearchResult(localArrayList, (String) null);
  }
}
