/*
 * Turns an image info reply into a Venue for onImageInfoResult with a true flag. A null body is
 * reported as a null venue with a false flag, and a failure reaches no listener method.
 */
package zaldario.com.service.network;

import zaldario.com.data.Venue;
import zaldario.com.util.TypeConvert;

import org.json.JSONObject;

final class GetImageInfoHandler extends ResponseListener
{
  final NetworkServerImpl server;

  GetImageInfoHandler(NetworkServerImpl server)
  {
    this.server = server;
  }

  @Override
  public final void onFailure(String message)
  {
  }

  @Override
  public final void onSuccess(JSONObject data)
  {
    if (data != null)
    {
      Venue venue = TypeConvert.parseImageInfo(data);
      this.server.listener.onImageInfoResult(venue, Boolean.valueOf(true));
    }
    else
    {
      this.server.listener.onImageInfoResult(null, Boolean.valueOf(false));
    }
  }
}
