package zaldario.com.service.network;

import zaldario.com.util.Logger;
import zaldario.com.util.TypeConvert;

import org.json.JSONObject;

/**
 * Reports the registration check. Failure passes a null result with the message; success passes
 * the parsed value with a null message.
 */
final class IsRegistedHandler extends ResponseListener
{
  final NetworkServerImpl server;

  IsRegistedHandler(NetworkServerImpl paramNetworkServerImpl)
  {
    this.server = paramNetworkServerImpl;
  }

  @Override
  public final void onFailure(String paramString)
  {
    this.server.listener.onRegisteredResult((String) null, paramString);
    Logger.debug("NetworkServerImpl", "onfailure responseString:" + paramString);
  }

  @Override
  public final void onSuccess(JSONObject paramJSONObject)
  {
    Logger.debug("NetworkServerImpl", String.valueOf(paramJSONObject));
    if (paramJSONObject != null)
      this.server.listener.onRegisteredResult(TypeConvert.parseRegistered(paramJSONObject), null);
  }
}
