/*
 * Passing outcome of a value check: compute returns the value, and require keeps returning this
 * while each predicate holds.
 */
package window;

import androidx.annotation.NonNull;

import functions.UnaryCall;

import util.ValueSpec;

public final class SuccessResult extends ValueSpec {
    public final ResultHandler handler;
    public final Object value;
    public final LogMode mode;
    public SuccessResult(@NonNull Object value, LogMode mode, ResultHandler logHandler) {
        this.value = value;
        this.mode = mode;
        this.handler = logHandler;
    }
    @Override
    public final Object compute() {
        return this.value;
    }
    @Override
    public final ValueSpec require(String key, UnaryCall predicate) {
        // On the first false predicate, it switches to a ThrowingResult carrying the same value,
        // handler and mode together with the failing key.
        return (Boolean)predicate.call(this.value) ? this : new ThrowingResult(this.value, key, this.handler, this.mode);
    }
}
