package zaldario.com.service.network;

import zaldario.com.data.Venue;
import zaldario.com.util.TypeConvert;

import org.json.JSONObject;

/**
 * Reports the image info result. A failed request calls no listener method at all.
 */
final class GetImageInfoHandler extends ResponseListener
{
  final NetworkServerImpl server;

  GetImageInfoHandler(NetworkServerImpl paramNetworkServerImpl)
  {
    this.server = paramNetworkServerImpl;
  }

  @Override
  public final void onFailure(String paramString)
  {
  }

  @Override
  public final void onSuccess(JSONObject paramJSONObject)
  {
    if (paramJSONObject != null)
    {
      new Venue();
      Venue localVenue = TypeConvert.parseImageInfo(paramJSONObject);
      this.server.listener.onImageInfoResult(localVenue, Boolean.valueOf(true));
    }
    else
    {
      // A null success body is reported as no info with false.
      this.server.listener.onImageInfoResult((Venue) null, Boolean.valueOf(false));
    }
  }
}
