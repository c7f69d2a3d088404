/*
 * Handler that a caller hands to a value check's results.
 */
package window;

public interface ResultHandler {
}
