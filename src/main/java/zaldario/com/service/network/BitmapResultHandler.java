/*
 * Reports the outcome of a profile image upload to the server's listener as a Boolean: false on
 * failure, and true on any success reply, whatever its body.
 */
package zaldario.com.service.network;

import org.json.JSONObject;

final class BitmapResultHandler extends ResponseListener
{
  final NetworkServerImpl server;

  BitmapResultHandler(NetworkServerImpl server)
  {
    this.server = server;
  }

  @Override
  public final void onFailure(String message)
  {
    this.server.listener.onProfileImageUpdated(Boolean.valueOf(false));
  }

  @Override
  public final void onSuccess(JSONObject data)
  {
    this.server.listener.onProfileImageUpdated(Boolean.valueOf(true));
  }
}
