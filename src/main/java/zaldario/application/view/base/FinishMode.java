/*
 * Names three finishing modes: pop, none and dismiss.
 */
package zaldario.application.view.base;

public enum FinishMode {

	FINISH_POP,
	FINISH_NONE,
	FINISH_DISMISS,
}
