/*
 * Reports the result of sendUpdateUserInfo to onUserInfoUpdated: true for any success reply, whose
 * body is never read, and false on failure.
 */
package zaldario.com.service.network;

import org.json.JSONObject;

final class ResultHandler extends ResponseListener
{
  final NetworkServerImpl server;

  ResultHandler(NetworkServerImpl server)
  {
    this.server = server;
  }

  @Override
  public final void onFailure(String message)
  {
    this.server.listener.onUserInfoUpdated(Boolean.valueOf(false));
  }

  @Override
  public final void onSuccess(JSONObject data)
  {
    this.server.listener.onUserInfoUpdated(Boolean.valueOf(true));
  }
}
