/*
 * Handles the reply to sendUserInfo by parsing a success body with TypeConvert.parseUserInfo into
 * an Order and reporting it with a null message. A failure reports a null Order together with the
 * message.
 */
package zaldario.com.service.network;

import zaldario.com.data.Order;
import zaldario.com.util.Logger;
import zaldario.com.util.TypeConvert;

import org.json.JSONObject;

final class UserInfoHandler extends ResponseListener
{
  final NetworkServerImpl server;

  UserInfoHandler(NetworkServerImpl server)
  {
    this.server = server;
  }

  @Override
  public final void onFailure(String message)
  {
    Logger.debug("NetworkServerImpl", "sendUserInfo responseString");
    this.server.listener.onUserInfoResult(null, message);
  }

  @Override
  public final void onSuccess(JSONObject data)
  {
    Logger.debug("NetworkServerImpl", "sendUserInfo onSuccess");
    Order order = TypeConvert.parseUserInfo(data);
    this.server.listener.onUserInfoResult(order, null);
  }
}
