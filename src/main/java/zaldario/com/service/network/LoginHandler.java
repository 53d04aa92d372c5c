/*
 * Handles the reply to sendUpdatePassword. On success it first saves login info with the loginName
 * and loginPassword stored on the server and then reports true to onPasswordUpdated; a failure
 * reports false.
 */
package zaldario.com.service.network;

import zaldario.com.util.TypeConvert;

import org.json.JSONObject;

final class LoginHandler extends ResponseListener
{
  final NetworkServerImpl server;

  LoginHandler(NetworkServerImpl server)
  {
    this.server = server;
  }

  @Override
  public final void onFailure(String message)
  {
    this.server.listener.onPasswordUpdated(Boolean.valueOf(false));
  }

  @Override
  public final void onSuccess(JSONObject data)
  {
    TypeConvert.saveLoginInfo(data, this.server.loginName, this.server.loginPassword);
    this.server.listener.onPasswordUpdated(Boolean.valueOf(true));
  }
}
