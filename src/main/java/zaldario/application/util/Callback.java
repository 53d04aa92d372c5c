package zaldario.application.util;

/**
 * No methods. MarkerOverlay only checks it for null.
 */
public interface Callback {
}
