package zaldario.application.util;

/**
 * No methods. MarkerOverlay holds one that nothing sets.
 */
public interface Callback {
}
