/*
 * Handles the reply to sendRelatedProducts by parsing a non-null body with
 * TypeConvert.parseCollectionList and passing the list to onRelatedProducts.
 */
package zaldario.com.service.network;

import zaldario.com.util.TypeConvert;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Reports a collection list. Failure and a null body are both reported through onImageInfoResult,
 * not onRelatedProducts.
 */
final class ListImageHandler extends ResponseListener
{
  final NetworkServerImpl server;

  ListImageHandler(NetworkServerImpl server)
  {
    this.server = server;
  }

  @Override
  public final void onFailure(String message)
  {
    // A null venue with a false flag is the same signal GetImageInfoHandler sends for a null body,
    // so the listener cannot tell the two requests apart.
    this.server.listener.onImageInfoResult(null, Boolean.valueOf(false));
  }

  @Override
  public final void onSuccess(JSONObject data)
  {
    if (data != null)
    {
      ArrayList list = TypeConvert.parseCollectionList(data);
      this.server.listener.onRelatedProducts(list);
    }
    else
    {
      this.server.listener.onImageInfoResult(null, Boolean.valueOf(false));
    }
  }
}
