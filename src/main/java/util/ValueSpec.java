/*
 * A value check: require adds a predicate under a key, compute gives the outcome.
 */
package util;

import functions.UnaryCall;

public abstract class ValueSpec {
    public abstract Object compute();
    public abstract ValueSpec require(String key, UnaryCall predicate);
    public static String message(Object value, String key) {
        return key + " value: " + value;
    }
}
