package zaldario.application.util;

/** Told when an animation has finished. */
public interface AnimationEndCallback {
	/**
	 * Called after the view has already been made invisible.
	 */
	void onFinished();
}
