package zaldario.com.service.network;

import zaldario.com.data.Venue;
import zaldario.com.util.TypeConvert;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Reports a collection list. Failure and a null body are both reported through onImageInfoResult,
 * not onCollectionResult.
 */
final class ListImageHandler extends ResponseListener
{
  final NetworkServerImpl server;

  ListImageHandler(NetworkServerImpl paramNetworkServerImpl)
  {
    this.server = paramNetworkServerImpl;
  }

  @Override
  public final void onFailure(String paramString)
  {
    this.server.listener.onImageInfoResult((Venue) null, Boolean.valueOf(false));
  }

  @Override
  public final void onSuccess(JSONObject paramJSONObject)
  {
    if (paramJSONObject != null)
    {
      new ArrayList();
      ArrayList localArrayList = TypeConvert.parseCollectionList(paramJSONObject);
      this.server.listener.onCollectionResult(localArrayList);
    }
    else
    {
      this.server.listener.onImageInfoResult((Venue) null, Boolean.valueOf(false));
    }
  }
}
