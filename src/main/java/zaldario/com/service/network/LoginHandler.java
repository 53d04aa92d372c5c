package zaldario.com.service.network;

import zaldario.com.util.TypeConvert;

import org.json.JSONObject;

/**
 * Reports login as true or false. On success, saves the server reply together with the name and
 * password stored by the last sign-in request.
 */
final class LoginHandler extends ResponseListener
{
  final NetworkServerImpl server;

  LoginHandler(NetworkServerImpl paramNetworkServerImpl)
  {
    this.server = paramNetworkServerImpl;
  }

  @Override
  public final void onFailure(String paramString)
  {
    this.server.listener.onLoginResult(Boolean.valueOf(false));
  }

  @Override
  public final void onSuccess(JSONObject paramJSONObject)
  {
    TypeConvert.saveLoginInfo(paramJSONObject, this.server.loginName, this.server.loginPassword);
    this.server.listener.onLoginResult(Boolean.valueOf(true));
  }
}
