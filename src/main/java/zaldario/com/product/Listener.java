/*
 * Callback that AppState.notifyListeners calls on the one registered listener.
 */
package zaldario.com.product;

public interface Listener {


    void onChanged();
}
