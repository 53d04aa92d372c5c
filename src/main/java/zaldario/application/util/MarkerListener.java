package zaldario.application.util;

public abstract interface MarkerListener {
	/**
	 * place is the mark index given when the listeners were built.
	 */
	public abstract void onMarkerSelected(int place, String designerId, String venueId, String photoId, String atLogId);
}
