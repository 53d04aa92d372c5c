/*
 * Callback type that declares no methods, so implementing it requires no code.
 */
package zaldario.application.view.base;

public interface ItemClickCallback {
}
