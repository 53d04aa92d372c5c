/*
 * Receives the index and product fields of a selected marker or label.
 */
package zaldario.application.util;

public abstract interface MarkerListener {
	public abstract void onMarkerSelected(int place, String productId, String imageId, String categoryId, String productName);
}
