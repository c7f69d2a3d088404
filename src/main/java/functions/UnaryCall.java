/*
 * A function of one value.
 */
package functions;

public interface UnaryCall {
    Object call(Object value);
}
