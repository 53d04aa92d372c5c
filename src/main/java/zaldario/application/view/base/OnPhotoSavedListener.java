/*
 * Callback that receives the file path of a photo once it has been written.
 */
package zaldario.application.view.base;

public interface OnPhotoSavedListener {

	void onPhotoSaved(final String path);
}
