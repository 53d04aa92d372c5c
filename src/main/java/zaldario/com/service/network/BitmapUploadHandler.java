/*
 * Relays a bitmap file upload reply to onBitmapUploadResult. It passes either a result parsed by
 * TypeConvert.parseUploadResult or the failure message, with the other argument null.
 */
package zaldario.com.service.network;

import zaldario.com.util.Logger;
import zaldario.com.util.TypeConvert;

import org.json.JSONObject;

final class BitmapUploadHandler extends ResponseListener
{
  final NetworkServerImpl server;

  BitmapUploadHandler(NetworkServerImpl server)
  {
    this.server = server;
  }

  @Override
  public final void onFailure(String message)
  {
    Logger.debug("NetworkServerImpl", "onFailure");
    this.server.listener.onBitmapUploadResult(null, message);
  }

  @Override
  public final void onSuccess(JSONObject data)
  {
    // A success with a null body is not reported to the listener at all.
    if (data != null)
    {
      Logger.debug("NetworkServerImpl", "onSuccess");
      this.server.listener.onBitmapUploadResult(TypeConvert.parseUploadResult(data), null);
    }
  }
}
