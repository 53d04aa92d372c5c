/*
 * Reports the ID that TypeConvert.parseImageId extracts from an image upload reply to
 * onImageUploadResult, or null on failure; the ID is logged after it has been delivered.
 */
package zaldario.com.service.network;

import zaldario.com.util.Logger;
import zaldario.com.util.TypeConvert;

import org.json.JSONObject;

final class ImageIdHandler extends ResponseListener
{
  final NetworkServerImpl server;

  ImageIdHandler(NetworkServerImpl server)
  {
    this.server = server;
  }

  @Override
  public final void onFailure(String message)
  {
    this.server.listener.onImageUploadResult(null);
  }

  @Override
  public final void onSuccess(JSONObject data)
  {
    String imageId = TypeConvert.parseImageId(data);
    this.server.listener.onImageUploadResult(imageId);
    Logger.debug("NetworkServerImpl", "===imageId==============>" + imageId);
  }
}
