package zaldario.com.service.network;

import zaldario.com.util.Logger;
import zaldario.com.util.TypeConvert;

import org.json.JSONObject;

/**
 * Passes the parsed image id to the listener. On failure the id is null and the error text is
 * dropped.
 */
final class ImageIdHandler extends ResponseListener
{
  final NetworkServerImpl server;

  ImageIdHandler(NetworkServerImpl paramNetworkServerImpl)
  {
    this.server = paramNetworkServerImpl;
  }

  @Override
  public final void onFailure(String paramString)
  {
    this.server.listener.onImageIdResult((String) null);
  }

  @Override
  public final void onSuccess(JSONObject paramJSONObject)
  {
    String str = TypeConvert.parseImageId(paramJSONObject);
    this.server.listener.onImageIdResult(str);
    Logger.debug("NetworkServerImpl", "===imageId==============>" + str);
  }
}
