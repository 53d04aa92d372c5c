package zaldario.com.service.network;

import zaldario.com.data.Order;
import zaldario.com.util.Logger;
import zaldario.com.util.TypeConvert;

import org.json.JSONObject;

/**
 * Passes the parsed user info, or null with the error on failure, to the listener.
 */
final class UserInfoHandler extends ResponseListener
{
  final NetworkServerImpl server;

  UserInfoHandler(NetworkServerImpl paramNetworkServerImpl)
  {
    this.server = paramNetworkServerImpl;
  }

  @Override
  public final void onFailure(String paramString)
  {
    Logger.debug("NetworkServerImpl", "sendUserInfo responseString");
    this.server.listener.onUserInfoResult((Order) null, paramString);
  }

  @Override
  public final void onSuccess(JSONObject paramJSONObject)
  {
    Logger.debug("NetworkServerImpl", "sendUserInfo onSuccess");
    Order localOrder = TypeConvert.parseUserInfo(paramJSONObject);
    this.server.listener.onUserInfoResult(localOrder, (String) null);
  }
}
