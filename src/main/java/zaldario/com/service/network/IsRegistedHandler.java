/*
 * Reports whether a login name is registered through onRegisteredResult, with the parsed result
 * and a null message, or with null and the failure message.
 */
package zaldario.com.service.network;

import zaldario.com.util.Logger;
import zaldario.com.util.TypeConvert;

import org.json.JSONObject;

final class IsRegistedHandler extends ResponseListener
{
  final NetworkServerImpl server;

  IsRegistedHandler(NetworkServerImpl server)
  {
    this.server = server;
  }

  @Override
  public final void onFailure(String message)
  {
    this.server.listener.onRegisteredResult(null, message);
    Logger.debug("NetworkServerImpl", "onfailure responseString:" + message);
  }

  @Override
  public final void onSuccess(JSONObject data)
  {
    Logger.debug("NetworkServerImpl", String.valueOf(data));
    // A null body is logged but never reported, so the listener gets no callback in that case.
    if (data != null)
      this.server.listener.onRegisteredResult(TypeConvert.parseRegistered(data), null);
  }
}
