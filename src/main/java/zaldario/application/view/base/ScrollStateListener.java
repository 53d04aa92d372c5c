/*
 * Listener type that declares no methods of its own.
 */
package zaldario.application.view.base;

public interface ScrollStateListener {
}
