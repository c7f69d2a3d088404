/*
 * The failure of a value check.
 */
package window;

public final class ValueCheckException extends Exception {
    public ValueCheckException(String message) {
        super(message);
    }
}
