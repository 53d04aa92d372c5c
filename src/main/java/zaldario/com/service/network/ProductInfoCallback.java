/*
 * Forwards one reply to onProductDetails as the details parsed from the data, or as null on
 * failure; the listener gets no message, so all failures look alike.
 */
package zaldario.com.service.network;

import org.json.JSONObject;

import zaldario.com.util.TypeConvert;

/** Reports a product's details; a failure reports none. */
final class ProductInfoCallback extends ResponseListener
{
	final NetworkServerImpl server;

	ProductInfoCallback(NetworkServerImpl server) {
	    this.server = server;
    }

	@Override
	public final void onSuccess(JSONObject data)
	{
		server.listener.onProductDetails(TypeConvert.parseProductDetails(data));
	}

	@Override
	public final void onFailure(String message)
	{
		server.listener.onProductDetails(null);
	}
}
