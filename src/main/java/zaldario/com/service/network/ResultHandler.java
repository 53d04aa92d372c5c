package zaldario.com.service.network;

import org.json.JSONObject;

/**
 * Turns the edit-user reply into true or false; the body and error text are ignored.
 */
final class ResultHandler extends ResponseListener
{
  final NetworkServerImpl server;

  ResultHandler(NetworkServerImpl paramNetworkServerImpl)
  {
    this.server = paramNetworkServerImpl;
  }

  @Override
  public final void onFailure(String paramString)
  {
    this.server.listener.onEditUserResult(Boolean.valueOf(false));
  }

  @Override
  public final void onSuccess(JSONObject paramJSONObject)
  {
    this.server.listener.onEditUserResult(Boolean.valueOf(true));
  }
}
